/*
 * Team list item parsed from JSON. name takes the "new_name" key and originalName takes
 * "original_name". getFlagUrl builds an image address from Api.baseUrl and the flag code.
 */
package com.sylario.objects;

import com.sylario.Api;
import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class Team extends ListItem {
   public String name;
   public String originalName;
   public String flag;
   public int gamesCount;
   /**
    * The constructor does not set label, so it stays null until assigned elsewhere.
    */
   public String label;

   public Team(JSONObject json) {
      super(json);
      this.name = JsonFields.optString(json, "new_name");
      this.originalName = JsonFields.optString(json, "original_name");
      this.flag = JsonFields.optString(json, "flag");
      this.gamesCount = JsonFields.optInt(json, "games_count");
   }

   public static Team[] parseArray(JSONArray array) {
      Team[] result = new Team[array.length()];

      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Team(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getKeys() {
      return new String[]{"new_name", "original_name", "flag", "games_count"};
   }

   public String getFlagUrl() {
      // For example, flag "it" gives baseUrl + "/assets/img/flags/flag-it.gif". The flag is
      // inserted as-is, without encoding.
      return Api.baseUrl + "/assets/img/flags/flag-" + this.flag + ".gif";
   }
}
