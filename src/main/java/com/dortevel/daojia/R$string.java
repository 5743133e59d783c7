/*
 * Maps each string resource name to the int ID that Android text lookups take; the text itself
 * lives in the resources and is not visible here. The 302 values cover 2131296256 to 2131296557
 * without a gap. The listing is alphabetical while the values group related names, so nearby names
 * are often far apart in number. Java inlines these constants, so callers compiled against one set
 * of numbers keep using it until they are rebuilt.
 */
package com.dortevel.daojia;

public final class R$string {
	public static final int activity_add_address_title = 2131296390;
	public static final int activity_add_cart_success = 2131296409;
	public static final int activity_address_add_shipping_address = 2131296384;
	public static final int activity_address_detail = 2131296389;
	public static final int activity_address_input_address_detail = 2131296394;
	public static final int activity_address_input_name = 2131296391;
	public static final int activity_address_input_phone = 2131296392;
	public static final int activity_address_no_data = 2131296383;
	public static final int activity_address_region = 2131296386;
	public static final int activity_address_save_address = 2131296388;
	public static final int activity_address_select_region = 2131296393;
	public static final int activity_address_setting_default_address = 2131296387;
	public static final int activity_banner_detail = 2131296401;
	public static final int activity_car_go = 2131296404;
	public static final int activity_car_no_data_1 = 2131296402;
	public static final int activity_car_no_data_2 = 2131296403;
	public static final int activity_car_settle_accounts = 2131296407;
	public static final int activity_car_shipping_costs = 2131296408;
	public static final int activity_car_total = 2131296406;
	public static final int activity_car_you_like = 2131296405;
	public static final int activity_confirm_order_format = 2131296353;
	public static final int activity_confirm_order_integral = 2131296354;
	public static final int activity_confirm_order_price = 2131296351;
	public static final int activity_confirm_order_setting_address = 2131296356;
	public static final int activity_confirm_order_shipment = 2131296352;
	public static final int activity_confirm_order_submit = 2131296355;
	public static final int activity_confirm_order_title = 2131296350;
	public static final int activity_default_address = 2131296385;
	public static final int activity_edit_nickname = 2131296327;
	public static final int activity_edit_nickname_length_error = 2131296328;
	public static final int activity_express_name = 2131296372;
	public static final int activity_express_no = 2131296373;
	public static final int activity_goods_detail_add_cart = 2131296400;
	public static final int activity_goods_detail_desc = 2131296398;
	public static final int activity_goods_detail_record = 2131296399;
	public static final int activity_home_buy = 2131296397;
	public static final int activity_home_select_rice = 2131296396;
	/**
	 * activity_image_browse holds the highest string value, 2131296557, and activity_scan_code
	 * with the three scan_ tips sits just below it at 2131296553 to 2131296556. Both are listed
	 * among the other names rather than at the end.
	 */
	public static final int activity_image_browse = 2131296557;
	public static final int activity_integral_rule = 2131296382;
	public static final int activity_login = 2131296306;
	public static final int activity_login_error = 2131296307;
	public static final int activity_login_forget_pwd = 2131296305;
	public static final int activity_order_buy_again = 2131296337;
	public static final int activity_order_cancel = 2131296334;
	public static final int activity_order_completed = 2131296332;
	public static final int activity_order_confirm_ship = 2131296338;
	public static final int activity_order_delete = 2131296339;
	public static final int activity_order_detail_create_time = 2131296346;
	public static final int activity_order_detail_payment = 2131296347;
	public static final int activity_order_detail_sales_return = 2131296349;
	public static final int activity_order_detail_title = 2131296345;
	public static final int activity_order_detail_use_integral = 2131296348;
	public static final int activity_order_inbound = 2131296331;
	public static final int activity_order_money = 2131296336;
	public static final int activity_order_number = 2131296333;
	public static final int activity_order_pay = 2131296335;
	/**
	 * The four order status texts are numbered pending_payment 2131296329, shipped 2131296330,
	 * inbound 2131296331 and completed 2131296332. The alphabetical listing does not show this
	 * order.
	 */
	public static final int activity_order_pending_payment = 2131296329;
	public static final int activity_order_shipped = 2131296330;
	public static final int activity_pay_error = 2131296361;
	public static final int activity_pay_order_alipay = 2131296358;
	public static final int activity_pay_order_title = 2131296357;
	public static final int activity_pay_order_wechat = 2131296359;
	public static final int activity_pay_success = 2131296362;
	public static final int activity_pay_success_back_home = 2131296365;
	public static final int activity_pay_success_detail = 2131296364;
	public static final int activity_pay_success_price = 2131296363;
	public static final int activity_pay_user_cancelled = 2131296360;
	public static final int activity_register = 2131296296;
	public static final int activity_register_agreement = 2131296294;
	public static final int activity_register_authcode_error = 2131296302;
	public static final int activity_register_get_code = 2131296297;
	public static final int activity_register_password_length_error = 2131296300;
	public static final int activity_register_phone_error = 2131296299;
	public static final int activity_register_phone_exist = 2131296301;
	public static final int activity_register_reset_code = 2131296303;
	public static final int activity_register_send_code_success = 2131296304;
	public static final int activity_register_statement = 2131296295;
	public static final int activity_register_title = 2131296293;
	public static final int activity_register_wait_60s = 2131296298;
	public static final int activity_reset_phone_unregistered = 2131296310;
	public static final int activity_reset_pwd_confirm = 2131296309;
	public static final int activity_reset_pwd_title = 2131296308;
	public static final int activity_rice_currency = 2131296378;
	public static final int activity_rice_currency_detail = 2131296381;
	public static final int activity_rice_currency_rule = 2131296379;
	public static final int activity_rice_tip = 2131296380;
	public static final int activity_sale_return = 2131296366;
	public static final int activity_sale_return_1 = 2131296367;
	public static final int activity_sale_return_2 = 2131296368;
	public static final int activity_sale_return_3 = 2131296369;
	public static final int activity_sale_return_content = 2131296374;
	public static final int activity_sale_return_desc = 2131296370;
	public static final int activity_sale_return_submit = 2131296375;
	public static final int activity_sale_return_submit_success = 2131296376;
	public static final int activity_sale_return_submit_tip = 2131296377;
	public static final int activity_sale_return_tip = 2131296371;
	public static final int activity_scan_code = 2131296553;
	public static final int activity_userinfo_logout = 2131296325;
	public static final int activity_userinfo_nickname = 2131296322;
	public static final int activity_userinfo_phone = 2131296324;
	public static final int activity_userinfo_portrait = 2131296321;
	public static final int activity_userinfo_sex = 2131296323;
	public static final int activity_userinfo_title = 2131296320;
	public static final int all = 2131296430;
	/**
	 * app_name is 2131296292, directly after the intent_key_ block. activity_register_title starts
	 * the screen texts at 2131296293.
	 */
	public static final int app_name = 2131296292;
	public static final int auth_code = 2131296417;
	public static final int back = 2131296541;
	/**
	 * cancel, cancelled, exception_cancel, share_cancel and dialog_cancel_order_cancel are five
	 * separate IDs: 2131296420, 2131296451, 2131296494, 2131296547 and 2131296342.
	 */
	public static final int cancel = 2131296420;
	public static final int cancelled = 2131296451;
	public static final int change = 2131296427;
	public static final int city = 2131296429;
	public static final int compile = 2131296444;
	public static final int complete = 2131296419;
	public static final int confrim = 2131296422;
	public static final int create = 2131296450;
	public static final int currency_rmb = 2131296449;
	public static final int day = 2131296504;
	public static final int days = 2131296499;
	public static final int delete = 2131296423;
	public static final int dialog_cancel_order_cancel = 2131296342;
	public static final int dialog_cancel_order_content = 2131296341;
	public static final int dialog_cancel_order_title = 2131296340;
	public static final int dialog_delete_address_content = 2131296395;
	public static final int dialog_delete_order_content = 2131296344;
	public static final int dialog_delete_order_title = 2131296343;
	public static final int dialog_userinfo_content = 2131296326;
	public static final int end = 2131296443;
	public static final int enter = 2131296542;
	/**
	 * The exception_ names without a pair come after the pairs: exception_net_except 2131296492,
	 * exception_status_info 2131296493, exception_cancel 2131296494, exception_send 2131296495 and
	 * exception_internet 2131296496.
	 */
	public static final int exception_cancel = 2131296494;
	public static final int exception_data_base_exist_code = 2131296486;
	public static final int exception_data_base_exist_message = 2131296487;
	public static final int exception_get_phone_contacts_code = 2131296490;
	public static final int exception_get_phone_contacts_message = 2131296491;
	public static final int exception_internet = 2131296496;
	public static final int exception_local_json_code = 2131296484;
	public static final int exception_local_json_message = 2131296485;
	public static final int exception_net_except = 2131296492;
	/**
	 * Each exception_..._code name is immediately followed by its _message partner. net_work_io is
	 * 2131296478 and 2131296479, and net_work_time_out is 2131296480 and 2131296481. The same
	 * pairing holds for net_work_json, local_json, data_base_exist, upload_portrait and
	 * get_phone_contacts, up to 2131296491.
	 */
	public static final int exception_net_work_io_code = 2131296478;
	public static final int exception_net_work_io_message = 2131296479;
	public static final int exception_net_work_json_code = 2131296482;
	public static final int exception_net_work_json_message = 2131296483;
	public static final int exception_net_work_time_out_code = 2131296480;
	public static final int exception_net_work_time_out_message = 2131296481;
	public static final int exception_send = 2131296495;
	public static final int exception_status_info = 2131296493;
	public static final int exception_upload_portrait_code = 2131296488;
	public static final int exception_upload_portrait_message = 2131296489;
	/**
	 * fragment_home, fragment_car and fragment_mine are 2131296311 to 2131296313. The six
	 * fragment_mine_ entries follow, from fragment_mine_order at 2131296314 to
	 * fragment_mine_feedback at 2131296319.
	 */
	public static final int fragment_car = 2131296312;
	public static final int fragment_home = 2131296311;
	public static final int fragment_mine = 2131296313;
	public static final int fragment_mine_about = 2131296318;
	public static final int fragment_mine_feedback = 2131296319;
	public static final int fragment_mine_order = 2131296314;
	public static final int fragment_mine_rice_currency = 2131296315;
	public static final int fragment_mine_settings = 2131296317;
	public static final int fragment_mine_shipping_address = 2131296316;
	public static final int free = 2131296441;
	public static final int hint_address_consignee_name = 2131296522;
	public static final int hint_address_detail_address = 2131296523;
	/**
	 * The hint_ names fill 2131296511 to 2131296529, straight after tips_exit_time. The register
	 * hints are numbered phone 2131296519, code 2131296520 and password 2131296521, unlike their
	 * alphabetical order of code, password, phone.
	 */
	public static final int hint_download_error = 2131296512;
	public static final int hint_download_error_check = 2131296514;
	public static final int hint_download_finish = 2131296511;
	public static final int hint_download_finish_install = 2131296513;
	public static final int hint_edit_nickname = 2131296526;
	public static final int hint_express_name = 2131296527;
	public static final int hint_express_no = 2131296528;
	public static final int hint_input_user_feedback = 2131296525;
	public static final int hint_register_input_code = 2131296520;
	public static final int hint_register_input_password = 2131296521;
	public static final int hint_register_input_phone = 2131296519;
	public static final int hint_sale_return_content = 2131296529;
	public static final int hint_save_image_faild = 2131296518;
	public static final int hint_save_image_not_found = 2131296516;
	public static final int hint_save_image_success = 2131296517;
	public static final int hint_select_oper = 2131296515;
	public static final int hint_user_feedback = 2131296524;
	public static final int hour = 2131296505;
	public static final int hours = 2131296500;
	/**
	 * The 18 intent_key_ names take 2131296274 to 2131296291, directly after the spkey_ group.
	 * They start with intent_key_nick and end with intent_key_title, in an order unrelated to the
	 * alphabetical listing.
	 */
	public static final int intent_key_address = 2131296276;
	public static final int intent_key_boolean = 2131296284;
	public static final int intent_key_data = 2131296287;
	public static final int intent_key_id = 2131296282;
	public static final int intent_key_image = 2131296280;
	public static final int intent_key_image_name = 2131296279;
	public static final int intent_key_index = 2131296285;
	public static final int intent_key_is_edit = 2131296289;
	public static final int intent_key_nick = 2131296274;
	public static final int intent_key_number = 2131296288;
	public static final int intent_key_position = 2131296283;
	public static final int intent_key_price = 2131296290;
	public static final int intent_key_serializable = 2131296277;
	public static final int intent_key_tel = 2131296275;
	public static final int intent_key_thumbnail = 2131296281;
	public static final int intent_key_title = 2131296291;
	public static final int intent_key_type = 2131296278;
	public static final int intent_key_url = 2131296286;
	public static final int login = 2131296446;
	public static final int manage = 2131296439;
	public static final int mater = 2131296502;
	public static final int maxnumphoto = 2131296434;
	public static final int min = 2131296503;
	public static final int mins = 2131296501;
	public static final int minute = 2131296506;
	public static final int more = 2131296412;
	public static final int moths = 2131296498;
	public static final int next = 2131296415;
	public static final int onephoto = 2131296435;
	public static final int password = 2131296448;
	public static final int phone = 2131296445;
	public static final int preview = 2131296432;
	/**
	 * The process_ names fill 2131296452 to 2131296477, from process_location_wait to
	 * process_update_wait. process_no_date, at 2131296476, sits among the _wait entries.
	 */
	public static final int process_add_wait = 2131296474;
	public static final int process_auth_wait = 2131296475;
	public static final int process_authentication_wait = 2131296467;
	public static final int process_caculate_wait = 2131296469;
	public static final int process_check_update_wait = 2131296470;
	public static final int process_clear_wait = 2131296472;
	public static final int process_create_group_wait = 2131296462;
	public static final int process_download_wait = 2131296463;
	public static final int process_get_checkcode_wait = 2131296471;
	public static final int process_get_message_wait = 2131296455;
	public static final int process_handle_wait = 2131296473;
	public static final int process_loading_wait = 2131296459;
	public static final int process_location_wait = 2131296452;
	public static final int process_login_wait = 2131296453;
	public static final int process_no_date = 2131296476;
	public static final int process_register_wait = 2131296454;
	public static final int process_save_wait = 2131296460;
	public static final int process_search_wait = 2131296461;
	public static final int process_send_require_wait = 2131296458;
	public static final int process_sign_wait = 2131296468;
	public static final int process_update_userinfo_wait = 2131296464;
	public static final int process_update_wait = 2131296477;
	public static final int process_upload_image_wait = 2131296466;
	public static final int process_upload_portrait_wait = 2131296465;
	public static final int process_upload_search = 2131296457;
	public static final int process_upload_wait = 2131296456;
	public static final int prompt = 2131296426;
	public static final int provinces = 2131296428;
	public static final int pull_finish = 2131296540;
	/**
	 * Each pull_up_refresh_ label is exactly five above the pull_to_refresh_ label of the same
	 * kind. The pairs are pull 2131296530 and 2131296535, release 2131296531 and 2131296536,
	 * refreshing 2131296532 and 2131296537, tap 2131296533 and 2131296538, and last_update_time
	 * 2131296534 and 2131296539.
	 */
	public static final int pull_to_refresh_last_update_time_label = 2131296534;
	public static final int pull_to_refresh_pull_label = 2131296530;
	public static final int pull_to_refresh_refreshing_label = 2131296532;
	public static final int pull_to_refresh_release_label = 2131296531;
	public static final int pull_to_refresh_tap_label = 2131296533;
	public static final int pull_up_refresh_last_update_time_label = 2131296539;
	public static final int pull_up_refresh_pull_label = 2131296535;
	public static final int pull_up_refresh_refreshing_label = 2131296537;
	public static final int pull_up_refresh_release_label = 2131296536;
	public static final int pull_up_refresh_tap_label = 2131296538;
	public static final int qv_add = 2131296410;
	public static final int qv_remove = 2131296411;
	public static final int recentlyphoto = 2131296433;
	public static final int register = 2131296447;
	public static final int resend_code = 2131296416;
	public static final int reset_pass_success = 2131296418;
	public static final int rotate = 2131296440;
	public static final int save = 2131296421;
	public static final int scan_addtips_text_tips = 2131296555;
	public static final int scan_failed_tips = 2131296556;
	public static final int scan_text_tips = 2131296554;
	public static final int second = 2131296507;
	public static final int select = 2131296414;
	public static final int select_photo = 2131296437;
	public static final int selectall = 2131296413;
	public static final int sex_man = 2131296424;
	public static final int sex_woman = 2131296425;
	/**
	 * The share_ strings run from 2131296543 to 2131296552 in the order share, wait, start, fail,
	 * cancel, wechat, sina, validation, of, wechatmoments. back and enter sit just below, at
	 * 2131296541 and 2131296542.
	 */
	public static final int share = 2131296543;
	public static final int share_cancel = 2131296547;
	public static final int share_fail = 2131296546;
	public static final int share_of = 2131296551;
	public static final int share_sina = 2131296549;
	public static final int share_start = 2131296545;
	public static final int share_validation = 2131296550;
	public static final int share_wait = 2131296544;
	public static final int share_wechat = 2131296548;
	public static final int share_wechatmoments = 2131296552;
	public static final int shootphoto = 2131296436;
	/**
	 * The spkey_ names hold the lowest values: spkey_file_userinfo is 2131296256, the smallest in
	 * the class, and the group runs to spkey_value_address at 2131296273. file and value entries
	 * are interleaved in number; for example, spkey_file_msgtips is 2131296263, next to
	 * spkey_value_msgtips at 2131296264.
	 */
	public static final int spkey_file_address = 2131296272;
	public static final int spkey_file_config = 2131296271;
	public static final int spkey_file_lodingpath_en = 2131296257;
	public static final int spkey_file_lodingpath_zh = 2131296258;
	public static final int spkey_file_msgtips = 2131296263;
	public static final int spkey_file_userinfo = 2131296256;
	public static final int spkey_value_account = 2131296259;
	public static final int spkey_value_address = 2131296273;
	public static final int spkey_value_isautologin = 2131296261;
	public static final int spkey_value_islogin = 2131296262;
	public static final int spkey_value_language = 2131296269;
	public static final int spkey_value_language_id = 2131296270;
	public static final int spkey_value_msgtips = 2131296264;
	public static final int spkey_value_openid = 2131296266;
	public static final int spkey_value_password = 2131296260;
	public static final int spkey_value_portrait = 2131296267;
	public static final int spkey_value_usertoken = 2131296265;
	public static final int spkey_value_version = 2131296268;
	public static final int start = 2131296442;
	public static final int submit = 2131296431;
	public static final int take_photo_upload = 2131296438;
	/**
	 * tips_app_will_restart (2131296508) is numbered before tips_app_will_exit (2131296509), the
	 * reverse of how they are listed. tips_exit_time follows at 2131296510.
	 */
	public static final int tips_app_will_exit = 2131296509;
	public static final int tips_app_will_restart = 2131296508;
	public static final int tips_exit_time = 2131296510;
	/**
	 * The time-unit names are numbered years 2131296497, moths 2131296498, then days, hours and
	 * mins. After them come mater at 2131296502 and min, day, hour, minute and second up to
	 * 2131296507, so the plural and singular forms of a unit have different IDs.
	 */
	public static final int years = 2131296497;
}
