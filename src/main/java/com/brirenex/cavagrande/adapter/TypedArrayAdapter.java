/*
 * Adapter for lists of ListItem objects, possibly of different classes. Each item supplies its own
 * layout id, builds the object stored in the holder and binds it. The adapter gives each item
 * class its own view-type number, so rows are recycled only among items of the same class.
 */
package com.brirenex.cavagrande.adapter;

import android.view.View;

import com.brirenex.cavagrande.objects.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TypedArrayAdapter extends BaseArrayAdapter {

	/**
	 * Maps an item's runtime class to its Integer view type; entries are added on demand and never
	 * removed.
	 */
	Map typeIds = new HashMap();

	public TypedArrayAdapter(ArrayList arrayList) {
		super(arrayList);
	}

	@Override
	protected int getItemLayoutId(int position) {
		ListItem listItem = (ListItem) getItem(position);
		return listItem.getLayoutId(position);
	}

	// Each item class gets a sequential view type id on first sight
	protected int typeIdFor(ListItem item) {
		int typeId;
		if (typeIds.containsKey(item.getClass())) {
			typeId = ((Integer) typeIds.get(item.getClass())).intValue();
		} else {
			// The size before the put becomes the new id: the first class seen gets 0 and the
			// second gets 1, and after the put size minus one yields that same number.
			typeIds.put(item.getClass(), typeIds.size());
			typeId = typeIds.size() - 1;
		}
		return typeId;
	}

	@Override
	protected int typeOfItem(Object item) {
		return typeIdFor((ListItem) item);
	}

	@Override
	protected ViewHolder createHolder(View rowView, int position) {
		ViewHolder holder = new ViewHolder();
		// Storing the type lets differs in getRowView refuse to reuse this row for an item of
		// another class.
		holder.viewType = getItemViewType(position);
		holder.view = ((ListItem) getItem(position)).createViewHolder(rowView, position);
		return holder;
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		((ListItem) getItem(position)).bindViewHolder(holder.view, position);
	}
}
