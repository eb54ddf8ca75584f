// Stand-in for the Android support library's DrawerLayout (android.support.v4.widget.DrawerLayout):
// a small own implementation on FrameLayout. Children whose layout_gravity is left or right
// (start/end) are drawers: hidden until opened, then shown over the content, which is dimmed; a
// touch outside an open drawer closes it.
package android.support.v4.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	private DrawerListener listener;

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The horizontal gravity of a drawer child, or 0 for the content. */
	private int drawerGravity(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
		return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	private boolean isDrawer(View child) {
		int gravity = drawerGravity(child);
		return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
	}

	private View findDrawer(int gravity) {
		gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawer(child) && drawerGravity(child) == gravity) {
				return child;
			}
		}
		return null;
	}

	private boolean anyDrawerOpen() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawer(child) && child.getVisibility() == VISIBLE) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (isDrawer(child)) {
			child.setVisibility(GONE);
		}
	}

	public boolean isDrawerOpen(int gravity) {
		View drawer = findDrawer(gravity);
		return drawer != null && drawer.getVisibility() == VISIBLE;
	}

	public void openDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		if (drawer == null) {
			throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
		}
		if (drawer.getVisibility() != VISIBLE) {
			drawer.setVisibility(VISIBLE);
			if (listener != null) {
				listener.onDrawerOpened(drawer);
			}
		}
	}

	public void closeDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		if (drawer == null) {
			throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
		}
		// Closing only hides the drawer and tells the listener nothing, while the support
		// library's DrawerLayout slides it shut and calls onDrawerClosed on its listener, whose
		// interface there also has onDrawerSlide and onDrawerStateChanged.
		drawer.setVisibility(GONE);
	}

	public void closeDrawers() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawer(child)) {
				child.setVisibility(GONE);
			}
		}
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	public void setStatusBarBackgroundColor(int color) {
		if (getContext() instanceof Activity) {
			((Activity) getContext()).getWindow().setStatusBarColor(color);
		}
	}

	/**
	 * Only a touch outside an open drawer is handled here; no drag from a screen edge opens a
	 * drawer, as it does in the support library's DrawerLayout.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && anyDrawerOpen()) {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (isDrawer(child) && child.getVisibility() == VISIBLE && ev.getX() >= child.getLeft()
						&& ev.getX() < child.getRight()) {
					return false;
				}
			}
			closeDrawers();
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return anyDrawerOpen() || super.onTouchEvent(ev);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (!isDrawer(child) && anyDrawerOpen()) {
			canvas.save();
			canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
			canvas.drawColor(0x99000000);
			canvas.restore();
		}
		return result;
	}

	public interface DrawerListener {

		void onDrawerOpened(View drawerView);
	}

	public abstract static class SimpleDrawerListener implements DrawerListener {

		@Override
		public void onDrawerOpened(View drawerView) {
		}
	}
}
