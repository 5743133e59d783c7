/*
 * Holds the IDs of four array resources. weeks has the lowest value, 2131099648, and the others
 * count up in reverse of their listed order.
 */
package com.dortevel.daojia;

public final class R$array {
	public static final int image_oper1 = 2131099651;
	public static final int select_image_userinfo = 2131099650;
	public static final int share_types = 2131099649;
	public static final int weeks = 2131099648;
}
