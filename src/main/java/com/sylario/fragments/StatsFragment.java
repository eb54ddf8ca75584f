/*
 * Shows one player's statistics. onActivityCreated binds the views, blanks both charts' no-data
 * text and calls load() last. createRequest builds the session stats request for playerId, and
 * onResult writes the total profit and sets up the line chart from profitChart and the pie chart
 * from betsChart. Each chart is set up only when its data passes the k() check; otherwise it shows
 * the no_plays text. Fields are package-visible because CoinAxisFormatter and PieSelectionListener
 * read stats and write the pie views.
 */
package com.sylario.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.objects.PerformanceStats;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.utils.NumberUtils;

public class StatsFragment extends com.brirenex.cavagrande.fragments.TabbedFragment {

	// DATA

	TextView totalCoinsText;
	LineChart lineChart;
	PieChart pieChart;
	TextView quoteTitle;
	View pieLayout;
	TextView copiedText,createdText,coinsText;
	ScrollView mainScroll;
	View hideLayout;
	ViewGroup parentLayout;

	// LOGIC

	PerformanceStats stats;
	/**
	 * Empty means no player id; onActivityCreated() then pops back one entry.
	 */
	private String playerId="";

	// FRAGMENT

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_stats;
	}

	@Override
	protected ServiceRequest createRequest(Object... params) {
		return Api.getUserStatsRequest()
			.withSession()
			.addParam("playerId",playerId);
	}

	@Override
	protected void onResult(Object rawResult) {
		// A null result leaves the views as onActivityCreated() set them, with empty no-data text.
		if (rawResult!=null) {
			stats=(PerformanceStats)rawResult;
			totalCoinsText.setText(NumberUtils.format(stats.profit));

			// Line chart
			if (stats.profitChart.k()>0) {
				lineChart.setData(stats.profitChart);
				lineChart.setDescription("");
				lineChart.setDrawGridBackground(false);
				lineChart.getLegend().setEnabled(false);
				lineChart.setPinchZoom(true);
				lineChart.setDoubleTapToZoomEnabled(false);
				lineChart.setHighlightIndicatorEnabled(false);

				// X-Axis
				com.github.mikephil.charting.components.XAxis xAxis=lineChart.getXAxis();
				xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
				xAxis.a(false);
				xAxis.b(false);

				// Y-Axis
				lineChart.getAxisLeft().setValueFormatter(new CoinAxisFormatter(this));
				lineChart.getAxisRight().setEnabled(false);

				lineChart.c(450);
			}
			else
				lineChart.setNoDataText(activity.getString(R.string.no_plays));

			// Pie chart
			if (stats.betsChart.k()>0) {
				pieChart.setData(stats.betsChart);
				pieChart.getLegend().setEnabled(false);
				// The center percentage is not drawn here; PieSelectionListener writes it from the
				// slice value and totalBets.
				pieChart.setUsePercentValues(true);
				pieChart.setCenterTextTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
				pieChart.setOnChartValueSelectedListener(new PieSelectionListener(this));
				pieChart.setDescription("");
				pieChart.setHoleRadius(70f);
				pieChart.setHoleColorTransparent(true);
				pieChart.setTransparentCircleRadius(0f);
				pieChart.setCenterTextSize(38f);
				pieChart.setDrawSliceText(false);
				pieChart.animateXY(900,900);
				pieChart.a(new com.github.mikephil.charting.utils.Highlight(0,0));
			}
			else
				pieChart.setNoDataText(activity.getString(R.string.no_plays));
		}
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
		// A missing key becomes an empty string, which makes onActivityCreated() pop back.
		playerId=savedInstanceState.getString("pid");
		if (playerId==null)
			playerId="";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (playerId.equals(""))
			Navigator.popBackStack(1);

		// INIT
		totalCoinsText=(TextView)activity.findViewById(R.id.totalcoin_txt);
		lineChart=(LineChart)activity.findViewById(R.id.chart);
		pieChart=(PieChart)activity.findViewById(R.id.pie);
		quoteTitle=(TextView)activity.findViewById(R.id.quotetitle_txt);
		pieLayout=activity.findViewById(R.id.pie_lay);
		copiedText=(TextView)activity.findViewById(R.id.copiedsel_txt);
		createdText=(TextView)activity.findViewById(R.id.createdsel_txt);
		coinsText=(TextView)activity.findViewById(R.id.coinssel_txt);
		mainScroll=(ScrollView)activity.findViewById(R.id.main_scr);

		// BANNER
		hideLayout=contentView.findViewById(R.id.hide_lay);
		parentLayout=(ViewGroup)hideLayout.getParent();

		lineChart.setNoDataText(""); //TODO: come mostro un messaggio?
		lineChart.getPaint(Chart.PAINT_INFO)
			.setColor(Color.DKGRAY);
		pieChart.setNoDataText(""); //TODO: come mostro un messaggio?
		pieChart.getPaint(Chart.PAINT_INFO)
			.setColor(Color.DKGRAY);

		// pieLayout stays hidden until a slice is chosen; PieSelectionListener makes it visible.
		pieLayout.setVisibility(View.GONE);

		// Must come after all views are bound, since onResult writes to them.
		load();
	}
}
