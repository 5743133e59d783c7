/*
 * Closes the given OrderDetailActivity popup when clicked, and does nothing if it is null or
 * already hidden; the activity reference is kept but not read here.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.widget.FullScreenPopupWindow;

class CloseDialogClickListener implements View.OnClickListener
{
	final OrderDetailActivity activity;

	private final FullScreenPopupWindow dialog;

	CloseDialogClickListener(OrderDetailActivity activity, final FullScreenPopupWindow dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}

}
