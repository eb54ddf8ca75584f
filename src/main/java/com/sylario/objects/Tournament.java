/*
 * Tournament list item read from JSON: id, category, end stamp, and a prizes string array taken
 * with JsonFields.optStringArray.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tournament extends ListItem {
   public int id;
   public String category;
   public String stampEnd;
   public String[] prizes;

   public Tournament(JSONObject json) {
      super(json);
      this.id = JsonFields.optInt(json, "id");
      this.category = JsonFields.optString(json, "category");
      this.stampEnd = JsonFields.optString(json, "stamp_end");
      this.prizes = JsonFields.optStringArray(json, "prizes");
   }

   public static Tournament[] parseArray(JSONArray array) {
      Tournament[] result = new Tournament[array.length()];

      // Elements that throw while parsing leave null in the result, so its length always equals
      // the input array's.
      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Tournament(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getKeys() {
      // Lists exactly the four keys the constructor reads.
      return new String[]{"id", "category", "stamp_end", "prizes"};
   }
}
