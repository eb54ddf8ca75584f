/*
 * Models one entry of a competition leaderboard, built from a JSON object, and renders it into a
 * list row. The constructor reads the user profile fields through UserBase, then the competition
 * fields here, and parseArray turns a JSON array into instances. The list code asks getLayoutId
 * for the row layout and createViewHolder to look up the child views once, then calls
 * bindViewHolder for each index to fill them. Binding reads the prize labels of Api.betsCache at
 * competitionIndex, so that cache must already hold that entry.
 */
package com.sylario.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.makeramen.RoundedImageView;
import com.sylario.Api;
import com.sylario.Base;
import com.sylario.Navigator;
import com.sylario.R;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.utils.NumberUtils;

public class CompetitionUser extends UserBase implements Serializable {

    public int id;
    public int userId;
    public long follower;
    public long following;
    public boolean isFollowing;
    public double roe;
    public double chances;
    public String city;
    public long betCount;
    public double points;
    public double pointsYesterday;
    public double pointsBeforeYesterday;
    public double coin;
    public double profit;
    public String email;
    /**
     * Index into Api.betsCache used while binding; the constructor does not set it, so it stays 0
     * unless assigned afterwards.
     */
    public int competitionIndex;
    public String token;

    /**
     * Each field is read under its JSON key with a JsonFields opt helper; note that points comes
     * from "point" and coin is read as a long and widened to double.
     */
    public CompetitionUser(JSONObject obj) {
        super(obj, "user");

        this.id = JsonFields.optInt(obj, "id");
        this.userId = JsonFields.optInt(obj, "user_id");
        this.follower = JsonFields.optLong(obj, "follower");
        this.following = JsonFields.optLong(obj, "following");
        this.isFollowing = JsonFields.optBoolean(obj, "is_following");
        this.chances = JsonFields.optDouble(obj, "chances");
        this.points = JsonFields.optDouble(obj, "point");
        this.profit = JsonFields.optDouble(obj, "profit");
        this.pointsYesterday = JsonFields.optDouble(obj, "point_yesterday");
        this.pointsBeforeYesterday = JsonFields.optDouble(obj, "point_before_yesterday");
        this.coin = JsonFields.optLong(obj, "coin");
        this.email = JsonFields.optString(obj, "email");
        this.city = JsonFields.optString(obj, "city");
        this.betCount = JsonFields.optLong(obj, "bet_count");
        this.roe = JsonFields.optDouble(obj, "roe");
        this.token = JsonFields.optString(obj, "token");
    }

    /**
     * Builds one instance per element; an element that is not an object or fails to parse leaves a
     * null slot, so the result keeps the input length and callers must skip nulls.
     */
    public static CompetitionUser[] parseArray(JSONArray array) {
        CompetitionUser[] items = new CompetitionUser[array.length()];

        for (int i = 0; i < items.length; i++) {
            try {
                items[i] = new CompetitionUser(array.getJSONObject(i));
            } catch (Exception ignored) {
            }
        }

        return items;
    }

    @Override
    public int getLayoutId(int listViewType) { //competition
        return R.layout.layout_competitions;
    }

    @Override
    public Object createViewHolder(View row, int listViewType){
        CompetitionViewHolder vh = new CompetitionViewHolder();
        vh.rank = (TextView) row.findViewById(R.id.rank_txt);
        vh.ribbon = (TextView) row.findViewById(R.id.ribbon_txt);
        vh.title = (TextView) row.findViewById(R.id.title_txt);
        vh.roe = (TextView) row.findViewById(R.id.roe_txt);
        vh.points = (TextView) row.findViewById(R.id.points_txt);
        vh.avatar = (RoundedImageView) row.findViewById(R.id.avatar_img);
        vh.row = row;
        return vh;
    }

    @Override
    public void bindViewHolder(Object holder, int index){
        CompetitionViewHolder vh = (CompetitionViewHolder) holder;
        Context context = Base.getAppContext();

        // The rank shown is the one-based list index with a degree sign, e.g. index 0 gives "1°".
        vh.rank.setText((index + 1) + "°");

       // Adatta la dimensione del testo
        float textSize = context.getResources().getDimension(R.dimen.rank_text_1);

        // Text size steps down with the digit count of position: e.g. position 150 passes the >9
        // and >99 checks and ends on rank_text_3.
        if (position > 9) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_2);
        }
        if (position > 99) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_3);
        }
        if (position > 999) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_4);
        }
        if (position > 9999) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_5);
        }

        vh.rank.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        // A negative position hides the rank but keeps its space in the layout.
        vh.rank.setVisibility(position < 0 ? View.INVISIBLE : View.VISIBLE);

        // Imposta colore sfondo riga
        if (index % 2 == 0) {
            // Even indices get the white background and odd ones rank_odd, so rows alternate.
            vh.row.setBackgroundColor(context.getResources().getColor(R.color.background_white));
        } else {
            vh.row.setBackgroundColor(context.getResources().getColor(R.color.rank_odd));
        }

        // Prize labels of the competition; their count decides how many of the top rows get a
        // ribbon.
        String[] ribbons = Api.betsCache[competitionIndex].prizes;
        int ribbonsCount = ribbons.length;

        // Ribbon
        FrameLayout.LayoutParams rankParams = (FrameLayout.LayoutParams) vh.rank.getLayoutParams();

        // The rank sits at the top only when a ribbon is shown, which needs an index below 3 that
        // also has a prize. E.g. with 2 prizes, indices 0 and 1 show ribbons, while index 2 hides
        // its ribbon and moves the rank to the bottom.
        rankParams.gravity = Gravity.RIGHT | ((index < 3 && ribbonsCount > index) ? Gravity.TOP : Gravity.BOTTOM);
        vh.ribbon.setVisibility(index < 3 && ribbonsCount > index ? View.VISIBLE : View.GONE);

        // Each branch sets the rank background again because a recycled holder keeps the previous
        // one; the ribbon text falls back to empty when no prize exists for that place.
        if (index == 0) { // Primo piazzato
            vh.rank.setBackgroundResource(R.drawable.gold_borded_circle);
            vh.ribbon.setBackgroundResource(R.drawable.gold);
            vh.ribbon.setText(ribbonsCount >= 1 ? ribbons[0] : "");
        } else if (index == 1) { // Secondo piazzato
            vh.rank.setBackgroundResource(R.drawable.silver_borded_circle);
            vh.ribbon.setBackgroundResource(R.drawable.silver);
            vh.ribbon.setText(ribbonsCount >= 2 ? ribbons[1] : "");
        } else if (index == 2) { // Terzo piazzato
            vh.rank.setBackgroundResource(R.drawable.bronze_borded_circle);
            vh.ribbon.setBackgroundResource(R.drawable.bronze);
            vh.ribbon.setText(ribbonsCount >= 3 ? ribbons[2] : "");
        } else {
            vh.rank.setBackgroundResource(R.drawable.orange_borded_circle);
        }

        vh.title.setText(this.getDisplayName());
        // Clearing the image first stops a recycled row from showing the previous user's avatar
        // while ImageLoader loads the new one.
        vh.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(this.getAvatarUrl(), vh.avatar);
        // roe is shown as a rounded percentage, e.g. 0.237 becomes 24.
        vh.roe.setText(context.getString(R.string.roe, Math.round(roe * 100)));
        // The points view shows profit, not the points field.
        vh.points.setText(NumberUtils.format(this.profit));
        Navigator.bindNavigation(vh.row, "user", this.userId, this.getDisplayName());
    }

    //region Metodi protetti

    @Override
    protected String[] getExtraKeys() {
        // Appended after the UserBase base keys by getKeys.
        return new String[]{
                "follower",
                "chances",
                "city"
        };
    }

    //endregion
}
