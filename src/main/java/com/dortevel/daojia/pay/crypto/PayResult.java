/*
 * Parses the raw string that AlipayManager hands to its handler. The string is split on
 * semicolons, and each known key is stored without its braces. A null string leaves all three
 * fields empty.
 */
package com.dortevel.daojia.pay.crypto;

/**
 * Alipay's result string, "resultStatus={9000};memo={...};result={...}", split into its parts.
 * 9000 is paid, 6001 cancelled by the user; memo says why otherwise.
 */
public class PayResult {
	public String resultStatus = "";
	public String memo = "";
	public String result = "";

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	private static String valueOf(String part, String key) {
		// The key and its "=" are skipped, and one pair of braces is stripped. For example,
		// "memo={ok}" gives "{ok}", which becomes "ok".
		String value = part.substring(key.length() + 1);
		return value.startsWith("{") && value.endsWith("}") ? value.substring(1, value.length() - 1) : value;
	}
}
