/*
 * Holds the IDs of the custom view attributes that the arrays in R$styleable collect. The 31
 * values run without a gap from 2130771968 to 2130771998. They fall in one consecutive block for
 * each styleable group.
 */
package com.dortevel.daojia;

public final class R$attr {
	/**
	 * The four PullToRefresh attributes hold the lowest values, 2130771968 to 2130771971.
	 * borderRadius and type follow at 2130771972 and 2130771973 for CustomImageViewRound, and the
	 * WheelView attributes take 2130771974 to 2130771984.
	 */
	public static final int adapterViewBackground = 2130771968;
	public static final int borderRadius = 2130771972;
	public static final int headerBackground = 2130771969;
	public static final int headerTextColor = 2130771970;
	public static final int isEnable = 2130771984;
	public static final int itemNumber = 2130771979;
	public static final int lineColor = 2130771980;
	public static final int lineHeight = 2130771981;
	public static final int maskHight = 2130771982;
	public static final int mode = 2130771971;
	public static final int noEmpty = 2130771983;
	public static final int normalTextColor = 2130771974;
	public static final int normalTextSize = 2130771975;
	/**
	 * The qv_ attributes take the top of the range, 2130771985 to 2130771998, numbered in the same
	 * order as the QuantityView array in R$styleable. That order starts from qv_addButtonText
	 * (2130771985), not from qv_addButtonBackground, which is listed first here.
	 */
	public static final int qv_addButtonBackground = 2130771986;
	public static final int qv_addButtonText = 2130771985;
	public static final int qv_addButtonTextColor = 2130771987;
	public static final int qv_editable = 2130771998;
	public static final int qv_maxLength = 2130771997;
	public static final int qv_maxQuantity = 2130771995;
	public static final int qv_minQuantity = 2130771996;
	public static final int qv_quantity = 2130771991;
	public static final int qv_quantityBackground = 2130771992;
	public static final int qv_quantityPadding = 2130771994;
	public static final int qv_quantityTextColor = 2130771993;
	public static final int qv_removeButtonBackground = 2130771989;
	public static final int qv_removeButtonText = 2130771988;
	public static final int qv_removeButtonTextColor = 2130771990;
	public static final int selectedTextColor = 2130771976;
	public static final int selectedTextSize = 2130771977;
	public static final int type = 2130771973;
	public static final int unitHight = 2130771978;
}
