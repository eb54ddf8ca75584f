package com.brirenex.cavagrande;

/**
 * Layouts of the list fragments.
 */
public final class ListLayoutRes {

    /**
     * Footer of every list: ProgressBar loading_list and TextView status_list.
     */
    public static final int footer_list = R.layout.footer_list;
}
