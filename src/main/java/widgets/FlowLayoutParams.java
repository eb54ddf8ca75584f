package widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.sylario.R;

public class FlowLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * First value of the FlowLayout_Layout attributes, -1 when it is not set.
     */
    public int rowIndex = -1;

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        // Recycling in finally returns the TypedArray even if reading it throws.
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
        try {
            rowIndex = a.getInt(R.styleable.FlowLayout_Layout_layout_rowIndex, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * rowIndex stays -1 here and in the width and height constructor.
     */
    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
