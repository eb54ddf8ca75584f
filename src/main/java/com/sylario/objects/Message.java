/*
 * Message wrapper parsed from JSON on top of UserBase with the "message" type string. It reads id
 * and user_id and an optional nested single_message object.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONArray;
import org.json.JSONObject;

public class Message extends UserBase {
   public int id;
   public int userId;
   public SingleMessage message;

   public Message(JSONObject json) {
      super(json, "message");
      this.id = JsonFields.optInt(json, "id");
      this.userId = JsonFields.optInt(json, "user_id");

      try {
         this.message = new SingleMessage(json.getJSONObject("single_message"));
      } catch (Exception e) {
         // A missing or unparsable single_message leaves message null.
         this.message = null;
      }
   }

   public static Message[] parseArray(JSONArray array) {
      Message[] result = new Message[array.length()];

      // Null slots mark elements whose parsing threw.
      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Message(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   protected String[] getExtraKeys() {
      return new String[]{"id", "user_id", "message"};
   }
}
