/*
 * Formats server epoch-second times and the current time with SimpleDateFormat in the device's
 * locale.
 */
package com.dortevel.daojia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. The server's times are epoch seconds.
 */
public class CommonUtils {

	public static String formatTime(long seconds, String pattern) {
		// The seconds are scaled to milliseconds for Date, so 1 becomes 1000 ms.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
	}

	/** The crash log labels this value as the time of the report. */
	public static String getCurrentTime() {
		// Dividing by 1000 drops the sub-second part before formatting.
		return formatTime(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss");
	}
}
