/*
 * Reacts to slice taps on the stats pie chart. A selected slice colors the center share text,
 * tints the header behind quoteTitle and fills the copied, created and coin texts from the host's
 * stats lists at that slice's x index, then shows pieLayout.
 */
package com.sylario.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import com.sylario.R;
import com.brirenex.cavagrande.utils.NumberUtils;

class PieSelectionListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
final StatsFragment host;
PieSelectionListener(StatsFragment host){this.host=host;}

@Override
public void onNothingSelected() {}

@Override
public void onValueSelected(com.github.mikephil.charting.data.Entry hl,int dataSetIndex,com.github.mikephil.charting.utils.Highlight point) {
	// A null entry passes a new Highlight(0, 0) to pieChart.a, the same call
	// StatsFragment.onResult makes right after loading the pie data.
	if (hl==null) {
		host.pieChart.a(new com.github.mikephil.charting.utils.Highlight(0, 0));
	}
	else {
		// Color lookup wraps, e.g. 7 % 5 = 2. The lists below do not wrap and need an entry for
		// every hl.getXIndex().
		int color=host.stats.barColors.get(hl.getXIndex()%host.stats.barColors.size());
		host.pieChart.setCenterTextColor(color);
		// Share is hl.getVal() times 100 over totalBets, rounded, e.g. 3*100/12 = 25%.
		host.pieChart.setCenterText(
			Math.round(hl.getVal()*100/(host.stats.totalBets))+"%");
		// mutate() gives this drawable its own state, so setting its color does not change other
		// views that use main_header.
		GradientDrawable bgShape=(GradientDrawable)host.getResources()
			.getDrawable(R.drawable.main_header)
			.mutate();
		bgShape.setColor(color);
		// setBackground exists only from API 16 (JELLY_BEAN); older versions need
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
			host.quoteTitle.setBackgroundDrawable(bgShape);
		else
			host.quoteTitle.setBackground(bgShape);
		host.quoteTitle.setText(host.stats.texts.get(hl.getXIndex()));
		host.copiedText.setText(host.stats.copiedCounts.get(hl.getXIndex())+"");
		host.createdText.setText(host.stats.originalCounts.get(hl.getXIndex())+"");
		host.coinsText.setText(NumberUtils.format(host.stats.points.get(hl.getXIndex())));
		host.pieLayout.setVisibility(View.VISIBLE);
	}
}
}
