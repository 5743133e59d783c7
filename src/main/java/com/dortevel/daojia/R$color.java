/*
 * Maps each colour resource name to the int ID that Android resource lookups take; the colours
 * themselves live in the resources, not here. Every value lies in one unbroken range, 2131165184
 * to 2131165515. The names are listed in character-code order, so neighbouring declarations are
 * often far apart in value. Each field is a static final int set to a constant, so Java copies the
 * number into every class that uses it at compile time, and a changed value only reaches callers
 * that are recompiled.
 */
package com.dortevel.daojia;

/**
 * Only static final constants are declared, so the class holds no state and no instance is needed;
 * code reads fields directly, as in R$color.black.
 */
public final class R$color {
	/**
	 * _selector_example_txt_color is listed first because the underscore sorts before every
	 * lowercase letter. Its value, 2131165511, sits near the top of the range, just below the four
	 * txt_radio_ colours.
	 */
	public static final int _selector_example_txt_color = 2131165511;
	/**
	 * The bg_ colours fill 2131165489 to 2131165510 without a gap, numbered in an order unrelated
	 * to their names. bg_address_orange is 2131165489, while bg_ebebeb, listed in the middle of
	 * the group, takes the top value 2131165510.
	 */
	public static final int bg_address_orange = 2131165489;
	public static final int bg_batpost_top = 2131165506;
	public static final int bg_black_99 = 2131165490;
	public static final int bg_blue = 2131165499;
	public static final int bg_blue_focuse = 2131165498;
	public static final int bg_blue_normal = 2131165497;
	public static final int bg_default = 2131165493;
	public static final int bg_divegraph_blue = 2131165502;
	public static final int bg_diverecord_blue = 2131165501;
	public static final int bg_duck_white = 2131165504;
	public static final int bg_ebebeb = 2131165510;
	public static final int bg_fcfcfa = 2131165509;
	public static final int bg_gray = 2131165505;
	public static final int bg_gray_0 = 2131165492;
	public static final int bg_gray_30 = 2131165491;
	public static final int bg_green = 2131165500;
	public static final int bg_light_gray = 2131165508;
	public static final int bg_recordblue = 2131165494;
	public static final int bg_title = 2131165496;
	public static final int bg_white = 2131165503;
	public static final int bg_white_aa = 2131165495;
	public static final int bg_yellow = 2131165507;
	/**
	 * black is 2131165466, and each lower suffix adds one: black_95 is 2131165467, black_90 is
	 * 2131165468, and so on down to black_30 at 2131165480. The listing runs the other way, from
	 * black_30 up.
	 */
	public static final int black = 2131165466;
	public static final int black_30 = 2131165480;
	public static final int black_35 = 2131165479;
	public static final int black_40 = 2131165478;
	public static final int black_45 = 2131165477;
	public static final int black_50 = 2131165476;
	public static final int black_55 = 2131165475;
	public static final int black_60 = 2131165474;
	public static final int black_65 = 2131165473;
	public static final int black_70 = 2131165472;
	public static final int black_75 = 2131165471;
	public static final int black_80 = 2131165470;
	public static final int black_85 = 2131165469;
	public static final int black_90 = 2131165468;
	public static final int black_95 = 2131165467;
	/**
	 * The 24 font_ colours occupy 2131165442 to 2131165465. font_a9a9a9, listed first, has the
	 * last value of the group, and font_black has the first.
	 */
	public static final int font_a9a9a9 = 2131165465;
	public static final int font_actionbar_blue = 2131165449;
	public static final int font_actionbar_gray = 2131165448;
	public static final int font_black = 2131165442;
	public static final int font_black_0 = 2131165455;
	public static final int font_black_minefragment = 2131165446;
	public static final int font_blue = 2131165457;
	public static final int font_bottom_checked = 2131165463;
	public static final int font_bottom_uncheck = 2131165462;
	public static final int font_cart_middle = 2131165464;
	public static final int font_content = 2131165447;
	public static final int font_currency_orange = 2131165458;
	public static final int font_gray = 2131165443;
	public static final int font_hint_gray = 2131165450;
	public static final int font_light_gray = 2131165444;
	public static final int font_light_red = 2131165460;
	public static final int font_light_yellow = 2131165461;
	public static final int font_orange = 2131165454;
	public static final int font_red = 2131165459;
	public static final int font_title = 2131165456;
	public static final int font_white = 2131165445;
	public static final int font_white50 = 2131165452;
	public static final int font_white60 = 2131165453;
	public static final int font_white80 = 2131165451;
	/**
	 * white is 2131165481, gray_20 is 2131165482 and whit_line is 2131165483. transparent,
	 * transparent_50, transparent_40 and transparent_30 then count up from 2131165484 to
	 * 2131165487, and yellow follows at 2131165488.
	 */
	public static final int gray_20 = 2131165482;
	/**
	 * Each md_ family with A entries has 14 consecutive values, ordered 50, 100 to 900, then A100,
	 * A200, A400, A700; for amber that is md_amber_50 at 2131165366 through md_amber_A700 at
	 * 2131165379. The alphabetical listing puts _50 after _400, so only the values show the shade
	 * sequence.
	 */
	public static final int md_amber_100 = 2131165367;
	public static final int md_amber_200 = 2131165368;
	public static final int md_amber_300 = 2131165369;
	public static final int md_amber_400 = 2131165370;
	public static final int md_amber_50 = 2131165366;
	public static final int md_amber_500 = 2131165371;
	public static final int md_amber_600 = 2131165372;
	public static final int md_amber_700 = 2131165373;
	public static final int md_amber_800 = 2131165374;
	public static final int md_amber_900 = 2131165375;
	public static final int md_amber_A100 = 2131165376;
	public static final int md_amber_A200 = 2131165377;
	public static final int md_amber_A400 = 2131165378;
	public static final int md_amber_A700 = 2131165379;
	/**
	 * md_black_1000 and md_white_1000 are the only md_ names outside a shade family. They hold the
	 * adjacent values 2131165428 and 2131165429, between md_grey_900 and md_blue_grey_50.
	 */
	public static final int md_black_1000 = 2131165428;
	/**
	 * md_blue_ and md_blue_grey_ are separate families despite the shared prefix. md_blue_ runs
	 * from 2131165254 to 2131165267 with A entries. md_blue_grey_ runs from 2131165430 to
	 * 2131165439 and has no A entries, so it has only ten values.
	 */
	public static final int md_blue_100 = 2131165255;
	public static final int md_blue_200 = 2131165256;
	public static final int md_blue_300 = 2131165257;
	public static final int md_blue_400 = 2131165258;
	public static final int md_blue_50 = 2131165254;
	public static final int md_blue_500 = 2131165259;
	public static final int md_blue_600 = 2131165260;
	public static final int md_blue_700 = 2131165261;
	public static final int md_blue_800 = 2131165262;
	public static final int md_blue_900 = 2131165263;
	public static final int md_blue_A100 = 2131165264;
	public static final int md_blue_A200 = 2131165265;
	public static final int md_blue_A400 = 2131165266;
	public static final int md_blue_A700 = 2131165267;
	public static final int md_blue_grey_100 = 2131165431;
	public static final int md_blue_grey_200 = 2131165432;
	public static final int md_blue_grey_300 = 2131165433;
	public static final int md_blue_grey_400 = 2131165434;
	public static final int md_blue_grey_50 = 2131165430;
	public static final int md_blue_grey_500 = 2131165435;
	public static final int md_blue_grey_600 = 2131165436;
	public static final int md_blue_grey_700 = 2131165437;
	public static final int md_blue_grey_800 = 2131165438;
	public static final int md_blue_grey_900 = 2131165439;
	/**
	 * md_brown_ and md_grey_ also stop at 900 with ten consecutive values each. Brown takes
	 * 2131165408 to 2131165417, directly after md_deep_orange_A700 at 2131165407, and grey takes
	 * 2131165418 to 2131165427.
	 */
	public static final int md_brown_100 = 2131165409;
	public static final int md_brown_200 = 2131165410;
	public static final int md_brown_300 = 2131165411;
	public static final int md_brown_400 = 2131165412;
	public static final int md_brown_50 = 2131165408;
	public static final int md_brown_500 = 2131165413;
	public static final int md_brown_600 = 2131165414;
	public static final int md_brown_700 = 2131165415;
	public static final int md_brown_800 = 2131165416;
	public static final int md_brown_900 = 2131165417;
	public static final int md_cyan_100 = 2131165283;
	public static final int md_cyan_200 = 2131165284;
	public static final int md_cyan_300 = 2131165285;
	public static final int md_cyan_400 = 2131165286;
	public static final int md_cyan_50 = 2131165282;
	public static final int md_cyan_500 = 2131165287;
	public static final int md_cyan_600 = 2131165288;
	public static final int md_cyan_700 = 2131165289;
	public static final int md_cyan_800 = 2131165290;
	public static final int md_cyan_900 = 2131165291;
	public static final int md_cyan_A100 = 2131165292;
	public static final int md_cyan_A200 = 2131165293;
	public static final int md_cyan_A400 = 2131165294;
	public static final int md_cyan_A700 = 2131165295;
	public static final int md_deep_orange_100 = 2131165395;
	public static final int md_deep_orange_200 = 2131165396;
	public static final int md_deep_orange_300 = 2131165397;
	public static final int md_deep_orange_400 = 2131165398;
	public static final int md_deep_orange_50 = 2131165394;
	public static final int md_deep_orange_500 = 2131165399;
	public static final int md_deep_orange_600 = 2131165400;
	public static final int md_deep_orange_700 = 2131165401;
	public static final int md_deep_orange_800 = 2131165402;
	public static final int md_deep_orange_900 = 2131165403;
	public static final int md_deep_orange_A100 = 2131165404;
	public static final int md_deep_orange_A200 = 2131165405;
	public static final int md_deep_orange_A400 = 2131165406;
	public static final int md_deep_orange_A700 = 2131165407;
	public static final int md_deep_purple_100 = 2131165227;
	public static final int md_deep_purple_200 = 2131165228;
	public static final int md_deep_purple_300 = 2131165229;
	public static final int md_deep_purple_400 = 2131165230;
	public static final int md_deep_purple_50 = 2131165226;
	public static final int md_deep_purple_500 = 2131165231;
	public static final int md_deep_purple_600 = 2131165232;
	public static final int md_deep_purple_700 = 2131165233;
	public static final int md_deep_purple_800 = 2131165234;
	public static final int md_deep_purple_900 = 2131165235;
	public static final int md_deep_purple_A100 = 2131165236;
	public static final int md_deep_purple_A200 = 2131165237;
	public static final int md_deep_purple_A400 = 2131165238;
	public static final int md_deep_purple_A700 = 2131165239;
	public static final int md_green_100 = 2131165311;
	public static final int md_green_200 = 2131165312;
	public static final int md_green_300 = 2131165313;
	public static final int md_green_400 = 2131165314;
	public static final int md_green_50 = 2131165310;
	public static final int md_green_500 = 2131165315;
	public static final int md_green_600 = 2131165316;
	public static final int md_green_700 = 2131165317;
	public static final int md_green_800 = 2131165318;
	public static final int md_green_900 = 2131165319;
	public static final int md_green_A100 = 2131165320;
	public static final int md_green_A200 = 2131165321;
	public static final int md_green_A400 = 2131165322;
	public static final int md_green_A700 = 2131165323;
	public static final int md_grey_100 = 2131165419;
	public static final int md_grey_200 = 2131165420;
	public static final int md_grey_300 = 2131165421;
	public static final int md_grey_400 = 2131165422;
	public static final int md_grey_50 = 2131165418;
	public static final int md_grey_500 = 2131165423;
	public static final int md_grey_600 = 2131165424;
	public static final int md_grey_700 = 2131165425;
	public static final int md_grey_800 = 2131165426;
	public static final int md_grey_900 = 2131165427;
	public static final int md_indigo_100 = 2131165241;
	public static final int md_indigo_200 = 2131165242;
	public static final int md_indigo_300 = 2131165243;
	public static final int md_indigo_400 = 2131165244;
	public static final int md_indigo_50 = 2131165240;
	public static final int md_indigo_500 = 2131165245;
	public static final int md_indigo_600 = 2131165246;
	public static final int md_indigo_700 = 2131165247;
	public static final int md_indigo_800 = 2131165248;
	public static final int md_indigo_900 = 2131165249;
	public static final int md_indigo_A100 = 2131165250;
	public static final int md_indigo_A200 = 2131165251;
	public static final int md_indigo_A400 = 2131165252;
	public static final int md_indigo_A700 = 2131165253;
	public static final int md_light_blue_100 = 2131165269;
	public static final int md_light_blue_200 = 2131165270;
	public static final int md_light_blue_300 = 2131165271;
	public static final int md_light_blue_400 = 2131165272;
	public static final int md_light_blue_50 = 2131165268;
	public static final int md_light_blue_500 = 2131165273;
	public static final int md_light_blue_600 = 2131165274;
	public static final int md_light_blue_700 = 2131165275;
	public static final int md_light_blue_800 = 2131165276;
	public static final int md_light_blue_900 = 2131165277;
	public static final int md_light_blue_A100 = 2131165278;
	public static final int md_light_blue_A200 = 2131165279;
	public static final int md_light_blue_A400 = 2131165280;
	public static final int md_light_blue_A700 = 2131165281;
	public static final int md_light_green_100 = 2131165325;
	public static final int md_light_green_200 = 2131165326;
	public static final int md_light_green_300 = 2131165327;
	public static final int md_light_green_400 = 2131165328;
	public static final int md_light_green_50 = 2131165324;
	public static final int md_light_green_500 = 2131165329;
	public static final int md_light_green_600 = 2131165330;
	public static final int md_light_green_700 = 2131165331;
	public static final int md_light_green_800 = 2131165332;
	public static final int md_light_green_900 = 2131165333;
	public static final int md_light_green_A100 = 2131165334;
	public static final int md_light_green_A200 = 2131165335;
	public static final int md_light_green_A400 = 2131165336;
	public static final int md_light_green_A700 = 2131165337;
	public static final int md_lime_100 = 2131165339;
	public static final int md_lime_200 = 2131165340;
	public static final int md_lime_300 = 2131165341;
	public static final int md_lime_400 = 2131165342;
	public static final int md_lime_50 = 2131165338;
	public static final int md_lime_500 = 2131165343;
	public static final int md_lime_600 = 2131165344;
	public static final int md_lime_700 = 2131165345;
	public static final int md_lime_800 = 2131165346;
	public static final int md_lime_900 = 2131165347;
	public static final int md_lime_A100 = 2131165348;
	public static final int md_lime_A200 = 2131165349;
	public static final int md_lime_A400 = 2131165350;
	public static final int md_lime_A700 = 2131165351;
	public static final int md_orange_100 = 2131165381;
	public static final int md_orange_200 = 2131165382;
	public static final int md_orange_300 = 2131165383;
	public static final int md_orange_400 = 2131165384;
	public static final int md_orange_50 = 2131165380;
	public static final int md_orange_500 = 2131165385;
	public static final int md_orange_600 = 2131165386;
	public static final int md_orange_700 = 2131165387;
	public static final int md_orange_800 = 2131165388;
	public static final int md_orange_900 = 2131165389;
	public static final int md_orange_A100 = 2131165390;
	public static final int md_orange_A200 = 2131165391;
	public static final int md_orange_A400 = 2131165392;
	public static final int md_orange_A700 = 2131165393;
	public static final int md_pink_100 = 2131165199;
	public static final int md_pink_200 = 2131165200;
	public static final int md_pink_300 = 2131165201;
	public static final int md_pink_400 = 2131165202;
	public static final int md_pink_50 = 2131165198;
	public static final int md_pink_500 = 2131165203;
	public static final int md_pink_600 = 2131165204;
	public static final int md_pink_700 = 2131165205;
	public static final int md_pink_800 = 2131165206;
	public static final int md_pink_900 = 2131165207;
	public static final int md_pink_A100 = 2131165208;
	public static final int md_pink_A200 = 2131165209;
	public static final int md_pink_A400 = 2131165210;
	public static final int md_pink_A700 = 2131165211;
	public static final int md_purple_100 = 2131165213;
	public static final int md_purple_200 = 2131165214;
	public static final int md_purple_300 = 2131165215;
	public static final int md_purple_400 = 2131165216;
	public static final int md_purple_50 = 2131165212;
	public static final int md_purple_500 = 2131165217;
	public static final int md_purple_600 = 2131165218;
	public static final int md_purple_700 = 2131165219;
	public static final int md_purple_800 = 2131165220;
	public static final int md_purple_900 = 2131165221;
	public static final int md_purple_A100 = 2131165222;
	public static final int md_purple_A200 = 2131165223;
	public static final int md_purple_A400 = 2131165224;
	public static final int md_purple_A700 = 2131165225;
	public static final int md_red_100 = 2131165185;
	public static final int md_red_200 = 2131165186;
	public static final int md_red_300 = 2131165187;
	public static final int md_red_400 = 2131165188;
	/**
	 * md_red_50 holds the lowest colour value, 2131165184. From there the 14-value families follow
	 * one another in this order: red, pink, purple, deep purple, indigo, blue, light blue, cyan,
	 * teal, green, light green, lime, yellow, amber, orange and deep orange. Sixteen blocks of 14
	 * end at 2131165407, just before brown.
	 */
	public static final int md_red_50 = 2131165184;
	public static final int md_red_500 = 2131165189;
	public static final int md_red_600 = 2131165190;
	public static final int md_red_700 = 2131165191;
	public static final int md_red_800 = 2131165192;
	public static final int md_red_900 = 2131165193;
	public static final int md_red_A100 = 2131165194;
	public static final int md_red_A200 = 2131165195;
	public static final int md_red_A400 = 2131165196;
	public static final int md_red_A700 = 2131165197;
	public static final int md_teal_100 = 2131165297;
	public static final int md_teal_200 = 2131165298;
	public static final int md_teal_300 = 2131165299;
	public static final int md_teal_400 = 2131165300;
	/**
	 * Within a block, the offset from the _50 value gives the shade's position. md_teal_50 is
	 * 2131165296, so md_teal_500, the sixth shade, is 2131165301, and md_teal_A700, the
	 * fourteenth, is 2131165309.
	 */
	public static final int md_teal_50 = 2131165296;
	public static final int md_teal_500 = 2131165301;
	public static final int md_teal_600 = 2131165302;
	public static final int md_teal_700 = 2131165303;
	public static final int md_teal_800 = 2131165304;
	public static final int md_teal_900 = 2131165305;
	public static final int md_teal_A100 = 2131165306;
	public static final int md_teal_A200 = 2131165307;
	public static final int md_teal_A400 = 2131165308;
	public static final int md_teal_A700 = 2131165309;
	public static final int md_white_1000 = 2131165429;
	public static final int md_yellow_100 = 2131165353;
	public static final int md_yellow_200 = 2131165354;
	public static final int md_yellow_300 = 2131165355;
	public static final int md_yellow_400 = 2131165356;
	public static final int md_yellow_50 = 2131165352;
	public static final int md_yellow_500 = 2131165357;
	public static final int md_yellow_600 = 2131165358;
	public static final int md_yellow_700 = 2131165359;
	public static final int md_yellow_800 = 2131165360;
	public static final int md_yellow_900 = 2131165361;
	public static final int md_yellow_A100 = 2131165362;
	public static final int md_yellow_A200 = 2131165363;
	public static final int md_yellow_A400 = 2131165364;
	public static final int md_yellow_A700 = 2131165365;
	/**
	 * title_bg_blue and title_bg_blue_select sit at 2131165440 and 2131165441, right after
	 * md_blue_grey_900. They begin the block of app-named colours that runs to the top of the
	 * range.
	 */
	public static final int title_bg_blue = 2131165440;
	public static final int title_bg_blue_select = 2131165441;
	public static final int transparent = 2131165484;
	public static final int transparent_30 = 2131165487;
	public static final int transparent_40 = 2131165486;
	public static final int transparent_50 = 2131165485;
	/**
	 * The four txt_radio_ colours hold the four highest values, 2131165512 to 2131165515, numbered
	 * in their listed order.
	 */
	public static final int txt_radio_black_yellow_selector = 2131165512;
	public static final int txt_radio_goods_detail_selector = 2131165513;
	public static final int txt_radio_order_title_selector = 2131165514;
	public static final int txt_radio_white_50_selector = 2131165515;
	public static final int whit_line = 2131165483;
	public static final int white = 2131165481;
	/**
	 * yellow (2131165488), bg_yellow (2131165507) and the md_yellow_ family are all distinct IDs,
	 * so replacing one of these names with another selects a different resource.
	 */
	public static final int yellow = 2131165488;
}
