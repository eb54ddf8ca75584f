/*
 * Holds boolean resource ids as int constants. Each one is a compile-time constant, so the
 * compiler copies its value into every class that reads it, and a changed value reaches those
 * classes only after they are recompiled.
 */
package com.brirenex.cavagrande;

public final class BoolResources {
	/** The abc_action_bar_embed_tabs. */
	public static final int abc_action_bar_embed_tabs = 0x7f070000;

	/** The abc_action_bar_embed_tabs_pre_jb. */
	public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f070001;

	/** The abc_action_bar_expanded_action_views_exclusive. */
	public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f070002;

	/** The abc_config_actionMenuItemAllCaps. */
	public static final int abc_config_actionMenuItemAllCaps = 0x7f070003;

	/** The abc_config_allowActionMenuItemTextWithIcon. */
	public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f070004;

	/** The abc_config_showMenuShortcutsWhenKeyboardPresent. */
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f070005;
	/**
	 * The default_circle_indicator_centered. Its value is one above
	 * abc_config_showMenuShortcutsWhenKeyboardPresent, and the default_ entries after it keep
	 * counting up by one to the end of the class.
	 */
	public static final int default_circle_indicator_centered = 0x7f070006;

	/** The default_circle_indicator_snap. */
	public static final int default_circle_indicator_snap = 0x7f070007;

	/** The default_line_indicator_centered. */
	public static final int default_line_indicator_centered = 0x7f070008;

	/** The default_title_indicator_selected_bold. */
	public static final int default_title_indicator_selected_bold = 0x7f070009;

	/** The default_underline_indicator_fades. */
	public static final int default_underline_indicator_fades = 0x7f07000a;
}
