/*
 * Builds styled price strings as a SpannableString. formatPrice joins the currency sign from
 * resources with the amount. It normalises numeric amounts to two decimals and sizes the amount
 * part through applyAbsoluteSize. addStrikethrough can then cross out any range, e.g. an original
 * price.
 */
package com.dortevel.daojia.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import com.dortevel.daojia.R;

import java.util.Locale;

/**
 * Price texts: the currency sign before the amount, the amount at the given size in sp; an amount
 * that is a number shows two decimals.
 */
public class PriceTextUtils {

	public static SpannableString formatPrice(Context context, String price, int size) {
		String sign = context.getString(R.string.currency_rmb);
		// Only optionally signed integers or decimals are reformatted. For example, "12.5" becomes
		// "12.50", and "free" is left as it is.
		if (price != null && price.matches("-?\\d+(\\.\\d+)?")) {
			// Locale.US keeps the decimal separator a dot whatever the device locale is.
			price = String.format(Locale.US, "%.2f", Double.parseDouble(price));
		}
		SpannableString text = new SpannableString(sign + price);
		// The span starts after the sign, so the sign keeps the view's own text size.
		return applyAbsoluteSize(text, sign.length(), text.length(), DisplayUtils.spToPx(context, size));
	}

	public static SpannableString addStrikethrough(SpannableString text, int start, int end) {
		// The start index is inclusive and the end is exclusive. An exclusive span does not grow
		// over text inserted at its edges.
		text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static SpannableString applyAbsoluteSize(SpannableString text, int start, int end, int sizePx) {
		text.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}
}
