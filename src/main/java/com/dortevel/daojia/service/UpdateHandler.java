/*
 * Routes the update service's message codes on the looper this handler was created with: 0
 * refreshes the progress notification, 1 finishes a successful download, 2 reports failure, and
 * any other code is ignored.
 */
package com.dortevel.daojia.service;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {

    final UpdateService service;

    UpdateHandler(UpdateService updateService) {
        service = updateService;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                service.updateProgress();
                return;
            case 1:
                service.onDownloadComplete();
                return;
            case 2:
                service.onDownloadFailed();
                return;
        }
    }
}
