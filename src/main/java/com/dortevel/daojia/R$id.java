/*
 * Maps each view ID name to the int that Android view lookup by ID compares against; the 260
 * values lie between 2131427328 and 2131427587. Unlike the drawable and layout classes, the values
 * do not follow the alphabetical listing. Related names often sit in runs of adjacent numbers, so
 * two names listed side by side can be far apart in value, and only the number matters at run
 * time.
 */
package com.dortevel.daojia;

public final class R$id {
	public static final int activity_userinfo_view_portrait = 2131427465;
	public static final int arrow = 2131427467;
	/**
	 * both, pullDownFromTop, pullUpFromBottom, circle and round hold the five lowest values,
	 * 2131427328 to 2131427332, ahead of every other ID. view_title follows at 2131427333.
	 */
	public static final int both = 2131427328;
	public static final int btn_cancel = 2131427344;
	public static final int btn_enter = 2131427346;
	public static final int btn_go = 2131427492;
	public static final int btn_login = 2131427481;
	public static final int btn_register = 2131427452;
	public static final int btn_reset = 2131427369;
	public static final int btn_rotate = 2131427345;
	public static final int btn_submit = 2131427500;
	public static final int cb_default_address = 2131427340;
	public static final int cb_use_rice_currency = 2131427363;
	public static final int cbox_all = 2131427497;
	public static final int cbox_select = 2131427502;
	public static final int circle = 2131427331;
	public static final int clipview = 2131427343;
	public static final int comment_praise_header_above = 2131427382;
	/**
	 * The custom_dialog_ IDs and dialog_relative form one run from 2131427533 to 2131427546. In
	 * value order it goes view_content, view_title, txt_title, txt_message, edit_input,
	 * view_custom, dialog_relative, view_listview, view_buttons, the three btn_ IDs, then
	 * view_progress and txt_progress.
	 */
	public static final int custom_dialog_btn_1 = 2131427542;
	public static final int custom_dialog_btn_2 = 2131427543;
	public static final int custom_dialog_btn_3 = 2131427544;
	public static final int custom_dialog_edit_input = 2131427537;
	public static final int custom_dialog_txt_message = 2131427536;
	public static final int custom_dialog_txt_progress = 2131427546;
	public static final int custom_dialog_view_buttons = 2131427541;
	public static final int custom_dialog_view_content = 2131427533;
	public static final int custom_dialog_view_custom = 2131427538;
	public static final int custom_dialog_view_listview = 2131427540;
	public static final int custom_dialog_view_progress = 2131427545;
	public static final int custom_dialog_view_title = 2131427534;
	/**
	 * custom_dialog_txt_title is listed after custom_dialog_view_title, not among the other txt_
	 * entries. Listing order has no effect, because lookups use only the value 2131427535.
	 */
	public static final int custom_dialog_txt_title = 2131427535;
	public static final int detail_dot_linear = 2131427376;
	public static final int detail_viewpager_top = 2131427375;
	public static final int dialog_relative = 2131427539;
	public static final int et_address_detail = 2131427339;
	/**
	 * et_authcode, txt_get_authcode, view_line3 and txt_confrim are adjacent at 2131427581 to
	 * 2131427584. They come right after txt_code_desc at 2131427579 and view_rel_code at
	 * 2131427580.
	 */
	public static final int et_authcode = 2131427581;
	public static final int et_content = 2131427458;
	public static final int et_express_no = 2131427457;
	public static final int et_feedback = 2131427368;
	public static final int et_name = 2131427336;
	public static final int et_nickname = 2131427366;
	/**
	 * et_password (2131427410) sits in a run from title_view at 2131427403 to pro_loading at
	 * 2131427417. That run also holds txt_phone_desc, view_rel_phone, img_del_phone, view_line1,
	 * txt_password_desc, view_rel_password, img_del_pwd, view_line2, txt_register, txt_forget_pwd,
	 * view_rel_login and txt_login.
	 */
	public static final int et_password = 2131427410;
	public static final int et_phone = 2131427337;
	public static final int grid_content = 2131427495;
	public static final int grid_tag = 2131427509;
	public static final int header_title = 2131427477;
	public static final int hvType = 2131427420;
	public static final int img_add = 2131427559;
	public static final int img_address_line = 2131427354;
	public static final int img_arrow = 2131427349;
	public static final int img_banner_cover = 2131427529;
	public static final int img_clear = 2131427367;
	public static final int img_cover_photo = 2131427503;
	public static final int img_del_phone = 2131427406;
	public static final int img_del_pwd = 2131427411;
	/**
	 * img_left, txt_title and img_right are 2131427389 to 2131427391. The _new variants, together
	 * with view_left, view_right, txt_left and txt_right, lie in a separate run from
	 * relative_parent_title at 2131427569 to txt_title2 at 2131427578.
	 */
	public static final int img_left = 2131427389;
	public static final int img_left_new = 2131427573;
	public static final int img_line = 2131427531;
	public static final int img_loading = 2131427474;
	public static final int img_more = 2131427400;
	public static final int img_no_data = 2131427491;
	public static final int img_portrait = 2131427466;
	public static final int img_reduce = 2131427558;
	public static final int img_right = 2131427391;
	public static final int img_right_new = 2131427576;
	public static final int item_btn_cancel = 2131427565;
	public static final int item_btn_female = 2131427567;
	public static final int item_btn_male = 2131427566;
	public static final int item_btn_select_photo = 2131427563;
	public static final int item_btn_take_photo = 2131427564;
	public static final int item_dialog_listview_img_check = 2131427508;
	public static final int item_dialog_listview_txt_name = 2131427507;
	public static final int list_address = 2131427461;
	public static final int list_detail = 2131427427;
	public static final int list_express = 2131427552;
	public static final int list_goods = 2131427355;
	public static final int list_order = 2131427560;
	public static final int list_order_goods = 2131427431;
	public static final int list_record = 2131427387;
	/**
	 * radiogroup_actions is 2131427554, and the three main_radio_btn_ IDs follow it: home at
	 * 2131427555, shoppingcar at 2131427556, mine at 2131427557. Their numeric order differs from
	 * the listed order of home, mine, shoppingcar.
	 */
	public static final int main_radio_btn_home = 2131427555;
	public static final int main_radio_btn_mine = 2131427557;
	public static final int main_radio_btn_shoppingcar = 2131427556;
	public static final int order_tab_viewpager = 2131427422;
	public static final int page_container = 2131427374;
	public static final int pop_layout = 2131427562;
	public static final int preview_view = 2131427459;
	public static final int pro_loading = 2131427417;
	public static final int pullDownFromTop = 2131427329;
	public static final int pullUpFromBottom = 2131427330;
	public static final int pull_refresh_view = 2131427370;
	public static final int pull_to_load_image = 2131427520;
	public static final int pull_to_load_progress = 2131427518;
	public static final int pull_to_load_text = 2131427519;
	/**
	 * The pull_to_ IDs run from 2131427513 to 2131427522. The footer progress and text come first,
	 * at 2131427513 and 2131427514, then the refresh text, progress and header. Next come
	 * pull_to_load_ progress, text and image, and last pull_to_refresh_image and updated_at.
	 */
	public static final int pull_to_refresh_footer_progress = 2131427513;
	public static final int pull_to_refresh_footer_text = 2131427514;
	public static final int pull_to_refresh_header = 2131427517;
	public static final int pull_to_refresh_image = 2131427521;
	public static final int pull_to_refresh_progress = 2131427516;
	public static final int pull_to_refresh_text = 2131427515;
	public static final int pull_to_refresh_updated_at = 2131427522;
	public static final int radio_btn_description = 2131427384;
	public static final int radio_btn_description_top = 2131427394;
	public static final int radio_btn_record = 2131427385;
	public static final int radio_btn_record_top = 2131427395;
	public static final int radio_group_actions = 2131427482;
	public static final int radiogroup_actions = 2131427554;
	public static final int radiogroup_head = 2131427383;
	public static final int radiogroup_head_top = 2131427393;
	public static final int radiogroup_title = 2131427421;
	public static final int relative_parent_title = 2131427569;
	public static final int round = 2131427332;
	public static final int scrollview = 2131427371;
	public static final int share_grid = 2131427528;
	/**
	 * share_type and share_name take 2131427523 and 2131427524. share_viewpager and share_grid
	 * follow at 2131427526 and 2131427528, with view_dialog_partent and view_slider between them.
	 */
	public static final int share_name = 2131427524;
	public static final int share_type = 2131427523;
	public static final int share_viewpager = 2131427526;
	public static final int src_pic = 2131427342;
	public static final int title_view = 2131427403;
	public static final int top_view = 2131427476;
	public static final int tv_common_custom_toast = 2131427547;
	/**
	 * The numbered txt_1 to txt_6 are not consecutive values (2131427356, 2131427358, 2131427433,
	 * 2131427437, 2131427440, 2131427442). Other IDs fall between them, so the suffix gives no
	 * offset to compute with.
	 */
	public static final int txt_1 = 2131427356;
	public static final int txt_2 = 2131427358;
	public static final int txt_3 = 2131427433;
	public static final int txt_4 = 2131427437;
	public static final int txt_5 = 2131427440;
	public static final int txt_6 = 2131427442;
	public static final int txt_about = 2131427487;
	public static final int txt_add = 2131427335;
	public static final int txt_add_cart = 2131427396;
	public static final int txt_address = 2131427353;
	public static final int txt_alipay = 2131427447;
	public static final int txt_banner = 2131427381;
	public static final int txt_btn_order = 2131427483;
	public static final int txt_btn_rice_currency = 2131427484;
	public static final int txt_btn_shipping_address = 2131427485;
	public static final int txt_button1 = 2131427445;
	public static final int txt_button2 = 2131427446;
	public static final int txt_buy = 2131427398;
	public static final int txt_cancel = 2131427530;
	public static final int txt_check_all = 2131427498;
	public static final int txt_code_desc = 2131427579;
	public static final int txt_confirm = 2131427532;
	public static final int txt_confrim = 2131427584;
	public static final int txt_content = 2131427510;
	public static final int txt_create = 2131427568;
	public static final int txt_create_time = 2131427511;
	public static final int txt_delete = 2131427504;
	public static final int txt_detail = 2131427449;
	public static final int txt_enter = 2131427553;
	public static final int txt_express_name = 2131427456;
	public static final int txt_express_name_desc = 2131427455;
	public static final int txt_feedback = 2131427489;
	public static final int txt_forget_pwd = 2131427414;
	public static final int txt_get_authcode = 2131427582;
	public static final int txt_goods_name = 2131427377;
	public static final int txt_goods_price = 2131427357;
	public static final int txt_goods_total_price = 2131427438;
	public static final int txt_home = 2131427450;
	public static final int txt_integral = 2131427361;
	public static final int txt_integral_desc = 2131427426;
	public static final int txt_integral_price = 2131427362;
	public static final int txt_left = 2131427571;
	public static final int txt_login = 2131427416;
	public static final int txt_logout = 2131427464;
	public static final int txt_market_price = 2131427379;
	public static final int txt_middle_des = 2131427494;
	public static final int txt_money = 2131427499;
	public static final int txt_name = 2131427351;
	public static final int txt_nick_name = 2131427479;
	public static final int txt_nickname = 2131427469;
	public static final int txt_order_create_time = 2131427430;
	public static final int txt_order_no = 2131427429;
	public static final int txt_password_desc = 2131427408;
	public static final int txt_payment = 2131427434;
	public static final int txt_phone = 2131427352;
	public static final int txt_phone_desc = 2131427404;
	public static final int txt_price = 2131427378;
	public static final int txt_price_desc = 2131427444;
	public static final int txt_quantity = 2131427506;
	public static final int txt_region = 2131427338;
	public static final int txt_register = 2131427413;
	public static final int txt_right = 2131427577;
	public static final int txt_rule = 2131427424;
	public static final int txt_save = 2131427341;
	public static final int txt_sex = 2131427471;
	public static final int txt_shipment = 2131427443;
	public static final int txt_shipment_price = 2131427359;
	public static final int txt_status = 2131427512;
	public static final int txt_submit = 2131427364;
	public static final int txt_title = 2131427390;
	public static final int txt_title2 = 2131427578;
	public static final int txt_total_price = 2131427365;
	public static final int txt_unit = 2131427505;
	public static final int txt_web_agreement = 2131427451;
	public static final int txt_wechat = 2131427448;
	public static final int view_about = 2131427486;
	public static final int view_above = 2131427392;
	public static final int view_actionbar = 2131427419;
	public static final int view_add = 2131427462;
	public static final int view_address = 2131427348;
	public static final int view_blank_page = 2131427490;
	public static final int view_bottom = 2131427347;
	public static final int view_check_all = 2131427496;
	public static final int view_content = 2131427372;
	public static final int view_delete = 2131427501;
	public static final int view_dialog_partent = 2131427525;
	public static final int view_displaynum = 2131427402;
	public static final int view_dot = 2131427401;
	public static final int view_download_img_icon = 2131427548;
	public static final int view_download_progress = 2131427551;
	public static final int view_download_txt_msg = 2131427550;
	public static final int view_download_txt_title = 2131427549;
	public static final int view_express_name = 2131427454;
	public static final int view_feedback = 2131427488;
	public static final int view_goods_price = 2131427436;
	public static final int view_header_title = 2131427388;
	public static final int view_integral_price = 2131427439;
	public static final int view_layout_action = 2131427480;
	public static final int view_layout_content = 2131427350;
	public static final int view_layout_integral = 2131427425;
	public static final int view_left = 2131427570;
	public static final int view_left_new = 2131427572;
	public static final int view_line = 2131427397;
	public static final int view_line1 = 2131427407;
	public static final int view_line2 = 2131427412;
	public static final int view_line3 = 2131427583;
	public static final int view_middle = 2131427493;
	public static final int view_nickname = 2131427468;
	public static final int view_order_detail = 2131427435;
	public static final int view_order_no = 2131427428;
	public static final int view_pager = 2131427399;
	public static final int view_parent = 2131427418;
	public static final int view_payment = 2131427432;
	public static final int view_phone = 2131427472;
	public static final int view_quantity = 2131427380;
	public static final int view_refresh = 2131427475;
	public static final int view_rel_blank = 2131427463;
	public static final int view_rel_code = 2131427580;
	public static final int view_rel_content = 2131427423;
	public static final int view_rel_login = 2131427415;
	public static final int view_rel_password = 2131427409;
	public static final int view_rel_phone = 2131427405;
	public static final int view_rel_user = 2131427478;
	public static final int view_rice_currency = 2131427360;
	public static final int view_right = 2131427575;
	public static final int view_right_new = 2131427574;
	public static final int view_sex = 2131427470;
	public static final int view_shipment_price = 2131427441;
	public static final int view_slider = 2131427527;
	public static final int view_title = 2131427333;
	public static final int view_top = 2131427373;
	public static final int view_transparent = 2131427561;
	/**
	 * The three wheel IDs are numbered province 2131427585, city 2131427586 and region 2131427587,
	 * the highest values in the class. The alphabetical listing puts city first.
	 */
	public static final int view_wheel_city = 2131427586;
	public static final int view_wheel_province = 2131427585;
	public static final int view_wheel_region = 2131427587;
	public static final int viewfinder_view = 2131427460;
	public static final int web_desc = 2131427386;
	public static final int web_view = 2131427453;
	public static final int webview_about = 2131427334;
	public static final int webview_html = 2131427473;
}
