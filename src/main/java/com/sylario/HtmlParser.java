/*
 * Returns the "html" string of a response through ApiRequest's parse hook; on failure it logs with
 * an "err: " prefix and returns null.
 */
package com.sylario;

import org.json.JSONObject;

final class HtmlParser extends ApiRequest {
    HtmlParser(String reportType) {
        super(reportType);
    }

    protected String parseHtml(JSONObject json) {
        try {
            return json.getString("html");
        } catch (Exception e) {
            AppLog.error("err: " + e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseHtml(json);
    }
}
