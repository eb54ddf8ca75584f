/*
 * Comment built from JSON on top of UserBase with the "comment" type string. Its id and user_id
 * are read as int, unlike Bet's long ids.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment extends UserBase {
   public int id;
   public int userId;
   public String text;
   public String stamp;

   public Comment(JSONObject json) {
      super(json, "comment");
      this.id = JsonFields.optInt(json, "id");
      this.userId = JsonFields.optInt(json, "user_id");
      this.text = JsonFields.optString(json, "text");
      this.stamp = JsonFields.optString(json, "stamp");
   }

   public static Comment[] parseArray(JSONArray array) {
      Comment[] result = new Comment[array.length()];

      // An element that throws while parsing leaves a null slot, which keeps the result length
      // equal to the JSON array length.
      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Comment(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getExtraKeys() {
      // Names exactly the four keys the constructor reads.
      return new String[]{"id", "user_id", "text", "stamp"};
   }
}
