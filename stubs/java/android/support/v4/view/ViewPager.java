// Stand-in for the Android support library's ViewPager (android.support.v4.view.ViewPager): a
// small own implementation that lays the adapter's pages side by side, one page wide each, keeps
// the pages within the offscreen limit of the current one, follows a horizontal drag and settles
// on the page it was dragged to.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

	private PagerAdapter adapter;
	/** The adapter's key objects by position, for the pages that exist now. */
	private final SparseArray<Object> items = new SparseArray<Object>();
	private int currentItem;
	private int offscreenPageLimit = 1;
	private OnPageChangeListener listener;
	private final int touchSlop;
	private float downX;
	private float lastX;
	private boolean dragging;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(PagerAdapter newAdapter) {
		if (adapter != null) {
			for (int i = 0; i < items.size(); i++) {
				adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
			}
			adapter.finishUpdate(this);
			items.clear();
		}
		adapter = newAdapter;
		currentItem = 0;
		scrollTo(0, 0);
		populate();
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	public void setOffscreenPageLimit(int limit) {
		offscreenPageLimit = Math.max(1, limit);
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		setCurrentItem(item, true);
	}

	/** The page is shown at once, smoothScroll or not. */
	public void setCurrentItem(int item, boolean smoothScroll) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		boolean changed = item != currentItem;
		currentItem = item;
		populate();
		scrollTo(currentItem * getWidth(), 0);
		if (changed && listener != null) {
			listener.onPageSelected(item);
		}
	}

	/** Creates the pages within the offscreen limit of the current one and drops the others. */
	private void populate() {
		if (adapter == null) {
			return;
		}
		int first = Math.max(0, currentItem - offscreenPageLimit);
		int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
		for (int i = items.size() - 1; i >= 0; i--) {
			int position = items.keyAt(i);
			if (position < first || position > last) {
				adapter.destroyItem(this, position, items.valueAt(i));
				items.removeAt(i);
			}
		}
		for (int position = first; position <= last; position++) {
			if (items.indexOfKey(position) < 0) {
				items.put(position, adapter.instantiateItem(this, position));
			}
		}
		adapter.setPrimaryItem(this, currentItem, items.get(currentItem));
		adapter.finishUpdate(this);
		requestLayout();
	}

	/** The position of the page whose view child is, or -1. */
	private int positionOf(View child) {
		for (int i = 0; i < items.size(); i++) {
			if (adapter.isViewFromObject(child, items.valueAt(i))) {
				return items.keyAt(i);
			}
		}
		return -1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int position = positionOf(child);
			int left = (position < 0 ? currentItem : position) * width;
			child.layout(left, 0, left + width, b - t);
		}
		if (!dragging) {
			scrollTo(currentItem * width, 0);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		int width = getWidth();
		if (listener != null && width > 0) {
			listener.onPageScrolled(l / width, (l % width) / (float) width, l % width);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			startDragIfMoved(ev.getX());
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = ev.getX();
				return true;
			case MotionEvent.ACTION_MOVE:
				startDragIfMoved(ev.getX());
				if (dragging) {
					int max = (adapter.getCount() - 1) * getWidth();
					int x = getScrollX() + (int) (lastX - ev.getX());
					scrollTo(Math.max(0, Math.min(x, max)), 0);
					lastX = ev.getX();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					// A drag over a quarter of the page turns to the next page in its direction.
					float moved = downX - ev.getX();
					int target = currentItem;
					if (Math.abs(moved) > getWidth() / 4f) {
						target += moved > 0 ? 1 : -1;
					}
					// Only the distance picks the page, and the scroll jumps straight there. So,
					// unlike the support library's ViewPager, a fast short fling stays on its
					// page, and state 2 (settling) is never reported.
					setCurrentItem(target, true);
					if (listener != null) {
						listener.onPageScrollStateChanged(0);
					}
				}
				return true;
		}
		return true;
	}

	private void startDragIfMoved(float x) {
		// Only horizontal travel is checked. The support library's ViewPager also needs it to
		// exceed vertical travel, so here a mostly vertical move past the slop is taken as a page
		// drag.
		if (!dragging && Math.abs(x - downX) > touchSlop) {
			dragging = true;
			lastX = x;
			getParent().requestDisallowInterceptTouchEvent(true);
			if (listener != null) {
				listener.onPageScrollStateChanged(1);
			}
		}
	}

	public interface OnPageChangeListener {

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		/** 0 idle, 1 dragging */
		void onPageScrollStateChanged(int state);
	}
}
