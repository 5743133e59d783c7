/*
 * Polls download progress once a second on the service's handler: while progress is below 100 it
 * asks for a notification refresh and reposts itself, and reaching 100 ends the cycle.
 */
package com.dortevel.daojia.service;

import com.dortevel.daojia.utils.MessageUtils;

class ProgressChecker implements Runnable{

    final UpdateService service;

    ProgressChecker(UpdateService updateService) {
        service = updateService;
    }

    @Override
    public void run() {
        if (service.progress < 100.0D) {
            MessageUtils.sendMessage(service.handler, 0);
            service.handler.postDelayed(service.progressRunnable, 1000L);
        }
    }
}
