/*
 * Holds one selectable outcome of a market with its odds, either built directly from a bet type
 * and odds or parsed from a JSON object.
 */
package com.sylario.objects;

import org.json.JSONObject;

import com.brirenex.cavagrande.util.JsonFields;

public class Selection {

    public long id;
    public long gameId;
    public String betType;
    public Double odds;
    public String player1;
    public String player2;
    public String stampStart;

    /**
     * Only betType and odds are set; the ids stay 0 and the other strings stay null.
     */
    public Selection(String betType, Double odds) {
        this.betType = betType;
        this.odds = odds;
    }

    public Selection(JSONObject obj) {
        this.id = JsonFields.optLong(obj, "id");
        this.gameId = JsonFields.optLong(obj, "game_id");
        this.betType = JsonFields.optString(obj, "bet_type");
        // odds is read from the "quotation" key.
        this.odds = JsonFields.optDouble(obj, "quotation");
        this.player1 = JsonFields.optString(obj, "player_1");
        this.player2 = JsonFields.optString(obj, "player_2");
        this.stampStart = JsonFields.optString(obj, "stamp_start");
    }
}
