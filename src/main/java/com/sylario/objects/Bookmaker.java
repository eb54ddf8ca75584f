/*
 * Bookmaker list item read from JSON. Name, url and logo come through JsonFields, plus an optional
 * nested bet built with the Bet constructor.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bookmaker extends ListItem {
   public String name;
   public String url;
   public String logo;
   public Bet bet;

   public Bookmaker(JSONObject json) {
      super(json);
      this.name = JsonFields.optString(json, "name");
      this.url = JsonFields.optString(json, "url");
      this.logo = JsonFields.optString(json, "logo");

      try {
         this.bet = new Bet(json.getJSONObject("bet"));
      } catch (Exception e) {
         // Any failure reading or parsing the nested "bet" object leaves bet null, so callers must
         // check it before use.
         this.bet = null;
      }

   }

   public static Bookmaker[] parseArray(JSONArray array) {
      Bookmaker[] result = new Bookmaker[array.length()];

      // Elements that fail to parse stay as null slots, so the length matches the input.
      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Bookmaker(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getKeys() {
      return new String[]{"name", "url", "logo", "bet"};
   }
}
