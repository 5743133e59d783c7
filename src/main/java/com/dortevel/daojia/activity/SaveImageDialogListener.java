/*
 * Acts on the chosen image action. Items 0 and 1 both download the image currently shown in the
 * pager to the DCIM folder, passing 1 or 2 as the last argument of downloadImage. Any other
 * position only closes the dialog.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.widget.CustomDialog;
import com.dortevel.daojia.widget.OnDialogItemSelectListener;

class SaveImageDialogListener implements OnDialogItemSelectListener {
    final SaveImageClickListener parent;

    SaveImageDialogListener(final SaveImageClickListener parent) {
        this.parent = parent;
    }

    public void onDialogItemSelect(final CustomDialog customDialog, final int position, final Object item) {
        switch (position) {
            case 0: {
                // The pager index is checked against the size of imageUrls, so get cannot go out
                // of range.
                if (this.parent.activity.viewPager.getCurrentItem() < this.parent.activity.imageUrls.size()) {
                    final String url = this.parent.activity.imageUrls.get(this.parent.activity.viewPager.getCurrentItem());
                    this.parent.activity.downloadImage(url, StoragePaths.dcimDir, 1);
                }
                break;
            }
            case 1: {
                if (this.parent.activity.viewPager.getCurrentItem() < this.parent.activity.imageUrls.size()) {
                    final String url = this.parent.activity.imageUrls.get(this.parent.activity.viewPager.getCurrentItem());
                    this.parent.activity.downloadImage(url, StoragePaths.dcimDir, 2);
                }
                break;
            }
        }
        // The dialog is dismissed for every choice, including those that do nothing.
        customDialog.dismiss();
    }
}
