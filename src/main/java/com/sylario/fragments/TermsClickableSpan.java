/*
 * Opens a TermsDialog through DialogManager when the tappable part of the sign-in terms text is
 * tapped. updateDrawState turns off the default underline, so only the color span marks the link.
 */
package com.sylario.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylario.dialogs.TermsDialog;
import com.brirenex.cavagrande.core.DialogManager;

class TermsClickableSpan extends ClickableSpan {
final SignInFragment host;
TermsClickableSpan(SignInFragment host){this.host=host;}
@Override
public void onClick(View textView) {
	DialogManager.show(new TermsDialog());
}
@Override
public void updateDrawState(TextPaint ds) {
	ds.setUnderlineText(false);
}
}
