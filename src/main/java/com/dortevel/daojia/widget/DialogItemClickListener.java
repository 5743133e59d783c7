/*
 * Turns a list row click inside CustomDialog into an OnDialogItemSelectListener call that carries
 * the dialog, the clicked position and the matching string from items.
 */
package com.dortevel.daojia.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表点击监听
 */
class DialogItemClickListener implements AdapterView.OnItemClickListener {
    private final String[] items;
    final CustomDialog dialog;
    private final OnDialogItemSelectListener itemListener;

    DialogItemClickListener(CustomDialog dialog,OnDialogItemSelectListener listener,String[] items) {
        this.dialog = dialog;
        this.itemListener = listener;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes items directly, so the list's rows must line up one to one with items;
        // a null listener throws here.
        itemListener.onDialogItemSelect(dialog, position, items[position]);
    }
}
