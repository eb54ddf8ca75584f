/*
 * Names two int constants: one set by a hexadecimal literal, one copied from
 * R.layout.activity_view_pager.
 */
package com.brirenex.cavagrande;

public final class LayoutRes {

    public static final int main = 0x7f0f0000;

    public static final int activity_view_pager = R.layout.activity_view_pager;
}
