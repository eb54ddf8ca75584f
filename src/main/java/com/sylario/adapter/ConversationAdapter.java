/*
 * Binds conversations to list rows that show the other user's name and avatar, the time of the
 * latest message and its text. bindViews caches the row views in a ConversationViewHolder once per
 * row. bindHolder fills them for each position, links name and avatar to the user page and links
 * the whole row to the conversation.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.R;
import com.sylario.Navigator;
import com.sylario.objects.Message;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;

import java.util.ArrayList;

public class ConversationAdapter extends BaseArrayAdapter
{

    public ConversationAdapter(ArrayList<Message> items) {
        super(items);
        setAnimate(false);
    }

    /**
     * Looks up each row view once, so binding needs no further findViewById calls.
     */
    public static void bindViews(ConversationViewHolder holder, View itemView) {
        holder.avatar = (ImageView) itemView.findViewById(R.id.avatar_img);
        holder.title = (TextView) itemView.findViewById(R.id.title_txt);
        holder.message = (TextView) itemView.findViewById(R.id.message_txt);
        holder.time = (TextView) itemView.findViewById(R.id.time_txt);
        holder.itemView = itemView;
    }


    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.layout_conversation;
    }


    @Override
    protected ViewHolder createHolder(View view, int type) {
        ConversationViewHolder conversation = new ConversationViewHolder();
        bindViews(conversation, view);

        ViewHolder holder = new ViewHolder();
        holder.viewType = getItemViewType(type);
        holder.view = conversation;
        return holder;
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        Message conversation = (Message) getItem(position);
        ConversationViewHolder row = (ConversationViewHolder) holder.view;

        Navigator.bindNavigation(row.title, "user", conversation.userId, conversation.getDisplayName());
        Navigator.bindNavigation(row.avatar, "user", conversation.userId, conversation.getDisplayName());

        row.title.setText(conversation.getDisplayName());

        // Clears a recycled row's image before the new avatar loads.
        row.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(conversation.getAvatarUrl(), row.avatar);

        // Only the hour is shown, formatted from the last message's stamp.
        row.time.setText(DateUtils.formatHour(DateUtils.parse(conversation.message.stamp)));
        row.message.setText(conversation.message.message);

        // Tapping the row opens this conversation by its id, with no extra label passed.
        Navigator.bindNavigation(row.itemView, "single_message", conversation.id, null);

    }
}
