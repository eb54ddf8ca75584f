/*
 * Holds named public int constants and no methods or instance state. Most are decimal literals in
 * an alphabetical block; a shorter hexadecimal block follows, grouped under the file's own section
 * comments. Each field is static final and set by a literal, so it is a compile-time constant. The
 * compiler copies its value into every class that reads it, so a changed value reaches those
 * classes only after they are recompiled. Because the fields are constants, they can also serve as
 * case labels in a switch.
 */
package com.brirenex.cavagrande;

/**
 * Final with no declared constructor, so it cannot be subclassed, but Java's implicit public
 * constructor still allows an instance that carries no state.
 */
public final class StringRes {

    /**
     * In this decimal block names run alphabetically and values rise with them; 2131558405 equals
     * 0x7f0d0005, so these share their upper sixteen bits with the hexadecimal fields below.
     */
    public static final int abc_action_bar_home_description = 2131558405;
    public static final int abc_action_bar_home_description_format = 2131558406;
    public static final int abc_action_bar_home_subtitle_description_format = 2131558407;
    public static final int abc_action_bar_up_description = 2131558408;
    public static final int abc_action_menu_overflow_description = 2131558409;
    public static final int abc_action_mode_done = 2131558410;
    public static final int abc_activity_chooser_view_see_all = 2131558411;
    public static final int abc_activitychooserview_choose_application = 2131558412;
    public static final int abc_searchview_description_clear = 2131558413;
    public static final int abc_searchview_description_query = 2131558414;
    public static final int abc_searchview_description_search = 2131558415;
    public static final int abc_searchview_description_submit = 2131558416;
    public static final int abc_searchview_description_voice = 2131558417;
    public static final int abc_shareactionprovider_share_with = 2131558418;
    public static final int abc_shareactionprovider_share_with_application = 2131558419;
    public static final int abc_toolbar_collapse_description = 2131558420;
    /**
     * Neighbouring entries need not differ by one: the values jump here from 2131558420 to
     * 2131558460.
     */
    public static final int choose_image = 2131558460;
    public static final int com_facebook_image_download_unknown_error = 2131558464;
    public static final int com_facebook_internet_permission_error_message = 2131558465;
    public static final int com_facebook_internet_permission_error_title = 2131558466;
    public static final int com_facebook_like_button_liked = 2131558467;
    public static final int com_facebook_like_button_not_liked = 2131558468;
    public static final int com_facebook_loading = 2131558469;
    public static final int com_facebook_loginview_cancel_action = 2131558470;
    public static final int com_facebook_loginview_log_in_button = 2131558471;
    public static final int com_facebook_loginview_log_in_button_long = 2131558472;
    public static final int com_facebook_loginview_log_out_action = 2131558473;
    public static final int com_facebook_loginview_log_out_button = 2131558474;
    public static final int com_facebook_loginview_logged_in_as = 2131558475;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131558476;
    public static final int com_facebook_send_button_text = 2131558477;
    public static final int com_facebook_share_button_text = 2131558478;
    public static final int com_facebook_tooltip_default = 2131558479;
    public static final int drawer_close = 2131558566;
    public static final int drawer_open = 2131558567;
    public static final int kLoadMore = 2131558630;
    public static final int kLoading = 2131558631;
    public static final int kRetryForConnection = 2131558635;
    public static final int kRetryForError = 2131558636;
    public static final int lang = 2131558637;
    public static final int messenger_send_button_text = 2131558668;
    public static final int not_connected = 2131558694;
    public static final int pick_file = 2131558712;
    public static final int share = 2131558750;
    public static final int share_facebook = 2131558751;
    public static final int share_other = 2131558752;
    public static final int share_photo = 2131558753;
    public static final int share_title = 2131558754;
    public static final int share_twitter = 2131558756;
    public static final int take_photo = 2131558801;
    public static final int wrong_action = 2131558861;

    /**
     * APP INFO
     */
    public static final int app_name = 0x7f0d0024;

    /**
     * 0x7f0d0157 is 2131558743 in decimal, which falls between share (2131558750) and pick_file
     * (2131558712) and matches no decimal entry.
     */
    public static final int remove = 0x7f0d0157;

    /**
     * SHARE WITH
     */
    public static final int share_with = 0x7f0d0165;

    /**
     * This block is not sorted by value: x_y_ago at 0x7f0d01ce is listed before now at 0x7f0d012a,
     * which is smaller.
     */
    public static final int x_y_ago = 0x7f0d01ce;
    public static final int now = 0x7f0d012a;

    /**
     * In decimal these are 2131558633, 2131558634, 2131558632 and 2131558629; they fill gaps
     * around kLoadMore (2131558630) and kLoading (2131558631) without reusing either.
     */
    public static final int kNoContent = 0x7f0d00e9;
    public static final int kNoMoreContent = 0x7f0d00ea;
    public static final int kNoConnection = 0x7f0d00e8;
    public static final int kErrorContent = 0x7f0d00e5;
    public static final int needUpdate = 0x7f0d0119;
}
