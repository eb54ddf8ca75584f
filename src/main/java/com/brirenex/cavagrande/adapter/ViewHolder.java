/*
 * Tags a row view with its item holder, plus the view type and row kind it was built for, so
 * differs can reject mismatched recycling.
 */
package com.brirenex.cavagrande.adapter;

public class ViewHolder {
	public Object view;
	public int viewType = 0;
	boolean dropDown = false;

	public boolean differs(int viewType, boolean dropDownView) {
		return (this.viewType != viewType) || dropDown != dropDownView;
	}
}
