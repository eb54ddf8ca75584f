/*
 * Models a single bet entry parsed from JSON, with parseArray for lists and getLabel for a
 * readable line built from the bet type and category. getKeys names the JSON keys the constructor
 * reads.
 */
package com.sylario.objects;

import com.sylario.Base;
import com.sylario.R;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

public class SharedSingleBet extends ListItem {

    public long id;
    public String name;
    public String stampStart;
    public String genericResult;
    public String betType;
    public String category;
    public double quotation;
    public String status;
    public long gameId;

    /**
     * Each field is read under its JSON key with a JsonFields opt helper; quotation keeps the odds
     * as a double.
     */
    public SharedSingleBet(JSONObject obj) {
        super(obj);
        this.id = JsonFields.optLong(obj, "id");
        this.name = JsonFields.optString(obj, "name");
        this.stampStart = JsonFields.optString(obj, "stamp_start");
        this.genericResult = JsonFields.optString(obj, "generic_result");
        this.betType = JsonFields.optString(obj, "bet_type");
        this.quotation = JsonFields.optDouble(obj, "quotation");
        this.status = JsonFields.optString(obj, "status");
        this.gameId = JsonFields.optLong(obj, "game_id");
        this.category = JsonFields.optString(obj, "category");
    }

    /**
     * An element that fails to parse leaves a null slot, so the result keeps the input length.
     */
    public static SharedSingleBet[] parseArray(JSONArray array) {
        SharedSingleBet[] bets = new SharedSingleBet[array.length()];

        for (int i = 0; i < bets.length; i++) {
            try {
                bets[i] = new SharedSingleBet(array.getJSONObject(i));
            } catch (Exception ignored) {
            }
        }

        return bets;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{
            "id",
            "name",
            "stamp_start",
            "generic_result",
            "bet_type",
            "quotation",
            "status",
            "game_id",
            "category"
        };
    }

    /**
     * Appends a suffix chosen by category to betType, e.g. betType "Over" with category
     * "UnderOver25" gives "Over 2.5", while "Handicap" appends the localized handicap text and any
     * other category returns betType alone.
     */
    public String getLabel() {
        String label;
        switch (category) {
            case "Handicap":

                label = betType + " " + Base.getAppContext().getString(R.string.with_handicap_1);
                break;
            case "UnderOver05":

                label = betType + " 0.5";
                break;
            case "UnderOver15":

                label = betType + " 1.5";
                break;
            case "UnderOver25":

                label = betType + " 2.5";
                break;
            case "UnderOver35":

                label = betType + " 3.5";
                break;
            case "UnderOver45":

                label = betType + " 4.5";
                break;
            case "HomeTeamScore":

                label = betType + " " + Base.getAppContext().getString(R.string.home_team_score);
                break;
            case "AwayTeamScore":

                label = betType + " " + Base.getAppContext().getString(R.string.away_team_score);
                break;
            default:

                label = betType;
                break;
        }

        return label;

    }
}
