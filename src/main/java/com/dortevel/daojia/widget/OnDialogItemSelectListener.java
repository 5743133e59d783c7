package com.dortevel.daojia.widget;

/**
 * Dialog列表选项选中事件回调接口
 * 
 */
public interface OnDialogItemSelectListener {

	/**
	 * 列表项单击事件
	 * 
	 * @param dialog
	 *            dialog对话框
	 * @param position
	 *            选项位置
	 * @param item
	 *            选项内容
	 */
	public void onDialogItemSelect(CustomDialog dialog, int position,
			Object item);
}
