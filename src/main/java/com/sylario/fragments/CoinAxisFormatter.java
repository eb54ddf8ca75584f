/*
 * Labels the stats line chart's left axis as minProfit plus the axis value. When the profit range
 * passes 10000 it shows thousands with K, e.g. minProfit -2000 and value 5500 give "4K".
 */
package com.sylario.fragments;

class CoinAxisFormatter implements com.github.mikephil.charting.utils.ValueFormatter {
final StatsFragment host;
CoinAxisFormatter(StatsFragment host){this.host=host;}
@Override
public String getFormattedValue(float value) {
	return ((host.stats.maxProfit-host.stats.minProfit>10000)?
		(Math.round((host.stats.minProfit+value)/1000)+"K"):
		Math.round(host.stats.minProfit+value)+"");
}
}
