/*
 * Builds broadcast action names by appending each suffix to the app's package name, with no
 * separator between them. The values are computed when the class first loads, so
 * TApplication.appContext must already be set by then.
 */
package com.dortevel.daojia.constants;

import com.dortevel.daojia.TApplication;

public class BroadcastActions {
    public static final String actionTest = TApplication.appContext.getPackageName() + "ACTION_TEST";

    //切换语言
    public static final String actionChangeLanguage = TApplication.appContext.getPackageName()
            + "ACTION_CHANGE_LANGUAGE";

    //切换主Activity
    public static final String actionChangeMain = TApplication.appContext.getPackageName()
            + "ACTION_CHANGE_MAIN";

    // 更新购物车Item数量
    public static final String actionUpdateCartNumber = TApplication.appContext.getPackageName()
            + "ACTION_UPDATE_CART_NUMBER";

    // 支付成功
    public static final String actionPaySuccess = TApplication.appContext.getPackageName()
            + "ACTION_PAY_SUCCESS";
}
