/*
 * Clickable span that hands its stored text to an optional OnLinkClickListener and draws without
 * an underline.
 */
package com.dortevel.daojia.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
	
	String text;
	OnLinkClickListener clickListener;
	
	public LinkSpan(String s) {
		text = s;
	}
	
	public void setClickListener(OnLinkClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onClick(View widget) {
		// With no listener set, a click does nothing.
		if (clickListener != null) {
			clickListener.onLinkClick(text);
		}
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		// super is not called, so ClickableSpan's default link colour and underline are never
		// applied and the text keeps its normal paint.
		ds.setUnderlineText(false);
	}
}
