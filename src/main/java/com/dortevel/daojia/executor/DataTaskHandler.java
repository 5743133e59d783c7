/*
 * Delivers BaseDataTask's fetched data on the handler's Looper thread: message 110 calls
 * onDataLoaded, and any other code is ignored.
 */
package com.dortevel.daojia.executor;

import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.base.ResponseBean;

class DataTaskHandler extends Handler {

    final BaseDataTask task;

    DataTaskHandler(BaseDataTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // data loaded
            case 110:
                task.onDataLoaded((ResponseBean) msg.obj);
                break;
        }
    }
}
