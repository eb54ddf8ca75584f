/*
 * Draws a row of dots, one per page of the pager given to setViewPager, filling the current page's
 * dot and outlining the others. setViewPager makes this view the pager's page-change listener and
 * reads the current page. After that, onPageSelected moves currentPage and redraws. All three page
 * callbacks are passed on to the listener from setOnPageChangeListener, when one is set. The page
 * count comes from the pager's adapter at each measure and draw.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.brirenex.cavagrande.util.ViewChangeListener;

/**
 * One dot per page of a ViewPager, the current page's filled. It listens to the pager itself and
 * passes the page changes on to the listener set here.
 */
public class CirclePageIndicator extends View implements ViewChangeListener {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private final float radius;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The radius is 3 dp in pixels; at density 2 it is 6 px, so each dot is 12 px wide.
        radius = 3 * density;
        fillPaint.setColor(0xFF2E7D32);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(0xFF999999);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // This sets the pager's single listener, so any earlier one is dropped; other code should
        // listen through setOnPageChangeListener here instead.
        pager.setOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        // The page count decides the measured width, so a new pager needs a new measure as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getPageCount() {
        // With no pager or no adapter the count is 0, so nothing is drawn and only the padding
        // plus one pixel is measured.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Each dot takes its diameter 2r and each gap between dots takes r. For 3 pages at r = 6
        // this gives 36 + 12 + 1 = 49 px plus padding; the extra pixel makes up for the int cast
        // dropping the fraction.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        float step = 3 * radius;
        // The row spans count * 3r - r and is centred in the whole width, padding ignored; adding
        // r gives the first centre. For width 100, 3 pages and r = 6, that is (100 - 48) / 2 + 6 =
        // 32, so the centres are at 32, 50 and 68.
        float left = (getWidth() - (count * step - radius)) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is outside 0..count-1, no dot is filled.
            canvas.drawCircle(left + i * step, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
