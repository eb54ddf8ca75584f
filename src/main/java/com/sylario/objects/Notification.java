/*
 * Notification parsed from JSON. The outer object supplies id, user, target, object, type, stamp
 * and read. The nested "data" object feeds both UserBase and the amount and profit values.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification extends UserBase {
   public int id;
   public int userId;
   public int targetId;
   public int objectId;
   public int amount;
   public String type;
   public String stamp;
   public String read;
   public String profit;

   public Notification(JSONObject json) throws JSONException {
      // A missing or non-object "data" throws JSONException before any field is set, and
      // parseArray then leaves that slot null.
      super(json.getJSONObject("data"), "notification");
      this.id = JsonFields.optInt(json, "id");
      this.userId = JsonFields.optInt(json, "user_id");
      this.targetId = JsonFields.optInt(json, "target_id");
      this.objectId = JsonFields.optInt(json, "object_id");
      this.amount = JsonFields.optInt(json.getJSONObject("data"), "amount");
      // profit is kept as a String here, unlike the double profit in Bet.
      this.profit = JsonFields.optString(json.getJSONObject("data"), "profit");
      this.type = JsonFields.optString(json, "type");
      this.stamp = JsonFields.optString(json, "stamp");
      this.read = JsonFields.optString(json, "read");
   }

   public static Notification[] parseArray(JSONArray array) {
      Notification[] result = new Notification[array.length()];

      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Notification(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getExtraKeys() {
      // "data" is listed as a single key, though the constructor reads amount and profit from
      // inside it.
      return new String[]{"id", "user_id", "target_id", "object_id", "type", "stamp", "read", "data"};
   }
}
