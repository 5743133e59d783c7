/*
 * Base for the tab fragments: it runs a fixed setup sequence and reacts to language-change
 * broadcasts. onCreate applies the locale, calls the subclass hooks createView, initState,
 * bindViews, bindListeners and initData, and registers a FragmentReceiver on the host Activity. A
 * language-change broadcast reaches handleReceive, which reruns the sequence through initAll so
 * the rebuilt views use the new locale. Views are built in onCreate; onCreateView only hands back
 * rootView, detaching it from an old parent first.
 */
package com.dortevel.daojia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.utils.DeviceUtil;

import java.util.Locale;

/**
 * 描述：Fragment基类，统一初始化流程与广播注册
 * 
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Created in registerBroadcastReceiver and unregistered from the host Activity in onDestroy, or in
	 * initAll before a language change registers its successor.
	 */
	protected BroadcastReceiver receiver;
	/**
	 * Built fresh by createFilter on every registration.
	 */
	public IntentFilter filter;
	protected View rootView;

	// --------------------------------常用方法--------------------------------

	/**
	 * 初始化所有
	 */
	private void initAll() {
		// The locale is applied first so the view inflated next picks up the new language
		// resources.
		applyLocale();
		createView();// 创建
		bindViews();// 找View
		initState();// 初始化一些状态和资源
		bindListeners();// 绑定监听
		initData();// 初始化数据
		getActivity().unregisterReceiver(receiver);// the receiver this broadcast came through
		// Registering again stores a new FragmentReceiver in receiver, after the old one was
		// unregistered above.
		registerBroadcastReceiver();// 注册广播
	}

	/**
	 * 设置当前语言
	 */
	private void applyLocale() {
		String currentlanguage = DeviceUtil.getLanguage();
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		// Any language starting with "zh" becomes Simplified Chinese and any starting with "en"
		// becomes plain English; other codes such as "fr" become a Locale of that code.
		if (currentlanguage.startsWith("zh")) {
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else if (currentlanguage.startsWith("en")) {
			config.locale = Locale.ENGLISH;
		} else {
			config.locale = new Locale(currentlanguage);
		}
		// Changes the configuration of these Resources, so later lookups through them use the
		// chosen locale.
		resources.updateConfiguration(config, resources.getDisplayMetrics());

	}

	/**
	 * 创建：创建View
	 */
	protected abstract View createView();


	/**
	 *  找控件
	 */
	protected abstract void bindViews();

	/**
	 *  绑定监听
	 */
	protected abstract void bindListeners();

	/**
	 *  初始化数据
	 */
	protected abstract void initData();

	/**
	 * 初始化状态
	 */
	public abstract void initState();


	/**
	 * 创建IntentFilter
	 */
	protected void createFilter() {
		filter = new IntentFilter();
		// Only these two actions reach handleReceive.
		filter.addAction(BroadcastActions.actionChangeLanguage);
		filter.addAction(BroadcastActions.actionUpdateCartNumber);
	}

	/**
	 * 注册广播
	 */
	protected void registerBroadcastReceiver() {
		createFilter();
		receiver = new FragmentReceiver(this);
		getActivity().registerReceiver(receiver, filter);
	}
	
	/**
	 * 初始化View
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// 复用已创建的View，先从旧的父布局中移除
		if (((ViewGroup) rootView.getParent()) != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}
	
	// -----------------------------------------广播接收者处理方法--------------------------------

	/**
	 *	具体注册的广播接受者中的onReceive方法中呼声的是什么，就由来填充该方法
	 * @param context
	 * @param intent
	 */
	protected void handleReceive(Context context, Intent intent) {
		// Only the language change is handled here; the cart-number action and any other are
		// ignored unless a subclass overrides this method.
		if (intent.getAction().equals(BroadcastActions.actionChangeLanguage)) {
			initAll();
		}
	}

	// ------------------------------重写系统方法---------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initState runs before bindViews here but after it in initAll, so a subclass's initState
		// has to work in both orders.
		applyLocale();
		createView();
		initState();
		bindViews();
		bindListeners();
		initData();
		registerBroadcastReceiver();
		// super.onCreate runs last, after every hook and the receiver registration.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Pairs with registerBroadcastReceiver. getActivity is still set during onDestroy.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

}
