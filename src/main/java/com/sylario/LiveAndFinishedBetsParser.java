/*
 * Combines live and finished bets from the response's "data" object into one array, live ones
 * first and tagged with state "live", then attaches to each bet the single bets whose betId equals
 * its id.
 */
package com.sylario;

import com.sylario.objects.Bet;
import com.sylario.objects.SingleBet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class LiveAndFinishedBetsParser extends ApiRequest {
    LiveAndFinishedBetsParser(String reportType) {
        super(reportType);
    }

    protected Bet[] parseBets(JSONObject json) {
        try {
            Bet[] live= Bet.parseArray(json.getJSONObject("data").getJSONArray("live_bets"));
            Bet[] finished=Bet.parseArray(json.getJSONObject("data").getJSONArray("finished_bets"));
            Bet[] betsMerged = new Bet[(live.length +finished.length)];
            for (int i = 0; i < betsMerged.length; i++) {
                if(i < (live.length)) {
                    live[i].state="live";
                }
                // Indices below live.length take live bets and the rest map into finished; with 2
                // live and 3 finished, index 4 reads finished[2].
                betsMerged[i] = i < (live.length) ? live[i] : finished[i - (live.length)];
            }

            SingleBet[] singles=SingleBet.parseArray(json.getJSONObject("data").getJSONArray("bet_singles"));

            for(Bet bet:betsMerged) {
                List<SingleBet> bs = new ArrayList<SingleBet>();
                for (SingleBet b : singles) {
                    // Each bet scans every single, so work grows as bets times singles; a bet with
                    // no match gets an empty array.
                    if (b.betId == bet.id) {
                        bs.add(b);
                    }
                }

                SingleBet[] arr = new SingleBet[bs.size()];
                for (int i = 0; i < arr.length; i++) {
                    arr[i] = bs.get(i);
                }
                bet.singleBets=arr;
            }

            return betsMerged;
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBets(json);
    }
}
