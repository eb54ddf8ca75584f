package widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span that keeps the usual link styling but draws no underline.
 */
public abstract class NoUnderlineSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        // This must come after super, because ClickableSpan turns the underline on there.
        tp.setUnderlineText(false);
    }
}
