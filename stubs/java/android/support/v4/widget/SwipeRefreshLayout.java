// Stand-in for the Android support library's SwipeRefreshLayout
// (android.support.v4.widget.SwipeRefreshLayout): a small own implementation on FrameLayout. Pulling down while
// its child is scrolled to the top, by more than a threshold, starts a refresh and calls the
// listener; a bar along the top shows while refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

	private OnRefreshListener listener;
	private boolean refreshing;
	private boolean pulling;
	private float downY;
	private final int touchSlop;
	private final float density;
	private final Paint paint = new Paint();

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		density = getResources().getDisplayMetrics().density;
		paint.setColor(0xB3000000);
		setWillNotDraw(false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		invalidate();
	}

	private boolean canStartPull(float y) {
		return !refreshing && y - downY > touchSlop
				&& (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canStartPull(ev.getY())) {
			pulling = true;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!pulling && canStartPull(ev.getY())) {
					pulling = true;
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (pulling && ev.getY() - downY > 64 * density) {
					setRefreshing(true);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				pulling = false;
				return true;
			case MotionEvent.ACTION_CANCEL:
				pulling = false;
				return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (refreshing) {
			// While refreshing this stub draws a flat bar across the top, where the support
			// library's SwipeRefreshLayout shows a spinning circle pulled down with the finger.
			canvas.drawRect(0, 0, getWidth(), 4 * density, paint);
		}
	}

	public interface OnRefreshListener {

		void onRefresh();
	}
}
