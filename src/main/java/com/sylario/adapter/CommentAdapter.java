/*
 * Binds comments to list rows and turns each [@id] mention in the text into a clickable user name.
 * createHolder looks up the row views once through bindViews, and bindHolder fills name, avatar,
 * time and message for each position. Name and avatar both link to the author's user page.
 * Mentions are resolved against Api.usersById at bind time, so a user loaded later shows by name
 * on the next bind.
 */
package com.sylario.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;
import com.sylario.R;
import com.sylario.Navigator;
import com.sylario.objects.Comment;
import com.sylario.objects.UserBase;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentAdapter extends BaseArrayAdapter {



    public CommentAdapter(ArrayList<Comment> items) {
        super(items);
        setAnimate(false);
    }



    public static void bindViews(CommentViewHolder holder, View itemView) {
        holder.avatar = (ImageView) itemView.findViewById(R.id.avatar_img);
        holder.name = (TextView) itemView.findViewById(R.id.name_txt);
        holder.message = (TextView) itemView.findViewById(R.id.message_txt);
        holder.time = (TextView) itemView.findViewById(R.id.time_txt);
        holder.itemView = itemView;
    }



    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.layout_comment;
    }

    protected int viewTypeOf(Comment item) {
        return 0;
    }

    @Override
    protected int typeOfItem(Object object) {
        return viewTypeOf((Comment) object);
    }



    @Override
    protected ViewHolder createHolder(View view, int type) {
        CommentViewHolder comment = new CommentViewHolder();
        bindViews(comment, view);

        ViewHolder holder = new ViewHolder();
        holder.viewType = getItemViewType(type);
        holder.view = comment;
        return holder;
    }

    @Override
    public void initAnimatedPositions() {
        super.initAnimatedPositions();
        cache = new HashMap<>();
    }

    private Map cache;

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        Comment comment = (Comment) getItem(position);
        CommentViewHolder row = (CommentViewHolder) holder.view;


        Navigator.bindNavigation(row.name, "user", comment.userId, comment.getDisplayName());
        Navigator.bindNavigation(row.avatar, "user", comment.userId, comment.getDisplayName());

        row.name.setText(comment.getDisplayName());
        // Replace every [@id] mention with a clickable user name
        String pattern = "\\[\\@([0-9]*)\\]";
        // Html.fromHtml strips markup and decodes entities before matching, so mentions are found
        // in plain text; "&amp;" becomes "&".
        String txt = Html.fromHtml(comment.text).toString();
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(txt);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        while (m.find()) {
            String userid = m.group(1);
            // A fresh buffer per match holds only the text since the previous mention plus the
            // resolved name, so each piece is appended to ssb exactly once.
            StringBuffer sb = new StringBuffer();
            UserBase user = (UserBase) Api.usersById.get(NumberUtils.toInt(userid));
            // Users missing from Api.usersById show as "Utente #" plus the raw id, e.g. "Utente
            // #42".
            String name = (user != null) ? user.getDisplayName() : "Utente #" + userid;
            // quoteReplacement keeps a '$' or '\' in a display name from being read as a group
            // reference by appendReplacement.
            m.appendReplacement(sb, Matcher.quoteReplacement(name));

            ssb.append(sb.toString());
            // The name is the last thing appended, so the span covers the final name.length()
            // characters; e.g. 'hi [@42] ok' with no user 42 gives 'hi Utente #42' here and a span
            // over the last 10 characters.
            ssb.setSpan(new CommentMentionClickListener(this, userid, name), ssb.length() - name.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        StringBuffer sb = new StringBuffer();
        // appendTail adds the text after the last mention, ' ok' in the example, or the whole text
        // when there is no mention.
        m.appendTail(sb);
        ssb.append(sb.toString());

        // Without LinkMovementMethod the TextView would not pass taps on to the mention spans.
        row.message.setMovementMethod(LinkMovementMethod.getInstance());
        row.message.setText(ssb);
        row.time.setText(DateUtils.timeAgo(DateUtils.parse(comment.stamp).getTime()));
        // Clears the old picture of a recycled row so it is not shown while the new avatar loads.
        row.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(comment.getAvatarUrl(), row.avatar);

    }
}
