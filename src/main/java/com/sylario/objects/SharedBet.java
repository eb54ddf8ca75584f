/*
 * Shared bet parsed from JSON. UserBase and userId come from the nested
 * other_info.original_user_info object, while id, original_bet_id, quotation and single_bets come
 * from the outer object.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedBet extends UserBase {
   public long userId;
   public long id;
   public long originalBetId;
   public double quotation;
   public SharedSingleBet[] singleBets;

   public SharedBet(JSONObject json) throws JSONException {
      // If either nested object is missing, getJSONObject throws JSONException and parseArray
      // turns the element into a null slot.
      super(json.getJSONObject("other_info").getJSONObject("original_user_info"), "bet");
      this.userId = JsonFields.optLong(json.getJSONObject("other_info").getJSONObject("original_user_info"), "user_id");
      this.id = JsonFields.optLong(json, "id");
      this.originalBetId = JsonFields.optLong(json, "original_bet_id");
      this.quotation = JsonFields.optDouble(json, "quotation");

      try {
         this.singleBets = SharedSingleBet.parseArray(json.getJSONArray("single_bets"));
      } catch (Exception e) {
         // A missing or malformed single_bets array gives an empty array rather than null.
         this.singleBets = new SharedSingleBet[0];
      }

   }

   public static SharedBet[] parseArray(JSONArray array) {
      SharedBet[] result = new SharedBet[array.length()];

      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new SharedBet(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   public boolean hasOriginal() {
      // A zero originalBetId counts as having no original bet.
      return this.originalBetId != 0L;
   }

   @Override
   protected String[] getExtraKeys() {
      return new String[]{"original_bet_id", "quotation", "single_bets"};
   }
}
