/*
 * Holds the ID of the single raw resource, beep, which is 2131034112.
 */
package com.dortevel.daojia;

public final class R$raw {
	public static final int beep = 2131034112;
}
