/*
 * Builds the activity stream rows. Each NewsItem becomes user A's name and avatar, a time line, a
 * description sentence with clickable parts, a message whose [@id] mentions become clickable
 * names, and an embedded bet. The embedded bet is bound by itemAdapter, which reads this adapter's
 * own list, so position p means the same news item in both adapters.
 */
package com.sylario.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.makeramen.RoundedImageView;
import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.objects.NewsItem;
import com.sylario.objects.UserBase;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamAdapter extends BaseArrayAdapter {

    public BetListAdapter itemAdapter;

    public StreamAdapter(ArrayList arrList) {
        super(arrList);
        // Passing null as the BetListAdapter list and arrList as items makes the helper read bets
        // straight out of this adapter's news items.
        itemAdapter = new StreamItemsAdapter(this, null, arrList);
    }

    public static void bindViews(StreamHolder holder, View v) {
        holder.name = (TextView) v.findViewById(R.id.name_txt);
        holder.time = (TextView) v.findViewById(R.id.time_txt);
        holder.description = (TextView) v.findViewById(R.id.description_txt);
        holder.message = (TextView) v.findViewById(R.id.message_txt);
        holder.avatar = (RoundedImageView) v.findViewById(R.id.avatar_img);
        holder.betsLayout = (LinearLayout) v.findViewById(R.id.bets_lay);

        holder.betIncView = v.findViewById(R.id.bet_inc);
        holder.betIncHolder = new BetViewHolder();
        BetListAdapter.bindBetHolder(holder.betIncHolder, holder.betIncView);

        holder.root = v;
    }

    @Override
    protected int getItemLayoutId(int p) {
        return R.layout.layout_stream;
    }

    protected int resolveType(NewsItem item) {
        // Every item maps to type 0, matching the single layout from getItemLayoutId.
        return 0;
    }

    @Override
    protected int typeOfItem(Object obj) {
        return resolveType((NewsItem) obj);
    }

    @Override
    protected ViewHolder createHolder(View view, int type) {
        StreamHolder holder = new StreamHolder();
        bindViews(holder, view);
        ViewHolder vholder = new ViewHolder();
        vholder.viewType = getItemViewType(type);
        vholder.view = holder;

        return vholder;
    }

    @Override
    public void initAnimatedPositions() {
        super.initAnimatedPositions();
    }

    @Override
    protected void bindHolder(ViewHolder vholder, int p) {
        final NewsItem item = (NewsItem) getItem(p);
        final StreamHolder holder = (StreamHolder) vholder.view;
        Navigator.bindNavigation(holder.name, "user", item.userA, item.getDisplayName());
        Navigator.bindNavigation(holder.avatar, "user", item.userA, item.getDisplayName());
        holder.name.setText(item.getDisplayName());

        Date dateObj = DateUtils.parse(item.stamp);
        holder.time.setText(context.getString(R.string.has_played, DateUtils.formatDate(dateObj)));

        holder.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(item.getAvatarUrl(), holder.avatar);

        // Unknown actions leave the prefix empty, so the sentence starts at the bet word.
        String staticString = "";
        if (item.action.equals("comment")) {
            staticString = context.getString(R.string.comment_someone_bet);
        } else if (item.action.equals("like")) {
            staticString = context.getString(R.string.like_someone_bet);
        } else if (item.action.equals("copy")) {
            staticString = context.getString(R.string.copy_someone_bet);
        } else if (item.action.equals("new")) {
            staticString = context.getString(R.string.create_bet);
        } else if (item.action.equals("congratulation")) {
            staticString = context.getString(R.string.congratulate_with);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(staticString);
        // Both offsets start at 0; new is the only action that appends no name, and it also skips
        // the user span.
        int nameStart = 0;
        int nameEnd = 0;

        // For congratulations the second user's name comes before the bet word: prefix, name B,
        // the for-winning text, then bet.
        if (item.action.equals("congratulation")) {
            nameStart = builder.length();
            builder.append(item.getDisplayNameB());
            nameEnd = builder.length();
            builder.append(context.getString(R.string._for_winning_his_));
        }

        int betStart = builder.length();
        builder.append(context.getString(R.string.bet));
        int betEnd = builder.length();

        // Other actions put the name after the bet, for example the comment prefix, bet, of, then
        // name B, with the name offsets recorded around that name.
        if (item.action.equals("new") || item.action.equals("congratulation")) {
        } else {
            builder.append(context.getString(R.string._of_));
            nameStart = builder.length();
            builder.append(item.getDisplayNameB());
            nameEnd = builder.length();
        }

        builder.setSpan(new BetTextClickListener(this, item), betStart, betEnd, 0);

        if (!item.action.equals("new")) {
            builder.setSpan(new BetUserClickListener(this, item), nameStart, nameEnd, 0);
        }

        holder.description.setMovementMethod(LinkMovementMethod.getInstance());
        holder.description.setText(builder);

        // inapp message: [@id] mentions become clickable user names
        String inAppString = Html.fromHtml(item.commentText).toString();
        // Matches mentions written as [@ followed by digits and ]; group 1 captures the digits.
        Pattern pattern = Pattern.compile("\\[\\@([0-9]+)\\]");
        Matcher matcher = pattern.matcher(inAppString);
        SpannableStringBuilder inAppMessageBuff = new SpannableStringBuilder();

        while (matcher.find()) {
            String userId = matcher.group(1);
            // Each pass gets a fresh buffer, so appendReplacement writes only the text since the
            // previous match plus this name, which is then appended to the spannable.
            StringBuffer buff = new StringBuffer();
            // Users missing from Api.usersById fall back to a placeholder name built from the id,
            // such as Utente #15 for [@15].
            UserBase inAppUser = (UserBase) Api.usersById.get(NumberUtils.toInt(userId));

            String name = "";
            if (inAppUser != null) {
                name = inAppUser.getDisplayName();
            } else {
                name = "Utente #" + userId;
            }
            // quoteReplacement stops a $ or backslash in a display name from being read as a group
            // reference.
            matcher.appendReplacement(buff, Matcher.quoteReplacement(name));
            inAppMessageBuff.append(buff.toString());
            // The name was appended last, so its span runs from length minus name length to
            // length; for Hi followed by Bob, it covers the final three characters.
            inAppMessageBuff.setSpan(new MentionClickListener(this, userId, name), inAppMessageBuff.length() - name.length(), inAppMessageBuff.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // appendTail adds the text after the last match, or the whole message when there are no
        // mentions.
        StringBuffer tailBuff = new StringBuffer();
        matcher.appendTail(tailBuff);
        inAppMessageBuff.append(tailBuff.toString());

        holder.message.setMovementMethod(LinkMovementMethod.getInstance());
        holder.message.setText(inAppMessageBuff);

        ViewHolder itemvholder = new ViewHolder();
        // A throwaway ViewHolder wraps the cached bet views so itemAdapter.bindHolder can fill
        // them for the same position p.
        itemvholder.viewType = itemAdapter.getItemViewType(p);
        itemvholder.view = holder.betIncHolder;
        itemAdapter.bindHolder(itemvholder, p);
        // This runs after itemAdapter binds, so any click handling that binding set on the
        // embedded view is removed and taps fall through to the row.
        holder.betIncView.setOnClickListener(null);
        holder.betIncView.setClickable(false);

        // The whole row opens the bet named by targetId.
        Navigator.bindNavigation(holder.root, "bet", item.targetId, null);
    }
}
