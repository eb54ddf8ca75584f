/*
 * Holds colour resource ids as int constants. The abc_, material, com_facebook_, default_
 * indicator, tab_host and vpi__ families sit side by side. Each field is a compile-time constant,
 * so the compiler copies its value into each class that reads it, and a changed value only takes
 * effect there after that class is recompiled. Declaration order does not follow value order: the
 * vpi__ entries come first with values near the top of the range, and the abc_ selector entries
 * come last with the highest values. A new constant therefore has to be checked against every
 * value in the class, not only against its neighbours.
 */
package com.brirenex.cavagrande;

/**
 * Color resource ids.
 */
public final class ColorResources {

	/** The vpi__background_holo_dark. */
	public static final int vpi__background_holo_dark = 0x7f080066;

	/** The vpi__background_holo_light. */
	public static final int vpi__background_holo_light = 0x7f080067;

	/** The vpi__bright_foreground_disabled_holo_dark. */
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080068;

	/** The vpi__bright_foreground_disabled_holo_light. */
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f080069;

	/** The vpi__bright_foreground_holo_dark. */
	public static final int vpi__bright_foreground_holo_dark = 0x7f08006a;

	/** The vpi__bright_foreground_holo_light. */
	public static final int vpi__bright_foreground_holo_light = 0x7f08006b;

	/** The vpi__bright_foreground_inverse_holo_dark. */
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f08006c;

	/** The vpi__bright_foreground_inverse_holo_light. */
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f08006d;

	/** The abc_input_method_navigation_guard. */
	public static final int abc_input_method_navigation_guard = 0x7f080000;

	/** The abc_search_url_text_normal. */
	public static final int abc_search_url_text_normal = 0x7f080001;

	/** The abc_search_url_text_pressed. */
	public static final int abc_search_url_text_pressed = 0x7f080002;

	/** The abc_search_url_text_selected. */
	public static final int abc_search_url_text_selected = 0x7f080003;

	/** The accent_material_dark. */
	public static final int accent_material_dark = 0x7f080004;

	/** The accent_material_light. */
	public static final int accent_material_light = 0x7f080005;

	/** The actionbar_color. */
	public static final int actionbar_color = 0x7f080006;

	/** The actionbar_text. */
	public static final int actionbar_text = 0x7f080007;

	/** The background_floating_material_dark. */
	public static final int background_floating_material_dark = 0x7f08000a;

	/** The background_floating_material_light. */
	public static final int background_floating_material_light = 0x7f08000b;

	/** The background_material_dark. */
	public static final int background_material_dark = 0x7f08000f;

	/** The background_material_light. */
	public static final int background_material_light = 0x7f080010;

	/** The bright_foreground_disabled_material_dark. */
	public static final int bright_foreground_disabled_material_dark = 0x7f080012;

	/** The bright_foreground_disabled_material_light. */
	public static final int bright_foreground_disabled_material_light = 0x7f080013;

	/** The bright_foreground_inverse_material_dark. */
	public static final int bright_foreground_inverse_material_dark = 0x7f080014;

	/** The bright_foreground_inverse_material_light. */
	public static final int bright_foreground_inverse_material_light = 0x7f080015;

	/** The bright_foreground_material_dark. */
	public static final int bright_foreground_material_dark = 0x7f080016;

	/** The bright_foreground_material_light. */
	public static final int bright_foreground_material_light = 0x7f080017;

	/** The button_material_dark. */
	public static final int button_material_dark = 0x7f080018;

	/** The button_material_light. */
	public static final int button_material_light = 0x7f080019;

	/** The com_facebook_blue. */
	public static final int com_facebook_blue = 0x7f08001a;

	/** The com_facebook_button_background_color. */
	public static final int com_facebook_button_background_color = 0x7f08001b;

	/** The com_facebook_button_background_color_disabled. */
	public static final int com_facebook_button_background_color_disabled = 0x7f08001c;

	/** The com_facebook_button_background_color_pressed. */
	public static final int com_facebook_button_background_color_pressed = 0x7f08001d;

	/** The com_facebook_button_like_background_color_selected. */
	public static final int com_facebook_button_like_background_color_selected = 0x7f08001e;

	/** The com_facebook_button_login_silver_background_color. */
	public static final int com_facebook_button_login_silver_background_color = 0x7f08001f;

	/** The com_facebook_button_login_silver_background_color_pressed. */
	public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f080020;

	/** The com_facebook_button_send_background_color. */
	public static final int com_facebook_button_send_background_color = 0x7f080021;

	/** The com_facebook_button_send_background_color_pressed. */
	public static final int com_facebook_button_send_background_color_pressed = 0x7f080022;

	/** The com_facebook_likeboxcountview_border_color. */
	public static final int com_facebook_likeboxcountview_border_color = 0x7f080023;

	/** The com_facebook_likeboxcountview_text_color. */
	public static final int com_facebook_likeboxcountview_text_color = 0x7f080024;

	/** The com_facebook_likeview_text_color. */
	public static final int com_facebook_likeview_text_color = 0x7f080025;

	/** The com_facebook_share_button_text_color. */
	public static final int com_facebook_share_button_text_color = 0x7f080026;
	/**
	 * The default_circle_indicator_fill_color. From here the default_ indicator colours climb by
	 * one per field up to 0x7f08003a and run straight on into the dim_ entries at 0x7f08003b. A
	 * constant added inside this run cannot take the next free-looking value without clashing with
	 * an existing field.
	 */
	public static final int default_circle_indicator_fill_color = 0x7f080032;

	/** The default_circle_indicator_page_color. */
	public static final int default_circle_indicator_page_color = 0x7f080033;

	/** The default_circle_indicator_stroke_color. */
	public static final int default_circle_indicator_stroke_color = 0x7f080034;

	/** The default_line_indicator_selected_color. */
	public static final int default_line_indicator_selected_color = 0x7f080035;

	/** The default_line_indicator_unselected_color. */
	public static final int default_line_indicator_unselected_color = 0x7f080036;

	/** The default_title_indicator_footer_color. */
	public static final int default_title_indicator_footer_color = 0x7f080037;

	/** The default_title_indicator_selected_color. */
	public static final int default_title_indicator_selected_color = 0x7f080038;

	/** The default_title_indicator_text_color. */
	public static final int default_title_indicator_text_color = 0x7f080039;

	/** The default_underline_indicator_selected_color. */
	public static final int default_underline_indicator_selected_color = 0x7f08003a;

	/** The dim_foreground_disabled_material_dark. */
	public static final int dim_foreground_disabled_material_dark = 0x7f08003b;

	/** The dim_foreground_disabled_material_light. */
	public static final int dim_foreground_disabled_material_light = 0x7f08003c;

	/** The dim_foreground_material_dark. */
	public static final int dim_foreground_material_dark = 0x7f08003d;

	/** The dim_foreground_material_light. */
	public static final int dim_foreground_material_light = 0x7f08003e;

	/** The highlighted_text_material_dark. */
	public static final int highlighted_text_material_dark = 0x7f080041;

	/** The highlighted_text_material_light. */
	public static final int highlighted_text_material_light = 0x7f080042;

	/** The hint_foreground_material_dark. */
	public static final int hint_foreground_material_dark = 0x7f080043;

	/** The hint_foreground_material_light. */
	public static final int hint_foreground_material_light = 0x7f080044;

	/** The link_text_material_dark. */
	public static final int link_text_material_dark = 0x7f080046;

	/** The link_text_material_light. */
	public static final int link_text_material_light = 0x7f080047;

	/** The material_blue_grey_800. */
	public static final int material_blue_grey_800 = 0x7f080048;

	/** The material_blue_grey_900. */
	public static final int material_blue_grey_900 = 0x7f080049;

	/** The material_blue_grey_950. */
	public static final int material_blue_grey_950 = 0x7f08004a;

	/** The material_deep_teal_200. */
	public static final int material_deep_teal_200 = 0x7f08004b;

	/** The material_deep_teal_500. */
	public static final int material_deep_teal_500 = 0x7f08004c;

	/** The primary_dark_material_dark. */
	public static final int primary_dark_material_dark = 0x7f08004f;

	/** The primary_dark_material_light. */
	public static final int primary_dark_material_light = 0x7f080050;

	/** The primary_material_dark. */
	public static final int primary_material_dark = 0x7f080051;

	/** The primary_material_light. */
	public static final int primary_material_light = 0x7f080052;

	/** The primary_text_default_material_dark. */
	public static final int primary_text_default_material_dark = 0x7f080053;

	/** The primary_text_default_material_light. */
	public static final int primary_text_default_material_light = 0x7f080054;

	/** The primary_text_disabled_material_dark. */
	public static final int primary_text_disabled_material_dark = 0x7f080055;

	/** The primary_text_disabled_material_light. */
	public static final int primary_text_disabled_material_light = 0x7f080056;

	/** The ripple_material_dark. */
	public static final int ripple_material_dark = 0x7f080058;

	/** The ripple_material_light. */
	public static final int ripple_material_light = 0x7f080059;

	/** The secondary_text_default_material_dark. */
	public static final int secondary_text_default_material_dark = 0x7f08005a;

	/** The secondary_text_default_material_light. */
	public static final int secondary_text_default_material_light = 0x7f08005b;

	/** The secondary_text_disabled_material_dark. */
	public static final int secondary_text_disabled_material_dark = 0x7f08005c;

	/** The secondary_text_disabled_material_light. */
	public static final int secondary_text_disabled_material_light = 0x7f08005d;

	/** The switch_thumb_normal_material_dark. */
	public static final int switch_thumb_normal_material_dark = 0x7f080062;

	/** The switch_thumb_normal_material_light. */
	public static final int switch_thumb_normal_material_light = 0x7f080063;

	/** The tab_host_backgrouund_color. */
	public static final int tab_host_backgrouund_color = 0x7f080064;

	/**
	 * The tab_host_selected_background_color. Its value sits just below vpi__background_holo_dark,
	 * which is declared at the top of the class. The abc_ entries declared after it jump ahead to
	 * 0x7f08007b. This is another place where the order of the fields tells nothing about their
	 * values.
	 */
	public static final int tab_host_selected_background_color = 0x7f080065;

	/** The abc_background_cache_hint_selector_material_dark. */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f08007b;

	/** The abc_background_cache_hint_selector_material_light. */
	public static final int abc_background_cache_hint_selector_material_light = 0x7f08007c;

	/** The abc_primary_text_disable_only_material_dark. */
	public static final int abc_primary_text_disable_only_material_dark = 0x7f08007d;

	/** The abc_primary_text_disable_only_material_light. */
	public static final int abc_primary_text_disable_only_material_light = 0x7f08007e;

	/** The abc_primary_text_material_dark. */
	public static final int abc_primary_text_material_dark = 0x7f08007f;

	/** The abc_primary_text_material_light. */
	public static final int abc_primary_text_material_light = 0x7f080080;

	/** The abc_search_url_text. */
	public static final int abc_search_url_text = 0x7f080081;

	/** The abc_secondary_text_material_dark. */
	public static final int abc_secondary_text_material_dark = 0x7f080082;

	/** The abc_secondary_text_material_light. */
	public static final int abc_secondary_text_material_light = 0x7f080083;
}
