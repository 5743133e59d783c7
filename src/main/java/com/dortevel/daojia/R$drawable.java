/*
 * Maps each drawable resource name to the int ID that Android drawable lookups take; images,
 * shapes and selectors are all addressed only by these numbers. The 170 values are consecutive
 * from 2130837504 to 2130837673 and rise by exactly one from each declaration to the next, so
 * listing order and value order agree. As compile-time constants, the numbers are copied into
 * every class that reads them, so callers must be rebuilt together with this class.
 */
package com.dortevel.daojia;

public final class R$drawable {
	/**
	 * The five _selector_example_ and _shape_example_ names come first because the underscore
	 * sorts before lowercase letters. _selector_example_gradient therefore holds the lowest value,
	 * 2130837504, and add_quantity_background starts the lettered names at 2130837509.
	 */
	public static final int _selector_example_gradient = 2130837504;
	public static final int _selector_example_radio_btn = 2130837505;
	public static final int _selector_example_solid = 2130837506;
	public static final int _shape_example_circular = 2130837507;
	public static final int _shape_example_rectangele = 2130837508;
	public static final int add_quantity_background = 2130837509;
	public static final int arrow_right_diver_shop = 2130837510;
	public static final int arrow_right_userinfo = 2130837511;
	public static final int bg_address_line = 2130837512;
	public static final int bg_btn_login = 2130837513;
	public static final int bg_btn_mine = 2130837514;
	public static final int bg_btn_reset_password = 2130837515;
	public static final int bg_cart_delete = 2130837516;
	public static final int bg_cart_no_data = 2130837517;
	public static final int bg_default = 2130837518;
	public static final int bg_default_login = 2130837519;
	public static final int bg_detail_line = 2130837520;
	public static final int bg_get_auth_code = 2130837521;
	public static final int bg_get_auth_code_ing = 2130837522;
	public static final int bg_login = 2130837523;
	public static final int bg_mine_default = 2130837524;
	public static final int bg_pay_success = 2130837525;
	public static final int bg_rice_currency = 2130837526;
	public static final int bg_whit_bottom = 2130837527;
	public static final int btn_add_selected = 2130837528;
	public static final int btn_add_unselect = 2130837529;
	public static final int btn_buy_background = 2130837530;
	public static final int btn_gray_bg = 2130837531;
	public static final int btn_red_bg = 2130837532;
	public static final int btn_reduce_selected = 2130837533;
	public static final int btn_reduce_unselect = 2130837534;
	public static final int cbox_switch_checked = 2130837535;
	public static final int cbox_switch_selector = 2130837536;
	public static final int cbox_switch_uncheck = 2130837537;
	public static final int checkbox_green_bg_checked = 2130837538;
	public static final int checkbox_green_bg_selector = 2130837539;
	public static final int checkbox_green_bg_unchecked = 2130837540;
	public static final int custom_divider = 2130837541;
	public static final int custom_toast_bg = 2130837542;
	public static final int detail_line = 2130837543;
	public static final int dialog_bg_wihte = 2130837544;
	public static final int dialog_blue_bg_checked = 2130837545;
	/**
	 * The dialog button drawables come in groups of three for left, right and single, each ending
	 * with its _selector entry. Left runs 2130837546 to 2130837548, right 2130837549 to
	 * 2130837551, and single 2130837552 to 2130837554.
	 */
	public static final int dialog_btn_left_bg_change = 2130837546;
	public static final int dialog_btn_left_bg_normal = 2130837547;
	public static final int dialog_btn_left_bg_selector = 2130837548;
	public static final int dialog_btn_right_bg_change = 2130837549;
	public static final int dialog_btn_right_bg_normal = 2130837550;
	public static final int dialog_btn_right_bg_selector = 2130837551;
	public static final int dialog_btn_single_bg_focuse = 2130837552;
	public static final int dialog_btn_single_bg_normal = 2130837553;
	public static final int dialog_btn_single_bg_selector = 2130837554;
	public static final int dialog_progress_bg = 2130837555;
	public static final int edit_white_bg_normal = 2130837556;
	public static final int express_bg_radius = 2130837557;
	public static final int ic_default = 2130837558;
	/**
	 * Because each entry adds one, an ID can be checked by counting. ic_launcher is the 56th name,
	 * so its value is 2130837504 plus 55, which is 2130837559.
	 */
	public static final int ic_launcher = 2130837559;
	public static final int ic_loading = 2130837560;
	public static final int icon_add_whit = 2130837561;
	public static final int icon_alipay = 2130837562;
	public static final int icon_arrow_right_selector = 2130837563;
	public static final int icon_back_white_left = 2130837564;
	public static final int icon_black_left = 2130837565;
	public static final int icon_clear = 2130837566;
	public static final int icon_clear_edit_name = 2130837567;
	public static final int icon_detail_banner = 2130837568;
	public static final int icon_down_express = 2130837569;
	public static final int icon_go_big_white_down = 2130837570;
	public static final int icon_go_big_white_left = 2130837571;
	public static final int icon_go_big_white_right = 2130837572;
	public static final int icon_left_back_detail = 2130837573;
	public static final int icon_left_back_detail_black = 2130837574;
	public static final int icon_less = 2130837575;
	public static final int icon_mine_about = 2130837576;
	public static final int icon_mine_cart = 2130837577;
	public static final int icon_mine_feedback = 2130837578;
	public static final int icon_mine_order = 2130837579;
	public static final int icon_mine_settings = 2130837580;
	public static final int icon_no_address = 2130837581;
	public static final int icon_null_radius = 2130837582;
	public static final int icon_pay_order_success = 2130837583;
	public static final int icon_plus = 2130837584;
	public static final int icon_radius = 2130837585;
	public static final int icon_required = 2130837586;
	public static final int icon_rice_currency = 2130837587;
	public static final int icon_right_share = 2130837588;
	public static final int icon_right_share_black = 2130837589;
	public static final int icon_rule = 2130837590;
	public static final int icon_wechat = 2130837591;
	public static final int image_browse_more = 2130837592;
	public static final int image_loading_0 = 2130837593;
	public static final int image_loading_1 = 2130837594;
	public static final int image_loading_2 = 2130837595;
	public static final int image_loading_3 = 2130837596;
	public static final int img_dot_default = 2130837597;
	public static final int img_dot_selected = 2130837598;
	public static final int img_order_delete = 2130837599;
	public static final int img_point_bule = 2130837600;
	public static final int img_point_white = 2130837601;
	public static final int img_portrait_default = 2130837602;
	public static final int img_search_bg = 2130837603;
	public static final int img_tag_red = 2130837604;
	public static final int img_tag_yellow = 2130837605;
	public static final int item_default_selector = 2130837606;
	public static final int item_white_selector = 2130837607;
	public static final int iv_progress_blue_bg = 2130837608;
	public static final int iv_scan_line = 2130837609;
	public static final int iv_welcome = 2130837610;
	public static final int iv_welcome_loading_bg = 2130837611;
	public static final int iv_welcome_loading_item = 2130837612;
	public static final int loading = 2130837613;
	public static final int point_background = 2130837614;
	public static final int pro_loading = 2130837615;
	public static final int progress_blue_bg = 2130837616;
	public static final int quantity_middle = 2130837617;
	public static final int qv_add_selector = 2130837618;
	public static final int qv_bg_selector = 2130837619;
	public static final int qv_btn_selector = 2130837620;
	public static final int qv_remove_selector = 2130837621;
	/**
	 * Most radio_main_ entries come as checked, selector and uncheck triples, such as home at
	 * 2130837626 to 2130837628 and mine at 2130837629 to 2130837631. cart and divebar have only
	 * checked and uncheck images, and shoppingcar has only a selector, at 2130837632.
	 */
	public static final int radio_main_cart_checked = 2130837622;
	public static final int radio_main_cart_uncheck = 2130837623;
	public static final int radio_main_divebar_checked = 2130837624;
	public static final int radio_main_divebar_uncheck = 2130837625;
	public static final int radio_main_home_checked = 2130837626;
	public static final int radio_main_home_selector = 2130837627;
	public static final int radio_main_home_uncheck = 2130837628;
	public static final int radio_main_mine_checked = 2130837629;
	public static final int radio_main_mine_selector = 2130837630;
	public static final int radio_main_mine_uncheck = 2130837631;
	public static final int radio_main_shoppingcar_selector = 2130837632;
	public static final int radiobtn_line_selected = 2130837633;
	public static final int radiobtn_selected = 2130837634;
	public static final int reduce_quantity_background = 2130837635;
	public static final int rice_bg_background = 2130837636;
	public static final int sale_return_line = 2130837637;
	public static final int selected_blue = 2130837638;
	public static final int selector_bg_title_btn = 2130837639;
	public static final int selector_point_white_blue_bg = 2130837640;
	public static final int selector_transparent_gray_20 = 2130837641;
	public static final int shape_bg_black_65 = 2130837642;
	public static final int shape_custom_toast_bg = 2130837643;
	public static final int shape_imageview_circle = 2130837644;
	public static final int shape_imageview_round = 2130837645;
	public static final int shape_pro_loading = 2130837646;
	public static final int shape_pro_loading_new = 2130837647;
	public static final int share_facebook = 2130837648;
	/**
	 * Each share_logo_ name is followed by its _selector variant one value higher, from
	 * share_logo_facebook at 2130837649 to share_logo_wechatmoments_selector at 2130837662. The
	 * plain share_ names without logo_ are separate IDs: 2130837648, and 2130837663 to 2130837667.
	 */
	public static final int share_logo_facebook = 2130837649;
	public static final int share_logo_facebook_selector = 2130837650;
	public static final int share_logo_friend = 2130837651;
	public static final int share_logo_friend_selector = 2130837652;
	public static final int share_logo_qq = 2130837653;
	public static final int share_logo_qq_selector = 2130837654;
	public static final int share_logo_sinaweibo = 2130837655;
	public static final int share_logo_sinaweibo_selector = 2130837656;
	public static final int share_logo_twitter = 2130837657;
	public static final int share_logo_twitter_selector = 2130837658;
	public static final int share_logo_wechat = 2130837659;
	public static final int share_logo_wechat_selector = 2130837660;
	public static final int share_logo_wechatmoments = 2130837661;
	public static final int share_logo_wechatmoments_selector = 2130837662;
	public static final int share_qq = 2130837663;
	public static final int share_sina = 2130837664;
	public static final int share_twitter = 2130837665;
	public static final int share_wechat = 2130837666;
	public static final int share_wechatmoments = 2130837667;
	public static final int tab_indicator = 2130837668;
	public static final int txt_home_stemp_search = 2130837669;
	public static final int vertical_gray_style = 2130837670;
	public static final int view_express_name_bg_radius = 2130837671;
	public static final int wheel_bg = 2130837672;
	/**
	 * wheel_bg and wheel_val close the range at 2130837672 and 2130837673.
	 */
	public static final int wheel_val = 2130837673;
}
