/*
 * Checks whether a string is a mobile number with a precompiled regex.
 */
package com.dortevel.daojia.utils;

import java.util.regex.Pattern;

/**
 * Mobile number checks: eleven digits starting with 1.
 */
public class PhoneUtil {
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	public static boolean isMobileNumber(String phone) {
		// Null gives false instead of throwing.
		return phone != null && MOBILE.matcher(phone).matches();
	}
}
