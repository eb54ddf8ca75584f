/*
 * One span per mention holds the mention id and the display name; onClick passes both to
 * Navigator's "user" route. Since NoUnderlineSpan is the base, the link text is drawn without an
 * underline.
 */
package com.sylario.adapter;

import android.view.View;

import com.sylario.Navigator;
import widgets.NoUnderlineSpan;

/**
 * Clickable span for one mention; a tap opens the "user" screen for the mentioned id.
 */
class CommentMentionClickListener extends NoUnderlineSpan {
    final CommentAdapter outer;
    final String mentionId;
    final String displayName;

    CommentMentionClickListener(final CommentAdapter outer, final String mentionId, final String displayName) {
        this.outer = outer;
        this.mentionId = mentionId;
        this.displayName = displayName;
    }

    @Override
    public void onClick(View widget) {
        Navigator.navigate("user", mentionId, displayName);
    }
}
