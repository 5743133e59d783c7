/*
 * Creates the app's list dialog, shows it at once, and returns it to the caller.
 */
package com.dortevel.daojia.utils;

import android.content.Context;

import com.dortevel.daojia.widget.CustomDialog;
import com.dortevel.daojia.widget.OnDialogItemSelectListener;

/**
 * Builds and shows the app's dialogs.
 */
public class DialogUtils {

	public static CustomDialog showListDialog(Context context, String[] items, OnDialogItemSelectListener listener) {
		CustomDialog dialog = new CustomDialog(context, items, listener);
		dialog.show();
		// The shown dialog is returned so that the caller can dismiss it or keep a reference.
		return dialog;
	}
}
