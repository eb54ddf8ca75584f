/*
 * Base ArrayAdapter that builds both list rows and drop-down rows through getRowView, which
 * getView and getDropDownView both call. A recycled view is reused only when the ViewHolder in its
 * tag matches the position's view type and row kind. Otherwise a new layout is inflated and the
 * subclass supplies a holder, which is then bound. Subclasses provide layout ids, holder creation
 * and binding. When animation is on, the first display of each position plays an appear animation,
 * tracked in a map that initAnimatedPositions resets.
 */
package com.brirenex.cavagrande.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.brirenex.cavagrande.AnimResources;
import com.brirenex.cavagrande.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseArrayAdapter extends ArrayAdapter {

	public final Context context;
	private boolean animate = false;
	/**
	 * Animation resource played when animate is true; it defaults to AnimResources.list_appear and
	 * has no setter here.
	 */
	private int animationResId = AnimResources.list_appear;
	/**
	 * Maps a row position to Boolean true once that position has been animated; a missing key
	 * means not yet animated.
	 */
	private Map animatedPositions;

	public BaseArrayAdapter(List list) {
		// Resource id 0 is passed because rows are inflated by createRowView, not by
		// ArrayAdapter's own view creation, which getView and getDropDownView override.
		super(AppContext.getContext(), 0, list);
		context = AppContext.getContext();
		initAnimatedPositions();
	}

	protected abstract int getItemLayoutId(int position);

	protected int typeOfItem(Object o) {
		return 0;
	}

	protected ViewHolder createDropDownHolder(View rowView, int position) {
		return createHolder(rowView, position);
	}

	protected abstract ViewHolder createHolder(View rowView, int position);

	protected View createRowView(View rowView, int position, ViewGroup parent, boolean dropDownView) {
		return LayoutInflater.from(parent.getContext()).inflate(dropDownView ? getDropDownLayoutId(position) : getItemLayoutId(position), parent, false);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getRowView(position, convertView, parent, true);
	}

	public View getRowView(int position, View convertView, ViewGroup parent, boolean dropDownView) {
		View rowView;
		ViewHolder viewHolder;
		// Rebuilds when there is nothing to recycle or when the recycled holder disagrees, e.g.
		// its viewType is 1 but this position's type is 0, or a list row is offered for the
		// drop-down.
		if (convertView == null || ((ViewHolder) convertView.getTag()).differs(getItemViewType(position), dropDownView)) {
			rowView = createRowView(convertView, position, parent, dropDownView);
			viewHolder = dropDownView ? createDropDownHolder(rowView, position) : createHolder(rowView, position);
			// Recording the row kind lets differs reject this view later if it is recycled into
			// the other kind of row.
			viewHolder.dropDown = dropDownView;
			rowView.setTag(viewHolder);
		} else {
			rowView = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each position is animated only once until the positions are reset
		if ((animatedPositions.get(position) == null || !((Boolean) animatedPositions.get(position)).booleanValue()) && animate) {
			// Runs only while animate is true; positions shown while it was false are not marked,
			// so they can still animate after it is switched on.
			Animation animation = AnimationUtils.loadAnimation(context, animationResId);
			// A fixed 500 ms duration replaces whatever duration the animation resource declares.
			animation.setDuration(500);
			rowView.startAnimation(animation);
			animatedPositions.put(position, true);
		}
		if (dropDownView) {
			bindDropDownHolder(viewHolder, position);
		} else {
			bindHolder(viewHolder, position);
		}
		return rowView;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes when items before it are inserted
		// or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Delegates to typeOfItem, which returns 0 unless a subclass overrides it.
		return typeOfItem(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRowView(position, convertView, parent, false);
	}

	public void initAnimatedPositions() {
		// A fresh empty map lets every position animate once more, for example after the list
		// contents are replaced.
		animatedPositions = new HashMap();
	}

	protected abstract void bindHolder(ViewHolder holder, int position);

	public void setAnimate(boolean animate) {
		this.animate = animate;
	}

	protected int getDropDownLayoutId(int position) {
		return getItemLayoutId(position);
	}

	protected void bindDropDownHolder(ViewHolder holder, int position) {
		bindHolder(holder, position);
	}
}
