/*
 * Holds dimension resource ids as int compile-time constants, which are copied into each class
 * that reads them, so changed values need those callers recompiled. Value order and declaration
 * order differ. The com_facebook_likeview and share_button run is declared before the lower-valued
 * com_facebook_likeboxcountview run, and the abc_ block, which holds the lowest values, is
 * declared in the middle. The last statement declares two constants at once. topRoundNo is one
 * above topRound, and bottomRoundNo is one above bottomRound, even though the two share a single
 * declaration.
 */
package com.brirenex.cavagrande;

/**
 * Dimension resource ids.
 */
public final class DimenResources {
	/** The com_facebook_likeview_edge_padding. */
	public static final int com_facebook_likeview_edge_padding = 0x7f090035;

	/** The com_facebook_likeview_internal_padding. */
	public static final int com_facebook_likeview_internal_padding = 0x7f090036;

	/** The com_facebook_likeview_text_size. */
	public static final int com_facebook_likeview_text_size = 0x7f090037;
	/**
	 * The com_facebook_profilepictureview_preset_size_large. It continues the run that starts at
	 * com_facebook_likeview_edge_padding and ends at com_facebook_tooltip_horizontal_padding. The
	 * likeboxcountview constants declared after it hold the lower values just before that run.
	 */
	public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090038;

	/** The com_facebook_profilepictureview_preset_size_normal. */
	public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f090039;

	/** The com_facebook_profilepictureview_preset_size_small. */
	public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09003a;

	/** The com_facebook_share_button_compound_drawable_padding. */
	public static final int com_facebook_share_button_compound_drawable_padding = 0x7f09003b;

	/** The com_facebook_share_button_padding_bottom. */
	public static final int com_facebook_share_button_padding_bottom = 0x7f09003c;

	/** The com_facebook_share_button_padding_left. */
	public static final int com_facebook_share_button_padding_left = 0x7f09003d;

	/** The com_facebook_share_button_padding_right. */
	public static final int com_facebook_share_button_padding_right = 0x7f09003e;

	/** The com_facebook_share_button_padding_top. */
	public static final int com_facebook_share_button_padding_top = 0x7f09003f;

	/** The com_facebook_share_button_text_size. */
	public static final int com_facebook_share_button_text_size = 0x7f090040;

	/** The com_facebook_tooltip_horizontal_padding. */
	public static final int com_facebook_tooltip_horizontal_padding = 0x7f090041;

	/** The com_facebook_likeboxcountview_border_radius. */
	public static final int com_facebook_likeboxcountview_border_radius = 0x7f09002f;

	/** The com_facebook_likeboxcountview_border_width. */
	public static final int com_facebook_likeboxcountview_border_width = 0x7f090030;

	/** The com_facebook_likeboxcountview_caret_height. */
	public static final int com_facebook_likeboxcountview_caret_height = 0x7f090031;

	/** The com_facebook_likeboxcountview_caret_width. */
	public static final int com_facebook_likeboxcountview_caret_width = 0x7f090032;

	/** The com_facebook_likeboxcountview_text_padding. */
	public static final int com_facebook_likeboxcountview_text_padding = 0x7f090033;

	/** The com_facebook_likeboxcountview_text_size. */
	public static final int com_facebook_likeboxcountview_text_size = 0x7f090034;

	/** The default_circle_indicator_radius. */
	public static final int default_circle_indicator_radius = 0x7f090042;

	/** The default_circle_indicator_stroke_width. */
	public static final int default_circle_indicator_stroke_width = 0x7f090043;

	/** The default_line_indicator_gap_width. */
	public static final int default_line_indicator_gap_width = 0x7f090044;

	/** The default_line_indicator_line_width. */
	public static final int default_line_indicator_line_width = 0x7f090045;

	/** The default_line_indicator_stroke_width. */
	public static final int default_line_indicator_stroke_width = 0x7f090046;

	/** The default_title_indicator_clip_padding. */
	public static final int default_title_indicator_clip_padding = 0x7f090047;

	/** The default_title_indicator_footer_indicator_height. */
	public static final int default_title_indicator_footer_indicator_height = 0x7f090048;

	/** The default_title_indicator_footer_indicator_underline_padding. */
	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f090049;

	/** The default_title_indicator_footer_line_height. */
	public static final int default_title_indicator_footer_line_height = 0x7f09004a;

	/** The default_title_indicator_footer_padding. */
	public static final int default_title_indicator_footer_padding = 0x7f09004b;

	/** The default_title_indicator_text_size. */
	public static final int default_title_indicator_text_size = 0x7f09004c;

	/** The default_title_indicator_title_padding. */
	public static final int default_title_indicator_title_padding = 0x7f09004d;

	/** The default_title_indicator_top_padding. */
	public static final int default_title_indicator_top_padding = 0x7f09004e;

	/** The abc_action_bar_default_height_material. */
	public static final int abc_action_bar_default_height_material = 0x7f090000;

	/** The abc_action_bar_default_padding_material. */
	public static final int abc_action_bar_default_padding_material = 0x7f090001;

	/** The abc_action_bar_icon_vertical_padding_material. */
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090002;

	/** The abc_action_bar_progress_bar_size. */
	public static final int abc_action_bar_progress_bar_size = 0x7f090003;

	/** The abc_action_bar_stacked_max_height. */
	public static final int abc_action_bar_stacked_max_height = 0x7f090004;

	/** The abc_action_bar_stacked_tab_max_width. */
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f090005;

	/** The abc_action_bar_subtitle_bottom_margin_material. */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090006;

	/** The abc_action_bar_subtitle_top_margin_material. */
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090007;

	/** The abc_action_button_min_height_material. */
	public static final int abc_action_button_min_height_material = 0x7f090008;

	/** The abc_action_button_min_width_material. */
	public static final int abc_action_button_min_width_material = 0x7f090009;

	/** The abc_action_button_min_width_overflow_material. */
	public static final int abc_action_button_min_width_overflow_material = 0x7f09000a;

	/** The abc_config_prefDialogWidth. */
	public static final int abc_config_prefDialogWidth = 0x7f09000b;

	/** The abc_control_inset_material. */
	public static final int abc_control_inset_material = 0x7f09000c;

	/** The abc_control_padding_material. */
	public static final int abc_control_padding_material = 0x7f09000d;

	/** The abc_dropdownitem_icon_width. */
	public static final int abc_dropdownitem_icon_width = 0x7f09000e;

	/** The abc_dropdownitem_text_padding_left. */
	public static final int abc_dropdownitem_text_padding_left = 0x7f09000f;

	/** The abc_dropdownitem_text_padding_right. */
	public static final int abc_dropdownitem_text_padding_right = 0x7f090010;

	/** The abc_panel_menu_list_width. */
	public static final int abc_panel_menu_list_width = 0x7f090011;

	/** The abc_search_view_preferred_width. */
	public static final int abc_search_view_preferred_width = 0x7f090012;

	/** The abc_search_view_text_min_width. */
	public static final int abc_search_view_text_min_width = 0x7f090013;

	/** The abc_text_size_body_1_material. */
	public static final int abc_text_size_body_1_material = 0x7f090014;

	/** The abc_text_size_body_2_material. */
	public static final int abc_text_size_body_2_material = 0x7f090015;

	/** The abc_text_size_button_material. */
	public static final int abc_text_size_button_material = 0x7f090016;

	/** The abc_text_size_caption_material. */
	public static final int abc_text_size_caption_material = 0x7f090017;

	/** The abc_text_size_display_1_material. */
	public static final int abc_text_size_display_1_material = 0x7f090018;

	/** The abc_text_size_display_2_material. */
	public static final int abc_text_size_display_2_material = 0x7f090019;

	/** The abc_text_size_display_3_material. */
	public static final int abc_text_size_display_3_material = 0x7f09001a;

	/** The abc_text_size_display_4_material. */
	public static final int abc_text_size_display_4_material = 0x7f09001b;

	/** The abc_text_size_headline_material. */
	public static final int abc_text_size_headline_material = 0x7f09001c;

	/** The abc_text_size_large_material. */
	public static final int abc_text_size_large_material = 0x7f09001d;

	/** The abc_text_size_medium_material. */
	public static final int abc_text_size_medium_material = 0x7f09001e;

	/** The abc_text_size_menu_material. */
	public static final int abc_text_size_menu_material = 0x7f09001f;

	/** The abc_text_size_small_material. */
	public static final int abc_text_size_small_material = 0x7f090020;

	/** The abc_text_size_subhead_material. */
	public static final int abc_text_size_subhead_material = 0x7f090021;

	/** The abc_text_size_subtitle_material_toolbar. */
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f090022;

	/** The abc_text_size_title_material. */
	public static final int abc_text_size_title_material = 0x7f090023;

	/** The abc_text_size_title_material_toolbar. */
	public static final int abc_text_size_title_material_toolbar = 0x7f090024;

	/** The bottom round. */
	public static final int bottomRound = 0x7f09002d;

	/** The disabled_alpha_material_dark. */
	public static final int disabled_alpha_material_dark = 0x7f090053;

	/** The disabled_alpha_material_light. */
	public static final int disabled_alpha_material_light = 0x7f090054;

	/** The height_head_item. */
	public static final int height_head_item = 0x7f090055;

	/** The height_head_item_stretch. */
	public static final int height_head_item_stretch = 0x7f090056;

	/** The top round. */
	public static final int topRound = 0x7f09006e;

	/** The dialog_fixed_width_major. */
	public static final int dialog_fixed_width_major = 0x7f090051;

	/** The dialog_fixed_width_minor. */
	public static final int dialog_fixed_width_minor = 0x7f090052;

	/** The dialog_fixed_height_major. */
	public static final int dialog_fixed_height_major = 0x7f09004f;

	/** The dialog_fixed_height_minor. */
	public static final int dialog_fixed_height_minor = 0x7f090050;

	/** The item_touch_helper_max_drag_scroll_per_frame. */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f09005c;

	/** The neg_height_head_item. */
	public static final int neg_height_head_item = 0x7f090060;

	/** The tab_host_radius. */
	public static final int tab_host_radius = 0x7f09006d;

	/** The top round/bottom round. */
	public static final int topRoundNo = 0x7f09006f, bottomRoundNo = 0x7f09002e;

}
