/*
 * Base for the app's plain activities that fixes their setup order. onCreate registers the
 * activity with AppManager, applies the device language, sets the layout, then calls findViews,
 * initData, bindListeners and setupViews, and finally registers a broadcast receiver. A
 * language-change broadcast makes initActivity rerun the same steps, so the screen is rebuilt in
 * the new language. onDestroy unregisters the receiver.
 */
package com.dortevel.daojia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.utils.AppManager;
import com.dortevel.daojia.utils.DeviceUtil;

import java.util.Locale;

public abstract class BaseActivity extends Activity {

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void findViews();

    protected abstract void setupViews();

    protected abstract void bindListeners();

    public BroadcastReceiver receiver;
    public IntentFilter filter;

    private void initActivity() {
        applyLocale();
        setContentView(getLayoutId());
        findViews();
        initData();
        bindListeners();
        setupViews();
    }

    /**
     * Any language starting with "zh" becomes Simplified Chinese, so "zh_TW" maps there too. One
     * starting with "en" becomes plain English, and anything else is used as a language code. This
     * has to run before setContentView so the layout inflates with the updated configuration.
     */
    private void applyLocale() {
        String language = DeviceUtil.getLanguage();
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        if (language.startsWith("zh")) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.startsWith("en")) {
            configuration.locale = Locale.ENGLISH;
        } else {
            configuration.locale = new Locale(language);
        }
        resources.updateConfiguration(configuration,
                resources.getDisplayMetrics());
    }

    /**
     * Only the language action is handled here. The pay-success action also passes the filter, so
     * a subclass has to override this method to react to it.
     */
    protected void onBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(BroadcastActions.actionChangeLanguage)) {
            initActivity();
        }
    }

    protected void createFilter() {
        filter = new IntentFilter();
        filter.addAction(BroadcastActions.actionChangeLanguage);
        filter.addAction(BroadcastActions.actionPaySuccess);
    }

    /**
     * createFilter runs first so filter is non-null at registration. A subclass overriding
     * createFilter changes which actions arrive.
     */
    protected void registerAppReceiver() {
        createFilter();
        receiver = new BaseActivityReceiver(this);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        applyLocale();
        setContentView(getLayoutId());
        findViews();
        initData();
        bindListeners();
        setupViews();
        registerAppReceiver();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerAppReceiver at the end of onCreate, so receiver is set by this point.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

}
