/*
 * Turns a loading-dialog dismissal, whether by the user or by TaskHandler, into cancel() on the
 * task.
 */
package com.dortevel.daojia.executor;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final BaseTask task;

    DismissListener(BaseTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        task.cancel();
    }
}
