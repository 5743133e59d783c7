/*
 * Runs on a worker thread: downloads the service's APK to its target path, then reports failure if
 * progress never reached 100.
 */
package com.dortevel.daojia.service;

class DownloadTask implements Runnable {

    final UpdateService service;

    DownloadTask(UpdateService updateService) {
        service = updateService;
    }

    @Override
    public void run() {
        service.downloadFile(service.apkUrl, service.apkFilePath);
        if (service.progress < 100.0D) {
            service.onDownloadFailed();
        }
    }
}
