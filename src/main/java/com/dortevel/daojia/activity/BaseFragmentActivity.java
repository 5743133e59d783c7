/*
 * Gives FragmentActivity screens the same setup skeleton as BaseActivity, adding optional
 * initExtra and bindListeners hooks and a receiver for the language-change and main-change
 * actions. onCreate runs findViews, setupViews, initExtra, initData and bindListeners, then
 * registers the receiver. A language-change broadcast reruns the steps through initActivity
 * without registering again.
 */
package com.dortevel.daojia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.utils.AppManager;
import com.dortevel.daojia.utils.DeviceUtil;

import java.util.Locale;

public abstract class BaseFragmentActivity extends FragmentActivity {

    protected abstract int getLayoutId();

    protected abstract void findViews();

    protected abstract void setupViews();

    protected abstract void initData();

    /**
     * Empty default, so subclasses override it only when they need it; the same holds for
     * bindListeners below.
     */
    protected void initExtra() {
    }

    protected void bindListeners() {
    }

    /**
     * Receives the broadcasts registered in createFilter().
     */
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    /**
     * Uses the same mapping as BaseActivity: "zh" prefixes become Simplified Chinese, "en"
     * prefixes English, and any other value is used as a language code. It runs before
     * setContentView.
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
     * Unlike onCreate, this rerun calls initExtra before setupViews and initData after it. A
     * subclass therefore should not rely on initExtra and setupViews running in one fixed order.
     */
    private void initActivity() {
        applyLocale();
        setContentView(getLayoutId());
        findViews();
        initExtra();
        setupViews();
        initData();
        bindListeners();
    }

    protected void onBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(BroadcastActions.actionChangeLanguage)) {
            initActivity();
        }
    }

    protected void createFilter() {
        filter = new IntentFilter();
        filter.addAction(BroadcastActions.actionChangeLanguage);
        // actionChangeMain is the action AddToCartTask broadcasts after a successful add.
        filter.addAction(BroadcastActions.actionChangeMain);
    }

    protected void registerAppReceiver() {
        createFilter();
        receiver = new BaseFragmentActivityReceiver(this);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        applyLocale();
        setContentView(getLayoutId());
        findViews();
        setupViews();
        initExtra();
        initData();
        bindListeners();
        registerAppReceiver();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerAppReceiver in onCreate; receiver is non-null from then on.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
