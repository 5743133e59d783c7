/*
 * Holds one int ID per animation resource for Android resource lookups. The ten values run one
 * apart, from 2130968576 to 2130968585, in the order the names are listed.
 */
package com.dortevel.daojia;

public final class R$anim {
	public static final int dialog_enter_anim = 2130968576;
	public static final int dialog_exit_anim = 2130968577;
	public static final int diving_loading = 2130968578;
	public static final int enter_enter = 2130968579;
	public static final int enter_exit = 2130968580;
	public static final int exit_enter = 2130968581;
	public static final int exit_exit = 2130968582;
	public static final int popu_view_down = 2130968583;
	public static final int popu_view_up = 2130968584;
	public static final int welcome_loading = 2130968585;
}
