/*
 * Turns notifications into rows with an avatar, a message, a relative time and an unread marker.
 * bindHolder maps the type to a message string and a target kind. Social types show the sender's
 * bold name before the message and link the row to a user or a bet. 'bonus', 'lose' and 'win' show
 * a formatted amount with no links. Rows are recycled, so each branch sets or clears every
 * listener and image it uses.
 */
package com.sylario.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.R;
import com.sylario.Navigator;
import com.sylario.objects.Notification;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;

import java.util.ArrayList;

public class NotificationAdapter extends BaseArrayAdapter
{
    public NotificationAdapter(ArrayList<Notification> items) {
        super(items);
        setAnimate(false);
    }


    public static void bindViews(NotificationViewHolder holder, View itemView) {
        holder.avatar = (ImageView) itemView.findViewById(R.id.avatar_img);
        holder.message = (TextView) itemView.findViewById(R.id.message_txt);
        holder.time = (TextView) itemView.findViewById(R.id.time_txt);
        holder.indicator = itemView.findViewById(R.id.indicator_lay);
        holder.itemView = itemView;
    }


    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.layout_notification;
    }


    @Override
    protected ViewHolder createHolder(View view, int type) {
        NotificationViewHolder notification = new NotificationViewHolder();
        bindViews(notification, view);

        ViewHolder holder = new ViewHolder();
        holder.viewType = getItemViewType(type);
        holder.view = notification;
        return holder;
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        Notification notification = (Notification) getItem(position);
        NotificationViewHolder row = (NotificationViewHolder) holder.view;


        // These are the defaults for any type not listed: an empty target kind and the generic
        // message, which still take the linked branch below.
        String objectType = "";
        int message = R.string.did_unknown_thing;

        String type = notification.type;
        // A switch on a String throws NullPointerException when the type is null, so each
        // notification needs a type.
        switch (type)
        {
            case "follow":
                objectType = "user";
                message = R.string.started_following_you;
                break;
            case "like":
                objectType = "bet";
                message = R.string.liked_your_bet;
                break;
            case "comment":
                objectType = "bet";
                message = R.string.commented_your_bet;
                break;

            case "copy":
                objectType = "bet";
                message = R.string.copied_your_bet;
                break;
            case "congratulation":
                objectType = "bet";
                message = R.string.congratulated_for_your_win;
                break;
            case "mention":
                objectType = "bet";
                message = R.string.mentioned_you_on_a_bet;
                break;
            case "commentlike":
                objectType = "bet";
                message = R.string.liked_comment_in_bet;
                break;
            case "invite":
                objectType = "user";
                message = R.string.is_now_on_sylario;
                break;
            case "bonus":
                objectType = "noone";
                message = R.string.received_bonus;
                break;
            case "lose":
                objectType = "noone";
                message = R.string.lose_bet;
                break;
            case "win":
                objectType = "noone";
                message = R.string.win_bet;
                break;
        }



        // 'noone' marks notifications with no other user to show or link to.
        if (!objectType.equals("noone")) {
            Navigator.bindNavigation(row.avatar, "user", notification.userId, notification.getDisplayName());

            // Name and message are joined with no separator, so any spacing must come from the
            // string resource.
            SpannableStringBuilder ssb = new SpannableStringBuilder(notification.getDisplayName());

            // Bold and black cover only the name, because the spans are set before the message is
            // appended.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), 0);
            ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssb.length(), 0);

            ssb.append(context.getString(message));

            row.message.setText(ssb, TextView.BufferType.SPANNABLE);
            row.avatar.setImageBitmap(null);
            ImageLoader.getInstance().displayImage(notification.getAvatarUrl(), row.avatar);

            // Users are opened by userId and everything else by objectId; e.g. a 'like' opens the
            // bet with that objectId.
            long id = (objectType.equals("user")) ? notification.userId : notification.objectId;
            Navigator.bindNavigation(row.itemView, objectType, id, notification.getDisplayName());
        } else {
            // Listeners left by an earlier linked notification are cleared, because this row may
            // have been recycled.
            row.avatar.setOnClickListener(null);
            // The bonus message formats the amount, and a win or loss message formats the profit.
            String messageText = context.getString(message, (type.equals("bonus")) ? notification.amount : notification.profit);
            row.message.setText(messageText);
            row.avatar.setImageBitmap(null);
            // The image comes from the notification's own photo field, not from a user avatar.
            ImageLoader.getInstance().displayImage(notification.photo, row.avatar);
            row.itemView.setOnClickListener(null);
        }

        row.time.setText(DateUtils.timeAgo(DateUtils.parse(notification.stamp).getTime()));
        // The marker shows unless read is exactly 'yes'; any other value counts as unread.
        row.indicator.setVisibility((notification.read.equals("yes")) ? View.INVISIBLE : View.VISIBLE);

    }
}
