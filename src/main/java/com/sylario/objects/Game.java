/*
 * Represents a game with its betting markets and the user's current pick. Markets come either from
 * the JSON "all_bets" object or, with the stamp/competition constructor, from a built-in default
 * set with fixed odds. formatKey builds selection keys, and findOutcome and applySelection split
 * them and store the market part in selection. reset puts selection back to the bare separator,
 * which hasSelection treats as nothing chosen.
 */
package com.sylario.objects;

import java.util.regex.Pattern;

import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Game extends ListItem {
   public int id;
   public String name;
   public String stampStart;
   public String competition;
   public String homeTeam;
   public String awayTeam;
   public Market[] markets;
   private final String separator;
   public String selection;

   /**
    * Unlike the other fields, a missing or non-object all_bets throws JSONException. parseArray
    * catches this and leaves a null entry.
    */
   public Game(JSONObject json) throws JSONException {
      super(json);
      this.separator = "$";
      this.selection = this.separator;
      this.id = JsonFields.optInt(json, "id");
      this.name = JsonFields.optString(json, "name");
      this.stampStart = JsonFields.optString(json, "stamp_start");
      this.competition = JsonFields.optString(json, "competition");
      this.markets = Market.parseMarkets(json.getJSONObject("all_bets"));
   }

   public Game(String stampStart, String competition) {
      super("games");
      this.separator = "$";
      this.selection = this.separator;
      this.id = 0;
      this.name = "";
      this.stampStart = stampStart;
      this.competition = competition;
      // No JSON is available here, so markets are filled from the default table below.
      this.initMarkets();
   }

   public static Game[] parseArray(JSONArray array) {
      Game[] result = new Game[array.length()];

      for(int index = 0; index < result.length; ++index) {
         try {
            result[index] = new Game(array.getJSONObject(index));
         } catch (Exception e) {
         }
      }

      return result;
   }

   private void initMarkets() {
      this.markets = new Market[]{new Market("Risultati", "1X2", new Selection[]{new Selection("1", 2.5), new Selection("X", 1.5), new Selection("2", 3.5)}), new Market("Doppia chance", "DoubleChance", new Selection[]{new Selection("1X", 2.5), new Selection("X2", 1.5), new Selection("12", 3.5)}), new Market("Goal - NoGoal", "GoalNoGoal", new Selection[]{new Selection("Goal", 1.5), new Selection("No Goal", 2.5)}), new Market("Secco", "Sek", new Selection[]{new Selection("0 - 0", 10.5), new Selection("0 - 1", 10.5), new Selection("0 - 2", 10.5), new Selection("0 - 3", 10.5), new Selection("0 - 4", 10.5), new Selection("1 - 0", 20.5), new Selection("1 - 1", 10.5), new Selection("1 - 2", 20.5), new Selection("1 - 3", 10.5), new Selection("1 - 4", 20.5), new Selection("2 - 0", 10.5), new Selection("2 - 1", 20.5), new Selection("2 - 2", 10.5), new Selection("2 - 3", 20.5), new Selection("2 - 4", 10.5), new Selection("3 - 0", 20.5), new Selection("3 - 1", 10.5), new Selection("3 - 2", 20.5), new Selection("3 - 3", 10.5), new Selection("3 - 4", 20.5), new Selection("4 - 0", 10.5), new Selection("4 - 1", 20.5), new Selection("4 - 2", 10.5), new Selection("4 - 3", 20.5), new Selection("4 - 4", 10.5)})};
   }

   // Selection keys have the form "<market key>$<option>".
   public String formatKey(Market market, Selection option) {
      return market.key + this.separator + option.betType;
   }

   /**
    * For example, formatKey on market key "1X2" with betType "X" gives "1X2$X".
    * findOutcome("1X2$X") splits that into ["1X2", "X"], sets selection to "1X2" and returns that
    * market's findOption("X").
    */
   public Selection findOutcome(String key) {
      // Pattern.quote is needed because split takes a regex, and a bare $ would match end of input
      // and leave the key unsplit.
      String[] parts = key.split(Pattern.quote(this.separator));
      // selection is updated to the market part even when no market matches and null is returned.
      this.selection = parts[0];
      for(Market market : this.markets) {
         if(market.key.equals(parts[0])) {
            // Keys must contain the separator. For "1X2" alone, parts has one element, and
            // parts[1] throws ArrayIndexOutOfBoundsException once the market matches.
            return market.findOption(parts[1]);
         }
      }

      return null;
   }

   public void applySelection(String key) {
      String[] parts = key.split(Pattern.quote(this.separator));
      this.selection = parts[0];
      for(Market market : this.markets) {
         // Unlike findOutcome, the loop does not stop at the first match, so every market with
         // this key gets the label.
         if(market.key.equals(parts[0])) {
            market.setLabel(parts[1]);
         }
      }

   }

   public void setTeams(String homeTeam, String awayTeam) {
      this.homeTeam = homeTeam;
      this.awayTeam = awayTeam;
   }

   /**
    * Clears both the stored market key and the label of every market.
    */
   public void reset() {
      this.selection = this.separator;
      for(Market market : this.markets) {
         market.setLabel("");
      }

   }

   public boolean hasSelection() {
      return !this.selection.equals(this.separator);
   }

   @Override
   protected String[] getKeys() {
      return new String[]{"id", "name", "stamp_start", "all_bets"};
   }
}
