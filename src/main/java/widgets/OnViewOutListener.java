package widgets;

import android.view.View;

/**
 * Called with the card and its index in views once it ends a screen width or more away.
 */
public interface OnViewOutListener {
    public void onViewOut(View view, int index);
}
