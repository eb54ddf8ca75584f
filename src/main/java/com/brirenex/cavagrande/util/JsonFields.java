/*
 * Lenient readers for org.json objects. Each one returns a default (0, an empty string, an empty
 * array, false or the caller's default) in place of throwing when a field is missing, null or of
 * the wrong type.
 */
package com.brirenex.cavagrande.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFields {
    /**
     * A missing or JSON-null field gives def.
     */
    public static String optStringWithDefault(final JSONObject json, final String name, final String def) {
        String ret = def;

        try {
            if (!json.isNull(name)) {
                ret = json.getString(name);
            }
        } catch (Exception ignored) { }

        return ret;
    }

    /**
     * A boolean is tried first; failing that, the number 1 counts as true and any other number as
     * false. So 1 gives true, 2 gives false, and "yes" or a missing field gives false.
     */
    public static boolean optBoolean(final JSONObject json, final String name) {
        boolean ret = true;

        try {
            ret = json.getBoolean(name);
        } catch (Exception e1) {
            try {
               ret = json.getInt(name) == 1;
            } catch (Exception ignored) {
                return false;
            }
        }

        return ret;
    }

    public static int optInt(final JSONObject json, final String name) {
        int ret = 0;

        try {
            ret = json.getInt(name);
        } catch (Exception ignored) { }

        return ret;
    }

    /**
     * A missing or non-array field gives an empty array; entries that are not ints become 0 and
     * keep their positions, so [1,"x",3] gives {1,0,3}.
     */
    public static int[] optIntArray(final JSONObject json, final String name) {
        int[] values = new int[0];

        try {
            final JSONArray ja = json.getJSONArray(name);
            values = new int[ja.length()];
            for (int i = 0; i < ja.length(); i++) {
                try {
                    values[i] = ja.getInt(i);
                } catch (Exception ignored) {
                    values[i] = 0;
                }
            }
        } catch (Exception ignored) {

        }

        return values;
    }

    public static long optLong(final JSONObject json, final String name) {
        long ret = 0;

        try {
            ret = json.getLong(name);
        } catch (Exception ignored) { }

        return ret;
    }

    public static double optDouble(final JSONObject json, final String name) {
        double ret = 0d;

        try {
            ret = json.getDouble(name);
        } catch (Exception ignored) { }

        return ret;
    }

    /**
     * A JSON null and a missing field both give an empty string.
     */
    public static String optString(final JSONObject json, final String name) {
        String ret = "";

        try {
            ret = json.isNull(name) ? "" : json.getString(name);
        } catch (Exception ignored) { }

        return ret;
    }

    /**
     * Null or unreadable entries become empty strings, so the result keeps the array's length.
     */
    public static String[] optStringArray(final JSONObject json, final String name) {
        String[] values = new String[0];

        try {
            final JSONArray ja = json.getJSONArray(name);
            values = new String[ja.length()];
            for (int i = 0; i < ja.length(); i++) {
                try {
                    values[i] = ja.isNull(i) ? "" : ja.getString(i);
                } catch (Exception ignored) {
                    values[i] = "";
                }
            }
        } catch (Exception ignored) { }

        return values;
    }
}
