/*
 * Groups attribute IDs from R$attr into one int array per custom view, with an index constant for
 * each attribute that gives its position in that array. A styled-attribute read returns values in
 * array order, so each Name_attr constant must equal the attribute's index in Name. Every array
 * lists its IDs in ascending order, as Android's attribute lookup expects. Adding an attribute
 * means keeping the array sorted and renumbering every index it shifts.
 */
package com.dortevel.daojia;

public final class R$styleable {
	public static final int CustomImageViewRound_borderRadius = 0;
	public static final int CustomImageViewRound_type = 1;
	/**
	 * CustomImageViewRound_borderRadius is 0 and CustomImageViewRound_type is 1 because
	 * borderRadius (2130771972) comes before type (2130771973) in this array.
	 */
	public static final int[] CustomImageViewRound = { R$attr.borderRadius, R$attr.type };
	public static final int PullToRefresh_adapterViewBackground = 0;
	public static final int PullToRefresh_headerBackground = 1;
	public static final int PullToRefresh_headerTextColor = 2;
	public static final int PullToRefresh_mode = 3;
	public static final int[] PullToRefresh = { R$attr.adapterViewBackground, R$attr.headerBackground, R$attr.headerTextColor, R$attr.mode };
	public static final int QuantityView_qv_addButtonBackground = 1;
	public static final int QuantityView_qv_addButtonText = 0;
	public static final int QuantityView_qv_addButtonTextColor = 2;
	public static final int QuantityView_qv_editable = 13;
	public static final int QuantityView_qv_maxLength = 12;
	public static final int QuantityView_qv_maxQuantity = 10;
	public static final int QuantityView_qv_minQuantity = 11;
	public static final int QuantityView_qv_quantity = 6;
	public static final int QuantityView_qv_quantityBackground = 7;
	public static final int QuantityView_qv_quantityPadding = 9;
	public static final int QuantityView_qv_quantityTextColor = 8;
	public static final int QuantityView_qv_removeButtonBackground = 4;
	public static final int QuantityView_qv_removeButtonText = 3;
	public static final int QuantityView_qv_removeButtonTextColor = 5;
	/**
	 * The index constants follow this array, not the alphabetical listing above. qv_addButtonText
	 * is first here, so QuantityView_qv_addButtonText is 0, while qv_addButtonBackground, listed
	 * first above, is 1.
	 */
	public static final int[] QuantityView = { R$attr.qv_addButtonText, R$attr.qv_addButtonBackground, R$attr.qv_addButtonTextColor, R$attr.qv_removeButtonText, R$attr.qv_removeButtonBackground,
			R$attr.qv_removeButtonTextColor, R$attr.qv_quantity, R$attr.qv_quantityBackground, R$attr.qv_quantityTextColor, R$attr.qv_quantityPadding, R$attr.qv_maxQuantity, R$attr.qv_minQuantity, R$attr.qv_maxLength, R$attr.qv_editable };
	public static final int WheelView_isEnable = 10;
	public static final int WheelView_itemNumber = 5;
	public static final int WheelView_lineColor = 6;
	public static final int WheelView_lineHeight = 7;
	public static final int WheelView_maskHight = 8;
	public static final int WheelView_noEmpty = 9;
	public static final int WheelView_normalTextColor = 0;
	public static final int WheelView_normalTextSize = 1;
	public static final int WheelView_selectedTextColor = 2;
	public static final int WheelView_selectedTextSize = 3;
	public static final int WheelView_unitHight = 4;
	/**
	 * WheelView_isEnable is 10 because R$attr.isEnable is the eleventh and last entry. Reading
	 * index 10 against a reordered array would return a different attribute.
	 */
	public static final int[] WheelView = { R$attr.normalTextColor, R$attr.normalTextSize, R$attr.selectedTextColor, R$attr.selectedTextSize, R$attr.unitHight, R$attr.itemNumber, R$attr.lineColor, R$attr.lineHeight, R$attr.maskHight, R$attr.noEmpty, R$attr.isEnable };
}
