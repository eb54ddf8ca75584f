/*
 * Lists chat messages using one fixed row layout; each list entry is a Message whose inner
 * SingleMessage supplies the text, avatar, sender and timestamp. createHolder caches the row's
 * views in a MessageHolder wrapped in the library ViewHolder. bindHolder fills those views for
 * each position and links the avatar to the sender's user page. It places the time label on the
 * left for the current user's own messages and on the right otherwise.
 */
package com.sylario.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.objects.Message;
import com.sylario.objects.SingleMessage;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class MessageGotAdapter extends BaseArrayAdapter {

    public MessageGotAdapter(ArrayList arrList) {
        super(arrList);
        // Animation is switched off in the base adapter for this list.
        setAnimate(false);
    }

    public static void bindViews(MessageHolder holder, View v) {
        holder.avatar = (ImageView) v.findViewById(R.id.avatar_img);
        holder.message = (TextView) v.findViewById(R.id.message_txt);
        holder.time = (TextView) v.findViewById(R.id.time_txt);
        holder.root = v;
    }

    @Override
    protected int getItemLayoutId(int p) {
        return R.layout.layout_message_got;
    }

    @Override
    protected ViewHolder createHolder(View view, int type) {
        MessageHolder holder = new MessageHolder();
        bindViews(holder, view);
        ViewHolder vholder = new ViewHolder();
        vholder.viewType = getItemViewType(type);
        vholder.view = holder;

        return vholder;
    }

    @Override
    protected void bindHolder(ViewHolder vholder, int p) {
        final SingleMessage item = ((Message) getItem(p)).message;
        final MessageHolder holder = (MessageHolder) vholder.view;
        Navigator.bindNavigation(holder.avatar, "user", item.userId, item.getDisplayName());

        // Api.currentUser is read without a null check, so binding needs a signed-in user.
        int userId = Api.currentUser.id;

        holder.message.setText(item.message);

        // Clearing the bitmap first keeps a recycled row from showing the previous sender's avatar
        // while the new one loads.
        holder.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(item.getAvatarUrl(), holder.avatar);


        // The parsed date is used without a null check, so stamp must be in a form
        // DateUtils.parse accepts.
        Date d = DateUtils.parse(item.stamp);
        holder.time.setText(DateUtils.format(d.getTime()));
        // se sono io? sinistra: destra
        holder.time.setGravity(item.userId == userId ? Gravity.LEFT : Gravity.RIGHT);
    }
}
