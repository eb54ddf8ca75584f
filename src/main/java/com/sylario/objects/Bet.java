/*
 * Builds a bet from a server JSON object. Scalar fields are read through JsonFields helpers, and
 * nested single bets go through SingleBet.parseArray. The state is then forced to "live" for the
 * current user's bets that contain an unfinished game. parseArray converts a JSON array into bets,
 * and getExtraKeys lists the keys this subclass reads beyond UserBase.
 */
package com.sylario.objects;

import com.sylario.Api;
import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bet extends UserBase {
   public long id;
   public long userId;
   public long originalBetId;
   public String lastUpdate;
   public String state;
   public long likeCount;
   public long commentCount;
   public long copyCount;
   public boolean liked;
   public double cost;
   public double quotation;
   public double profit;
   public SingleBet[] singleBets;

   public Bet(JSONObject json) {
      super(json, "bet");
      this.id = JsonFields.optLong(json, "bet_id");
      this.userId = JsonFields.optLong(json, "user_id");
      this.originalBetId = JsonFields.optLong(json, "original_bet_id");
      this.lastUpdate = JsonFields.optString(json, "last_update");
      this.state = JsonFields.optString(json, "state");
      this.likeCount = JsonFields.optLong(json, "count_like");
      this.commentCount = JsonFields.optLong(json, "count_comment");
      this.copyCount = JsonFields.optLong(json, "count_copy");
      this.liked = JsonFields.optBoolean(json, "is_liked");
      this.cost = JsonFields.optDouble(json, "cost");
      this.quotation = JsonFields.optDouble(json, "quotation");
      this.profit = JsonFields.optDouble(json, "profit");

      try {
         this.singleBets = SingleBet.parseArray(json.getJSONArray("single_bets"));
      } catch (Exception e) {
         // A missing or malformed single_bets array yields an empty array rather than null, so the
         // live check below and callers can iterate without a null test.
         this.singleBets = new SingleBet[0];
      }

      // A bet of the current user with a game not yet finished is shown as live.
      if(Api.currentUser != null && this.userId == Api.currentUser.id) {
         for(SingleBet singleBet : this.singleBets) {
            // Any status other than the three listed counts as unfinished. For example, statuses
            // {"FT", "HT"} make the second single bet trigger live.
            if(!singleBet.gameStatus.equals("FT") && !singleBet.gameStatus.equals("Not started") && !singleBet.gameStatus.equals("Finished")) {
               this.state = "live";
               // Returning at the first unfinished game skips the rest, since one is enough to
               // mark the bet live.
               return;
            }
         }

      }
   }

   public static Bet[] parseArray(JSONArray array) {
      Bet[] result = new Bet[array.length()];

      // An element that throws while parsing is left as a null entry rather than removed. The
      // result length therefore always equals the JSON array length, and callers must skip nulls.
      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Bet(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getExtraKeys() {
      return new String[]{"bet_id", "user_id", "original_bet_id", "last_update", "state", "count_like", "count_comment", "count_copy", "is_liked", "cost", "quotation", "profit", "single_bets"};
   }
}
