/*
 * Maps each style and theme name to its int ID for Android style lookups; the 24 values run
 * without a gap from 2131361792 to 2131361815. Names are listed in character-code order, so
 * AppBaseTheme and AppTheme, which start with capitals, come first. dialogWindowAnim precedes
 * dialog_style because an uppercase W sorts before the underscore.
 */
package com.dortevel.daojia;

public final class R$style {
	public static final int AppBaseTheme = 2131361792;
	public static final int AppTheme = 2131361793;
	public static final int arrow_item_right_gray_style = 2131361811;
	public static final int cbox_switch_style = 2131361815;
	/**
	 * dialog_style is 2131361794, one below dialogWindowAnim at 2131361795, the reverse of their
	 * listed order.
	 */
	public static final int dialogWindowAnim = 2131361795;
	public static final int dialog_style = 2131361794;
	public static final int edit_default_style = 2131361812;
	public static final int image_portrait_style = 2131361806;
	public static final int item_register_edit_style = 2131361804;
	public static final int item_single_white_style = 2131361808;
	public static final int line_horizontal_gray_style = 2131361798;
	public static final int line_horizontal_mine_style = 2131361800;
	public static final int line_horizontal_whit_style = 2131361799;
	public static final int line_vertical_gray_style = 2131361801;
	public static final int line_vertical_gray_style_dotted = 2131361802;
	public static final int list_style = 2131361796;
	public static final int popuwindow_view_amin = 2131361813;
	public static final int radio_btn_main_style = 2131361805;
	public static final int round_image_view_style = 2131361803;
	public static final int txt_default_style = 2131361814;
	public static final int txt_mine_style = 2131361807;
	public static final int txt_userinfo_left_style = 2131361809;
	public static final int txt_userinfo_right_style = 2131361810;
	public static final int view_title_view_style = 2131361797;
}
