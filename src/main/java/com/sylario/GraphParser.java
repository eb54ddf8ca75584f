/*
 * Wraps the nested "graph" object of a response in PerformanceStats and returns it through
 * ApiRequest's parse hook.
 */
package com.sylario;

import com.sylario.objects.PerformanceStats;

import org.json.JSONObject;

final class GraphParser extends ApiRequest {
    GraphParser(String reportType) {
        super(reportType);
    }

    protected PerformanceStats parseGraph(JSONObject json) {
        try {
            return new PerformanceStats(json.getJSONObject("graph"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // A missing "graph" object or a constructor failure is logged and gives null.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseGraph(json);
    }
}
