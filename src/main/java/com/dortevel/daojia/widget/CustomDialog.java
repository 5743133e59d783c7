/*
 * Title-less dialog that lists string options through an OptionAdapter. It hands taps to a
 * DialogItemClickListener with the dialog, the caller's listener and the items. A touch outside
 * the dialog closes it.
 */
package com.dortevel.daojia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.OptionAdapter;

/**
 * List dialog: one row per item; a tap reports the item to the listener, which closes the dialog.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, String[] items, OnDialogItemSelectListener listener) {
		super(context);
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_custom_dialog);
		setCanceledOnTouchOutside(true);
		ListView listView = (ListView) findViewById(R.id.custom_dialog_view_listview);
		listView.setAdapter(new OptionAdapter(context, items));
		// The listener gets the dialog and the items so that a tap can be mapped to its string.
		listView.setOnItemClickListener(new DialogItemClickListener(this, listener, items));
	}
}
