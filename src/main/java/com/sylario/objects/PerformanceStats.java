/*
 * Turns a JSON performance summary into chart data: a line chart of weekly profit and a pie chart
 * of bet counts. The constructor first builds the profit series and its date labels and shifts it
 * so the lowest point is zero. It then builds the pie slices together with parallel lists holding
 * each slice's color, copied and original counts, points and text. Both "profit_graph" and
 * "bets_graph" are required, since getJSONArray throws JSONException when either is missing.
 */
package com.sylario.objects;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.objects.ListItem;

public class PerformanceStats extends ListItem {

    public PieData betsChart;
    public LineData profitChart;
    public ArrayList<Integer> barColors;
    public ArrayList copiedCounts;
    public ArrayList originalCounts;
    public ArrayList<Double> points;
    public ArrayList<String> texts;
    public int totalBets;
    /**
     * Bounds of the raw profit values, kept as they were before the shift applied to the chart
     * entries.
     */
    public float maxProfit;
    public float minProfit;
    public Double profit;

    public PerformanceStats(JSONObject obj) throws JSONException {
        super(obj);
        JSONArray profitGraph = obj.getJSONArray("profit_graph");

        ArrayList entries = new ArrayList();
        ArrayList labels = new ArrayList();

        float profit;

        for (int i = 0; i < profitGraph.length(); i++) {
            JSONObject o = profitGraph.getJSONObject(i);
            Calendar c;

            profit = (float) JsonFields.optDouble(o, "profit");

            // The i == 0 check seeds both bounds with the first value, e.g. profits -5, 3, 10 give
            // minProfit -5 and maxProfit 10, and the later shift turns the entries into 0, 8, 15.
            if (i == 0 || minProfit > profit) minProfit = profit;
            if (i == 0 || maxProfit < profit) maxProfit = profit;

            entries.add(new Entry(profit, i));
            // Each x label is the week's day of month followed by the short month name in the
            // device locale.
            c = DateUtils.toCalendar(JsonFields.optString(o, "week") + " 00:00:00");
            labels.add(c.get(Calendar.DAY_OF_MONTH) + " " + c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        }

        // Sottrai tutti i punti profit per rendere positivo il valore più basso
        for (int i = 0; i < profitGraph.length(); i++) {
            ((Entry) entries.get(i)).setVal(((Entry) entries.get(i)).getVal() - minProfit);
        }

        LineDataSet points = new LineDataSet(entries, "");
        points.b(3f);
        points.a(5f);

        points.a(Color.parseColor("#86aa54"));
        points.d(Color.parseColor("#86aa54"));
        points.g(Color.parseColor("#86aa54"));
        points.h(Color.parseColor("#86aa54"));

        points.b(true);
        points.a(false);

        this.profitChart = new LineData(labels, points);


        JSONArray betsGraph = obj.getJSONArray("bets_graph");

        entries = new ArrayList();
        labels = new ArrayList();

        this.barColors = new ArrayList();
        this.copiedCounts = new ArrayList();
        this.originalCounts = new ArrayList();
        this.points = new ArrayList();
        this.texts = new ArrayList();

        // Each index i lines up a pie entry with barColors, copiedCounts, originalCounts, points
        // and texts at the same i, and totalBets sums every value.
        for (int i = 0; i < betsGraph.length(); i++) {
            JSONObject o = betsGraph.getJSONObject(i);
            int value = JsonFields.optInt(o, "value");
            this.totalBets += value;

            entries.add(new Entry(value, i));
            labels.add("");

            // Color.parseColor throws IllegalArgumentException on an unrecognized color string,
            // which aborts the whole constructor.
            this.barColors.add(Color.parseColor(JsonFields.optString(o, "color")));
            this.copiedCounts.add(JsonFields.optLong(o, "copied"));
            this.originalCounts.add(JsonFields.optLong(o, "original"));
            this.points.add(JsonFields.optDouble(o, "points"));
            this.texts.add(JsonFields.optString(o, "testo"));
        }

        PieDataSet set = new PieDataSet(entries, "");
        set.a(5f);
        set.setColors(barColors);
        set.b(6f);
        set.a(false);

        this.betsChart = new PieData(labels, set);

        // Read last, from the top-level "profit" key rather than from the graph entries.
        this.profit = JsonFields.optDouble(obj, "profit");
    }

    @Override
    protected String[] getKeys() {
        return new String[]{
                "profit_graph",
                "bets_graph",
                "profit"
        };
    }
}
