/*
 * Represents a betting market: a type key and its array of Selection options, parsed from JSON.
 * parseMarkets walks the keys of a JSON object and builds one Market from the array under each
 * key. getDisplayName turns the type key into a readable title, and findOption picks an option by
 * its bet type.
 */
package com.sylario.objects;

import com.sylario.Base;
import com.sylario.R;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brirenex.cavagrande.objects.ListItem;

public class Market extends ListItem {

    public String type;
    public String key;
    public Selection[] options;
    /**
     * Stays empty until setLabel is called.
     */
    public String label = "";

    /**
     * Builds a market from ready-made selections, using the "quote" list item type.
     */
    public Market(String type, String key, Selection[] options) {
        super("quote");

        this.type = type;
        this.key = key;
        this.options = options;
    }

    /**
     * type comes from resolveKey, which returns key unchanged here but is public and overridable,
     * and it runs during construction. options stays null when array is null, and an entry that is
     * not a JSON object leaves its slot null.
     */
    public Market(JSONArray array, String key) {
        super(ListItem.defaultType());
        this.type = resolveKey(key);
        this.key = key;
        this.options = null;


        if(array != null) {
            this.options = new Selection[array.length()];

            //Mappa le selezioni del mercato
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    if(obj != null) {
                        this.options[i] = new Selection(obj);
                    }
                } catch (Exception ignored) {
                }
            }

        }
    }

    /**
     * Makes one market per top-level key, in the order names() reports them, e.g. a "DoubleChance"
     * key holding an array gives a market with that type and key. A key whose value is not an
     * array leaves a null slot.
     */
    public static Market[] parseMarkets(JSONObject object) {
        Market[] markets = new Market[object.length()];

        for (int i = 0; i < markets.length; i++) {
            try {
                String marketKey = object.names().getString(i);
                markets[i] = new Market(object.getJSONArray(marketKey), marketKey);
            } catch (Exception ignored) {
            }
        }

        return markets;
    }

    public String resolveKey(String key) {
        return key;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{
        };
    }

    /**
     * Known keys map to a fixed or localized label, and any other type is returned as is, e.g.
     * "UnderOver25" gives "Under/Over 2.5" while an unknown "Foo" gives "Foo".
     */
    public String getDisplayName() {

        String name;
        switch (type) {
            //Keys
            case "GoalNoGoal":

                name = "Gol - NoGol";
                break;
            case "ResultOddEven":

                name = Base.getAppContext().getString(R.string.odd_even);
                break;
            case "Handicap":

                name = "1X2 " + Base.getAppContext().getString(R.string.with_handicap_1);
                break;
            case "WinningMargin":

                name = Base.getAppContext().getString(R.string.winning_margin);
                break;
            case "GoalsNumber":

                name = Base.getAppContext().getString(R.string.goals_number);
                break;
            case "DoubleChance":

                name = Base.getAppContext().getString(R.string.double_chance);
                break;
            case "CorrectScore":

                name = Base.getAppContext().getString(R.string.correct_score);
                break;
            case "HomeTeamScore":

                name = Base.getAppContext().getString(R.string.home_team_score);
                break;
            case "AwayTeamScore":

                name = Base.getAppContext().getString(R.string.away_team_score);
                break;
            case "UnderOver05":

                name = "Under/Over 0.5";
                break;
            case "UnderOver15":

                name = "Under/Over 1.5";
                break;
            case "UnderOver25":

                name = "Under/Over 2.5";
                break;
            case "UnderOver35":

                name = "Under/Over 3.5";
                break;
            case "UnderOver45":

                name = "Under/Over 4.5";
                break;


            //End Keys
            default:
                name = type;
        }

        return name;
    }


    public void setLabel(String option) {
        label = option;
    }

    /**
     * Returns the first selection whose betType equals option, or null when none matches. Null
     * slots and a null options array are passed over.
     */
    public Selection findOption(String option) {
        if (this.options == null)
            return null;
        for (Selection selection : this.options) {
            if (selection != null && selection.betType.equals(option)) {
                return selection;
            }
        }

        return null;
    }
}
