/*
 * PopupWindow that holds a given content view at full screen width and full parent height, is
 * focusable and can be closed by touches outside it. Its two toggle methods show it at a gravity
 * when hidden and dismiss it when showing.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortevel.daojia.utils.DisplayUtils;

public class FullScreenPopupWindow extends PopupWindow {

	Context context;

	public FullScreenPopupWindow(Context context, View view) {
		this.context = context;
		setContentView(view);
		setWidth(DisplayUtils.getScreenWidth(context));
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// A background drawable, here fully transparent, is what lets PopupWindow close on outside
		// touches and the back key on older platform versions.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	public void toggleAtCenter(View parent) {
		// Each call flips the state: the first shows the window centred with no offset, the next
		// dismisses it.
		if (!isShowing()) {
			showAtLocation(parent, Gravity.CENTER, 0, 0);
		} else {
			dismiss();
		}
	}

	public void toggleAtGravity(View parent, int gravity) {
		if (!isShowing()) {
			showAtLocation(parent, gravity, 0, 0);
		} else {
			dismiss();
		}
	}
}
