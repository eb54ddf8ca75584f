/*
 * Gives rows defaults that an adapter can call: layout id 0, the row view itself as holder, and
 * nothing to bind. Both constructors ignore their argument, so each subclass reads its JSON or
 * type itself.
 */
package com.brirenex.cavagrande.objects;

import android.view.View;

import org.json.JSONObject;

/**
 * Base of every list row. Subclasses read their own fields from the JSON. A TypedArrayAdapter
 * shows a row through the three view methods, which do nothing until a subclass overrides them.
 */
public abstract class ListItem {

	public ListItem(JSONObject json) {
	}

	/**
	 * For rows built in code; type names the kind of row, such as "games".
	 */
	public ListItem(String type) {
	}

	public static String defaultType() {
		return "item";
	}

	/**
	 * The JSON names the subclass reads.
	 */
	protected abstract String[] getKeys();

	/**
	 * The layout TypedArrayAdapter inflates for this row.
	 */
	public int getLayoutId(int position) {
		return 0;
	}

	public Object createViewHolder(View row, int position) {
		return row;
	}

	public void bindViewHolder(Object holder, int position) {
	}
}
