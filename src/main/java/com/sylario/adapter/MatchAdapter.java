/*
 * Shows a betting list that mixes day header rows and match rows, where each match offers one
 * check box per outcome with its odds. The game's id picks the row kind. Sport and competition
 * pick the market key and outcome labels through getResultLabel and getOptionLabels. Each box is
 * tagged with its option's key and gets a QuoteClickListener, whose callbacks update the game and
 * redraw this adapter.
 */
package com.sylario.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylario.R;
import com.sylario.Navigator;
import com.sylario.objects.Game;
import com.sylario.objects.Market;
import com.sylario.objects.Selection;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;

public class MatchAdapter extends BaseArrayAdapter
{

    /**
     * Sport name chosen at construction; 'calcio' gives three outcomes and any other sport gives
     * two.
     */
    public String sport = "";

    public MatchAdapter(ArrayList<Game> items, String sport) {
        super(items);
        this.sport = sport;
    }

    public static void bindViews(MatchViewHolder holder, View itemView) {
        holder.match = (TextView) itemView.findViewById(R.id.match_txt);
        holder.time = (TextView) itemView.findViewById(R.id.time_txt);
        holder.day = (TextView) itemView.findViewById(R.id.day_txt);
        holder.quote1Check = (CheckBox) itemView.findViewById(R.id.quote1_chk);
        holder.quoteXCheck = (CheckBox) itemView.findViewById(R.id.quoteX_chk);
        holder.quote2Check = (CheckBox) itemView.findViewById(R.id.quote2_chk);
        holder.quote1Text = (TextView) itemView.findViewById(R.id.quote1_txt);
        holder.quoteXText = (TextView) itemView.findViewById(R.id.quoteX_txt);
        holder.quote2Text = (TextView) itemView.findViewById(R.id.quote2_txt);

        holder.itemView = itemView;
    }

    @Override
    protected int getItemLayoutId(int position) {
        int type = getItemViewType(position);
        int[] layouts = new int[] {
                R.layout.layout_day_match,
                R.layout.layout_match
        };
        return layouts[type];
    }

    protected int viewTypeOf(Game item) {
        // An id of 0 marks a header entry and yields 0, while any positive id, say 57, is capped
        // to 1, the match layout.
        return Math.min(item.id, 1);
    }

    @Override
    protected int typeOfItem(Object object) {
        return viewTypeOf((Game) object);
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected ViewHolder createHolder(View view, int type) {
        MatchViewHolder match = new MatchViewHolder();
        bindViews(match, view);

        ViewHolder holder = new ViewHolder();
        holder.viewType = getItemViewType(type);
        holder.view = match;
        return holder;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void bindHolder(ViewHolder holder, int position) {
        Game currentGame = (Game) getItem(position);
        MatchViewHolder row = (MatchViewHolder) holder.view;


        if (getItemViewType(position) > 0) {

            row.match.setText(currentGame.name);
            row.time.setText(context.getString(R.string.hours_x, DateUtils.formatHour(DateUtils.parse(currentGame.stampStart))));

            // Get Markets if available
            Market market = null;
            // Picks the first market whose key equals this game's result label, e.g. '1X2' for
            // sport 'calcio'; if none matches, market stays null.
            for (Market currentMarket : currentGame.markets) {
                if ( currentMarket.key.equals(getResultLabel(currentGame)) ) {
                    market = currentMarket;
                    break;
                }
            }

            if (market != null) {
                // Shown again on a row last bound to a game without the market.
                row.quote1Check.setVisibility(View.VISIBLE);
                row.quote2Check.setVisibility(View.VISIBLE);

                // disabled is true when the game's selection string equals the market key; only
                // then can an option show checked, and only the one whose betType equals the
                // market's label.
                boolean disabled = currentGame.selection.equals(getResultLabel(currentGame));
                boolean canBeOpen = currentGame.hasSelection();

                
                String[] options = getOptionLabels(currentGame);
                // One box per option: with two options the first and last boxes are used and the X
                // box is hidden, while three options use all three in order.
                CheckBox[] checks = new CheckBox[options.length];
                checks[0] = row.quote1Check;

                if (options.length < 3) {
                    checks[1] = row.quote2Check;

                    row.quoteXCheck.setVisibility(View.GONE);
                } else {
                    checks[1] = row.quoteXCheck;
                    checks[2] = row.quote2Check;

                    row.quoteXCheck.setVisibility(View.VISIBLE);
                }

                Selection option;
                for (int i = 0; i < options.length; i++) {
                    option = market.findOption(options[i]);

                    checks[i].setText(NumberUtils.format(option.odds.doubleValue()));
                    boolean checked = disabled && market.label.equals(option.betType);
                    checks[i].setChecked(checked);
                    // setActivated exists from API 11, hence the check; a box is activated when
                    // the game has a selection and that box is not checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        checks[i].setActivated(canBeOpen && !checked);
                    }

                    // QuoteClickListener reads this tag to find the outcome, and BetCallback
                    // passes it to applySelection.
                    checks[i].setTag(currentGame.formatKey(market, option));
                    // A new listener on each bind ties the box to the game shown now, because rows
                    // are recycled.
                    checks[i].setOnClickListener(new QuoteClickListener(this, currentGame));
                }

            } else {
                // INVISIBLE rather than GONE keeps the row's layout unchanged when no market
                // matches.
                row.quote1Check.setVisibility(View.INVISIBLE);
                row.quoteXCheck.setVisibility(View.INVISIBLE);
                row.quote2Check.setVisibility(View.INVISIBLE);
            }

            Navigator.bindNavigation(row.itemView, "games", currentGame.id, currentGame);
        } else {

            row.day.setText(DateUtils.format(DateUtils.parse(currentGame.stampStart), "EEEE d MMMM"));
            String[] options = getOptionLabels(currentGame);
            // Header labels use the same option list as the match rows, and the X label is hidden
            // when there are two options.
            if (options.length < 3) {
                row.quote1Text.setText(options[0]);
                row.quote2Text.setText(options[1]);
                row.quoteXText.setVisibility(View.GONE);
            } else {
                row.quote1Text.setText(options[0]);
                row.quoteXText.setText(options[1]);
                row.quote2Text.setText(options[2]);
                row.quoteXText.setVisibility(View.VISIBLE);
            }
            row.itemView.setClickable(false);
        }

    }

    String getResultLabel(Game currentGame) {
        // A 'calciomercato' competition, in any letter case, takes priority over sport; otherwise
        // 'calcio' gives '1X2' and any other sport gives 'Winner'.
        return (currentGame.competition.toLowerCase().equals("calciomercato")) ? "Cambia squadra S\u00ec/No" : (sport.equals("calcio") ? "1X2" : "Winner" );
    }

    String[] getOptionLabels(Game currentGame) {
        // Makes the same choice as getResultLabel, so the labels match the market: two for
        // 'calciomercato', three for 'calcio', two otherwise.
        return (currentGame.competition.toLowerCase().equals("calciomercato")) ? new String[] {"Si", "No"} : (sport.equals("calcio") ? new String[]{"1", "X", "2" } : new String[] {"1", "2"} );
    }
}
