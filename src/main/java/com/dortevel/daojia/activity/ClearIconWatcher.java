/*
 * Text watcher for the registration fields that shows a field's clear icon while that field has
 * text and, on every change, re-checks the whole form. The submit layout gets the selector
 * background and is enabled only when phone, code and password are all non-empty.
 */
package com.dortevel.daojia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.dortevel.daojia.R;

class ClearIconWatcher implements TextWatcher {

	final RegisterActivity activity;

	/**
	 * When false, clearIcon is never touched, so the watcher can be used on a field that has no
	 * clear icon.
	 */
	private final boolean clearable;

	private final ImageView clearIcon;

	ClearIconWatcher(RegisterActivity activity, boolean clearable,
			ImageView clearIcon) {
		this.activity = activity;
		this.clearable = clearable;
		this.clearIcon = clearIcon;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (clearable) {
			// 显示或隐藏清空图标
			if (TextUtils.isEmpty(s.toString())) {
				clearIcon.setVisibility(View.GONE);
			} else {
				clearIcon.setVisibility(View.VISIBLE);
			}
		}

		// 判断提交按钮是否可点击
		String phone = activity.phoneEdit.getText().toString();
		String code = activity.codeEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();

		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)
				|| TextUtils.isEmpty(password)) {
			activity.submitLayout
					.setBackgroundResource(R.drawable.btn_green_enabled);
			activity.submitLayout.setEnabled(false);
		} else {
			activity.submitLayout
					.setBackgroundResource(R.drawable.btn_green_selector);
			activity.submitLayout.setEnabled(true);
		}
	}

}
