/*
 * Holds named public int constants and nothing else. The block of decimal literals is listed
 * alphabetically by name, and two hexadecimal fields close the class. Every field is static final
 * and set by a literal, so it is a compile-time constant. Such constants can be case labels in a
 * switch, and their values are copied into the classes that read them. A changed value therefore
 * takes effect there only after those classes are recompiled.
 */
package com.brirenex.cavagrande;

/**
 * Final with no declared constructor, so it cannot be subclassed but can still be instantiated
 * through the implicit public constructor; such an instance holds no state.
 */
public final class ViewIds {

    /**
     * Names are alphabetical but values are not: action_bar is 2131361904 while the next name,
     * action_bar_activity_content, is 2131361792, which equals 0x7f0a0000 and is the smallest
     * value in the class.
     */
    public static final int action_bar = 2131361904;
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361903;
    public static final int action_bar_root = 2131361899;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle = 2131361886;
    public static final int action_bar_title = 2131361885;
    public static final int action_context_bar = 2131361905;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter = 2131361795;
    public static final int action_mode_bar = 2131361901;
    public static final int action_mode_bar_stub = 2131361900;
    public static final int action_mode_close_button = 2131361887;
    public static final int activity_chooser_view_content = 2131361888;
    public static final int alert_content = 2131361964;
    public static final int always = 2131361844;
    public static final int auto = 2131361851;
    public static final int beginning = 2131361838;
    public static final int blurred_image = 2131362156;
    public static final int bottom = 2131361857;
    public static final int box_count = 2131361876;
    public static final int button = 2131361877;
    public static final int center = 2131361880;
    public static final int checkbox = 2131361896;
    public static final int collapseActionView = 2131361845;
    /**
     * The seven com_facebook_ fields use the seven consecutive values 2131361980 to 2131361986,
     * each exactly once, in an order unrelated to their alphabetical listing.
     */
    public static final int com_facebook_body_frame = 2131361982;
    public static final int com_facebook_button_xout = 2131361984;
    public static final int com_facebook_fragment_container = 2131361980;
    public static final int com_facebook_login_activity_progress_bar = 2131361981;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361986;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131361985;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361983;
    /**
     * content_frame and content_frame1 are unrelated constants, 2131361797 and 2131362067, so the
     * trailing digit does not mean a neighbouring value.
     */
    public static final int content_frame = 2131361797;
    public static final int content_frame1 = 2131362067;
    public static final int decor_content_parent = 2131361902;
    public static final int default_activity_button = 2131361891;
    public static final int dialog = 2131361849;
    public static final int disableHome = 2131361831;
    public static final int dropdown = 2131361850;
    public static final int edit_query = 2131361906;
    public static final int end = 2131361839;
    public static final int expand_activities_button = 2131361889;
    public static final int expanded_menu = 2131361895;
    public static final int external_lay = 2131361963;
    public static final int fullitem = 2131361961;
    public static final int generic_txt = 2131362134;
    public static final int home = 2131361798;
    public static final int homeAsUp = 2131361832;
    public static final int icon = 2131361893;
    public static final int ifRoom = 2131361846;
    public static final int image = 2131361890;
    public static final int indicator = 2131362028;
    public static final int info = 2131362150;
    public static final int inline = 2131361879;
    public static final int item_touch_helper_previous_elevation = 2131361799;
    public static final int large = 2131361883;
    public static final int layout_main = 2131361975;
    public static final int left = 2131361881;
    public static final int listMode = 2131361828;
    /**
     * Values in the list_ group follow the string order of the names, not their numeric suffix:
     * list_1 is 2131361800, list_10 is 2131361801 and list_2 is 2131361802, so list_10 is not nine
     * above list_1.
     */
    public static final int list_1 = 2131361800;
    public static final int list_10 = 2131361801;
    public static final int list_2 = 2131361802;
    public static final int list_3 = 2131361803;
    public static final int list_4 = 2131361804;
    public static final int list_5 = 2131361805;
    public static final int list_6 = 2131361806;
    public static final int list_7 = 2131361807;
    public static final int list_8 = 2131361808;
    public static final int list_9 = 2131361809;
    public static final int list_item = 2131361892;
    public static final int load_btn = 2131361968;
    public static final int loading_list = 2131362001;
    public static final int messenger_send_button = 2131362154;
    public static final int middle = 2131361840;
    public static final int never = 2131361847;
    public static final int none = 2131361833;
    public static final int normal = 2131361829;
    public static final int normal_image = 2131362155;
    public static final int open_graph = 2131361873;
    public static final int page = 2131361874;
    public static final int pager = 2131362027;
    public static final int pager_container = 2131362026;
    public static final int progress_circular = 2131361812;
    public static final int progress_horizontal = 2131361813;
    public static final int radio = 2131361898;
    /**
     * radio0 through radio9 take the ten consecutive values 2131361814 to 2131361823, one per
     * digit; radio, radioGroup and radio_pirates lie outside that run.
     */
    public static final int radio0 = 2131361814;
    public static final int radio1 = 2131361815;
    public static final int radio2 = 2131361816;
    public static final int radio3 = 2131361817;
    public static final int radio4 = 2131361818;
    public static final int radio5 = 2131361819;
    public static final int radio6 = 2131361820;
    public static final int radio7 = 2131361821;
    public static final int radio8 = 2131361822;
    public static final int radio9 = 2131361823;
    public static final int radioGroup = 2131362068;
    public static final int radio_pirates = 2131362159;
    public static final int right = 2131361882;
    /**
     * The ten search_ fields, together with edit_query and submit_area, fill the twelve
     * consecutive values 2131361906 to 2131361917, each used once.
     */
    public static final int search_badge = 2131361908;
    public static final int search_bar = 2131361907;
    public static final int search_button = 2131361909;
    public static final int search_close_btn = 2131361914;
    public static final int search_edit_frame = 2131361910;
    public static final int search_go_btn = 2131361916;
    public static final int search_mag_icon = 2131361911;
    public static final int search_plate = 2131361912;
    public static final int search_src_text = 2131361913;
    public static final int search_voice_btn = 2131361917;
    public static final int shortcut = 2131361897;
    public static final int showCustom = 2131361834;
    public static final int showHome = 2131361835;
    public static final int showTitle = 2131361836;
    public static final int small = 2131361884;
    public static final int split_action_bar = 2131361824;
    public static final int standard = 2131361878;
    public static final int status_list = 2131362002;
    public static final int submit_area = 2131361915;
    public static final int tabMode = 2131361830;
    public static final int tabs = 2131361825;
    public static final int text = 2131361962;
    public static final int title = 2131361894;
    public static final int title_txt = 2131362021;
    public static final int top = 2131361858;
    public static final int triangle = 2131361855;
    public static final int underline = 2131361856;
    public static final int unknown = 2131361875;
    public static final int up = 2131361826;
    public static final int useHeight = 2131361852;
    public static final int useLogo = 2131361837;
    public static final int useWidth = 2131361853;
    public static final int view = 2131362025;
    public static final int view_pager = 2131361952;
    public static final int withText = 2131361848;
    public static final int wrap_content = 2131361854;

    /**
     * Written in hexadecimal: 0x7f0a0173 and 0x7f0a0172 are 2131362163 and 2131362162 in decimal,
     * just above the largest decimal value here, radio_pirates at 2131362159.
     */
    public static final int action_share = 0x7f0a0173;
    public static final int action_check_connection = 0x7f0a0172;
}
