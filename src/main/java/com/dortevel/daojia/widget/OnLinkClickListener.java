/*
 * Callback that receives the text of a clicked LinkSpan.
 */
package com.dortevel.daojia.widget;

public interface OnLinkClickListener {
	void onLinkClick(String text);
}
