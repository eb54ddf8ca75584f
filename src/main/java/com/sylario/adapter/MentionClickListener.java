/*
 * A clickable, non-underlined span over a mention's display name in a stream message; clicking it
 * opens that user's page with the id and name captured when the span was built.
 */
package com.sylario.adapter;

import android.view.View;

import com.sylario.Navigator;

import widgets.NoUnderlineSpan;

class MentionClickListener extends NoUnderlineSpan {
    final StreamAdapter owner;
    final String userId;
    final String userName;

    MentionClickListener(StreamAdapter owner, String userId, String userName) {
        this.owner = owner;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public void onClick(View view) {
        Navigator.navigate("user", userId, userName);
    }
}
