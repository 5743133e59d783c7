/*
 * Maps each layout resource name to the int ID that Android layout inflation takes. The 66 values
 * run consecutively from 2130903040 to 2130903105 and rise by one per declaration, so listing
 * order and value order agree. The constants are inlined into callers at compile time, so a
 * changed number reaches only recompiled code.
 */
package com.dortevel.daojia;

public final class R$layout {
    /**
     * The activity_ layouts take the first 25 values, 2130903040 to 2130903064, with
     * activity_welcome last. fragment_home, fragment_mine and fragment_shoppingcar follow at
     * 2130903065 to 2130903067.
     */
    public static final int activity_about = 2130903040;
    public static final int activity_add_address = 2130903041;
    public static final int activity_clippicture = 2130903042;
    public static final int activity_confrim_order = 2130903043;
    public static final int activity_edit_nickname = 2130903044;
    public static final int activity_feedback = 2130903045;
    public static final int activity_forget_pwd = 2130903046;
    public static final int activity_goods_detail = 2130903047;
    public static final int activity_image_browse = 2130903048;
    public static final int activity_login = 2130903049;
    public static final int activity_main = 2130903050;
    public static final int activity_my_orders = 2130903051;
    public static final int activity_my_rice_currency = 2130903052;
    public static final int activity_order_detail = 2130903053;
    public static final int activity_pay_order = 2130903054;
    public static final int activity_pay_order_success = 2130903055;
    public static final int activity_register = 2130903056;
    public static final int activity_register_statement = 2130903057;
    public static final int activity_sale_return = 2130903058;
    public static final int activity_sale_return_success = 2130903059;
    public static final int activity_scan_camera = 2130903060;
    public static final int activity_shipping_address = 2130903061;
    public static final int activity_userinfo = 2130903062;
    public static final int activity_webview = 2130903063;
    public static final int activity_welcome = 2130903064;
    public static final int fragment_home = 2130903065;
    public static final int fragment_mine = 2130903066;
    public static final int fragment_shoppingcar = 2130903067;
    /**
     * The eleven item_ layouts sit at 2130903068 to 2130903078, from item_address_listview first
     * to item_order_goods_listview last.
     */
    public static final int item_address_listview = 2130903068;
    public static final int item_cart_goods_listview = 2130903069;
    public static final int item_confirm_order_goods_listview = 2130903070;
    public static final int item_dialog_listview = 2130903071;
    public static final int item_express_listview = 2130903072;
    public static final int item_goods_listview = 2130903073;
    public static final int item_goods_tag_listview = 2130903074;
    public static final int item_integral_listview = 2130903075;
    public static final int item_like_goods = 2130903076;
    public static final int item_my_order_listview = 2130903077;
    public static final int item_order_goods_listview = 2130903078;
    public static final int order_radiobtn = 2130903079;
    public static final int pay_result = 2130903080;
    /**
     * pull_to_refresh_footer, pull_to_refresh_header, refresh_footer_view and refresh_header_view
     * are four distinct layouts with IDs 2130903081 to 2130903084. The similar names do not share
     * an ID.
     */
    public static final int pull_to_refresh_footer = 2130903081;
    public static final int pull_to_refresh_header = 2130903082;
    public static final int refresh_footer_view = 2130903083;
    public static final int refresh_header_view = 2130903084;
    public static final int share_dialog_grid_item = 2130903085;
    public static final int share_dialog_util = 2130903086;
    public static final int share_dialog_util_gridview = 2130903087;
    /**
     * The view_ layouts close the range, from view_banner_image at 2130903088 to view_wheel_region
     * at 2130903105.
     */
    public static final int view_banner_image = 2130903088;
    public static final int view_cancel_order_dialog = 2130903089;
    public static final int view_custom_dialog = 2130903090;
    public static final int view_custom_toast = 2130903091;
    public static final int view_delete_order_dialog = 2130903092;
    public static final int view_download_notify = 2130903093;
    public static final int view_express_listview_popu = 2130903094;
    public static final int view_loading_dialog = 2130903095;
    public static final int view_logout_dialog = 2130903096;
    public static final int view_main_actionbar = 2130903097;
    public static final int view_modified_edittext = 2130903098;
    public static final int view_order_listview = 2130903099;
    public static final int view_select_pic_popu = 2130903100;
    public static final int view_select_sex_popu = 2130903101;
    public static final int view_setting_address_dialog = 2130903102;
    public static final int view_title = 2130903103;
    public static final int view_user_header = 2130903104;
    public static final int view_wheel_region = 2130903105;
}
