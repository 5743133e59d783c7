/*
 * Runs on the task's creating thread. Codes 100 and 120 first dismiss any loading dialog, then
 * call onSuccess or onFailure with the posted ResponseBean.
 */
package com.dortevel.daojia.executor;

import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.base.ResponseBean;

class TaskHandler extends Handler {

    final BaseTask task;

    TaskHandler(BaseTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // task succeeded
            case 100:
                if(task.loadingDialog != null){
                    // This dismissal also fires DismissListener, which calls cancel(); it
                    // interrupts only while workerThread is still set.
                    task.loadingDialog.dismiss();
                }
                task.onSuccess((ResponseBean) msg.obj);
                break;
            // task failed
            case 120:
                if(task.loadingDialog != null){
                    task.loadingDialog.dismiss();
                }
                task.onFailure((ResponseBean) msg.obj);
                break;
        }
    }
}
