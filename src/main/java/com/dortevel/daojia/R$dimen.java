/*
 * Maps each dimension resource name to its int ID for Android resource lookups; the 39 values run
 * without a gap from 2131230720 to 2131230758. The names are sorted as text, so
 * activity_margin_120 is listed before activity_margin_15, while the values follow a separate
 * order.
 */
package com.dortevel.daojia;

public final class R$dimen {
	/**
	 * activity_horizontal_margin and activity_vertical_margin take the two lowest values,
	 * 2131230720 and 2131230721. The activity_margin_ entries then start with activity_margin_08
	 * (2131230722) and activity_margin_5 (2131230723). From there they climb by suffix, from
	 * activity_margin_10 at 2131230724 to activity_margin_240 at 2131230745.
	 */
	public static final int activity_horizontal_margin = 2131230720;
	public static final int activity_margin_08 = 2131230722;
	public static final int activity_margin_10 = 2131230724;
	public static final int activity_margin_12 = 2131230725;
	public static final int activity_margin_120 = 2131230741;
	public static final int activity_margin_140 = 2131230742;
	public static final int activity_margin_15 = 2131230726;
	public static final int activity_margin_180 = 2131230743;
	public static final int activity_margin_20 = 2131230727;
	public static final int activity_margin_200 = 2131230744;
	public static final int activity_margin_240 = 2131230745;
	public static final int activity_margin_25 = 2131230728;
	public static final int activity_margin_30 = 2131230729;
	public static final int activity_margin_35 = 2131230730;
	public static final int activity_margin_40 = 2131230731;
	public static final int activity_margin_45 = 2131230732;
	public static final int activity_margin_5 = 2131230723;
	public static final int activity_margin_50 = 2131230733;
	public static final int activity_margin_55 = 2131230734;
	public static final int activity_margin_60 = 2131230735;
	public static final int activity_margin_65 = 2131230736;
	public static final int activity_margin_70 = 2131230737;
	public static final int activity_margin_80 = 2131230738;
	public static final int activity_margin_85 = 2131230739;
	public static final int activity_margin_90 = 2131230740;
	public static final int activity_padding_10 = 2131230746;
	public static final int activity_padding_5 = 2131230747;
	public static final int activity_vertical_margin = 2131230721;
	public static final int checkbox_width = 2131230758;
	public static final int font_size_20 = 2131230754;
	public static final int font_size_22 = 2131230755;
	public static final int font_size_24 = 2131230756;
	/**
	 * The five word-named font sizes run from 2131230748 to 2131230752 in the order big, middle,
	 * normal, little, least. title_bar_heigth follows at 2131230753, then font_size_20, _22 and
	 * _24 at 2131230754 to 2131230756.
	 */
	public static final int font_size_big = 2131230748;
	public static final int font_size_least = 2131230752;
	public static final int font_size_little = 2131230751;
	public static final int font_size_middle = 2131230749;
	public static final int font_size_normal = 2131230750;
	public static final int radio_group_height = 2131230757;
	public static final int title_bar_heigth = 2131230753;
}
