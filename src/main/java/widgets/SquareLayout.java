package widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brirenex.cavagrande.R;

/**
 * A FrameLayout measured as a square, with measureMode from XML choosing which side sets the size.
 */
public class SquareLayout extends FrameLayout {
    private int measureMode = 0;

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * This constructor skips readAttributes, so measureMode stays 0.
     */
    public SquareLayout(Context context) {
        super(context);
    }

    void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        final int count = attrsArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int currentIndex = attrsArray.getIndex(i);

            // Only measureMode is read, and it defaults to 0.
            if (currentIndex == R.styleable.SquareLayout_measureMode) {
                measureMode = attrsArray.getInt(currentIndex, 0);
            }
        }

        attrsArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int size = 0;
        switch (measureMode) {
            // In mode 0, an exact nonzero width wins, then an exact nonzero height, and otherwise
            // the smaller size is used. Mode 1 uses the width and mode 2 the height. Any other
            // mode leaves size at 0.
            case 0:
                if (widthMode == MeasureSpec.EXACTLY && widthSize > 0) {
                    size = widthSize;
                } else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0) {
                    size = heightSize;
                } else {
                    size = widthSize < heightSize ? widthSize : heightSize;
                }
                break;
            case 1:
                size = widthSize;
                break;
            case 2:
                size = heightSize;
                break;
            default:
                break;
        }

        int finalWidthMeasureSpec;
        int finalHeightMeasureSpec;
        // An exact zero side, as with 0dp weights, takes the other side's spec, and that side's
        // mode is kept rather than set to EXACTLY.
        if (widthMode == MeasureSpec.EXACTLY && widthSize == 0) {
                finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
                finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        } else if (heightMode == MeasureSpec.EXACTLY && heightSize == 0) {
                finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
                finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        } else {
            // Both sides are forced to size exactly. For example, an exact width of 300 with a
            // height of 500 AT_MOST in mode 0 gives 300x300.
            finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }

        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }
}
