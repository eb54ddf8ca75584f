/*
 * Single selection inside a bet, parsed from JSON into public fields. getLabel turns its bet type
 * and category into display text. Bet reads gameStatus from these objects to decide whether a bet
 * is live.
 */
package com.sylario.objects;

import com.sylario.Base;
import com.sylario.R;
import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleBet extends ListItem {
   public long id;
   public long betId;
   public String name;
   public String stampStart;
   public String genericResult;
   public String betType;
   public String competition;
   public double quotation;
   public String status;
   public long gameId;
   public String betCategory;
   public String gameStatus;

   public SingleBet(JSONObject json) {
      super(json);
      this.id = JsonFields.optInt(json, "id");
      this.betId = JsonFields.optInt(json, "bet_id");
      this.name = JsonFields.optString(json, "name");
      this.stampStart = JsonFields.optString(json, "stamp_start");
      this.genericResult = JsonFields.optString(json, "generic_result");
      this.betType = JsonFields.optString(json, "bet_type");
      this.competition = JsonFields.optString(json, "competition");
      this.quotation = JsonFields.optDouble(json, "quotation");
      this.status = JsonFields.optString(json, "status");
      this.gameId = JsonFields.optLong(json, "game_id");
      this.betCategory = JsonFields.optString(json, "bet_category");
      // gameStatus is the value Bet compares against "FT", "Not started" and "Finished".
      this.gameStatus = JsonFields.optString(json, "game_status");
   }

   public static SingleBet[] parseArray(JSONArray array) {
      SingleBet[] result = new SingleBet[array.length()];

      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new SingleBet(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getKeys() {
      return new String[]{"id", "name", "stamp_start", "generic_result", "bet_type", "quotation", "status", "game_id", "bet_category"};
   }

   /**
    * The label is betType plus a suffix chosen by betCategory: a translated handicap or team-score
    * string, or the goal line for the UnderOver categories. For example, betType "Over" with
    * "UnderOver25" gives "Over 2.5". Any other category returns betType unchanged.
    */
   public String getLabel() {
      String label;
      // A switch on a String throws NullPointerException when the value is null, so betCategory
      // must be set before this call.
      switch(this.betCategory) {
      case "Handicap":
         // Base.getAppContext() supplies the Context for resource lookup, so these suffixes come
         // from the app's string resources.
         label = this.betType + " " + Base.getAppContext().getString(R.string.with_handicap_1);
         break;
      case "UnderOver05":
         label = this.betType + " 0.5";
         break;
      case "UnderOver15":
         label = this.betType + " 1.5";
         break;
      case "UnderOver25":
         label = this.betType + " 2.5";
         break;
      case "UnderOver35":
         label = this.betType + " 3.5";
         break;
      case "UnderOver45":
         label = this.betType + " 4.5";
         break;
      case "HomeTeamScore":
         label = this.betType + " " + Base.getAppContext().getString(R.string.home_team_score);
         break;
      case "AwayTeamScore":
         label = this.betType + " " + Base.getAppContext().getString(R.string.away_team_score);
         break;
      default:
         label = this.betType;
      }

      return label;
   }
}
