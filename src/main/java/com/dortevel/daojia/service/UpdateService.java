/*
 * Downloads an update APK in the background and mirrors its progress in a single ongoing
 * notification. onStartCommand reads the size and URL extras, derives the target and temp paths,
 * and starts a DownloadTask thread that runs downloadFile. While the worker streams into the temp
 * file, ProgressChecker posts message 0 every second, and updateProgress turns the temp file's
 * size into a percentage. The worker ends with message 1 or 2, which onDownloadComplete or
 * onDownloadFailed handle by swapping the notification layout and stopping the service. progress
 * is shared between the worker and handler threads and is the signal that ends polling.
 */
package com.dortevel.daojia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.dortevel.daojia.R;
import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.utils.MessageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService extends Service {
   
   /**
    * Expected size in bytes from the "apksize" extra; downloadFile replaces a value of zero or
    * less with the server's Content-Length.
    */
   private Float apkSize;
   private NotificationManager notificationManager;
   private Notification notification;
   String apkFilePath;
   String apkUrl;
   private String tempFilePath;
   /**
    * Download percentage from 0 to 100, written by the worker thread and read by ProgressChecker
    * and DownloadTask; reaching 100 stops the polling.
    */
   double progress = 0;
   
   /**
    * Built when the service object is constructed, so it binds to that thread's looper and its
    * callbacks never run on the download thread.
    */
   Handler handler = new UpdateHandler(this);
   
   Runnable progressRunnable = new ProgressChecker(this);
   
   @Override
   public IBinder onBind(Intent intent)
   {
      return null;
   }
   
   @Override
   public void onCreate() {
      super.onCreate();
      createNotification();
   }
   
   @Override
   public int onStartCommand(Intent intent, int flags, int startId)
   {
      try
      {
         // Any failure here, such as missing extras or a size that is not a number, lands in the
         // catch below, and no download starts.
         apkSize = Float.parseFloat(intent.getExtras().getString("apksize"));
         apkUrl = intent.getExtras().getString("apkpath");
         // The file name is the URL's last path segment, so a URL ending in /shop.apk targets
         // downloadDir + "shop.apk", and the temp file becomes downloadDir + "shop.temp".
         apkFilePath = StoragePaths.downloadDir + apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
         tempFilePath = apkFilePath.replace(".apk", ".temp");
         startDownload();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return super.onStartCommand(intent, flags, startId);
   }

   /**
    * 描述：更新进度条.
    *
    */
   final void updateProgress() {
      
      // apkSize is a Float, so the division is floating point: 3,145,728 bytes on disk of
      // 6,291,456 expected gives 50, and the casts below truncate, so 49.9 shows as 49%.
      progress = new File(tempFilePath).length() / apkSize * 100;
      notification.contentView.setTextViewText(R.id.content_view_text1,
            getString(R.string.update_file_downloading) + (int) progress + "%");
      notification.contentView.setProgressBar(R.id.content_view_progress, 100, (int) progress, false);
      // Every notify uses the same id, so each call replaces the one update notification instead
      // of adding another.
      notificationManager.notify(1990052301, notification);
   }
   
   private void setInstallIntent(String path) {

      File apkfile = new File(path);
      // When the file is missing, the notification keeps the content intent it already had.
      if (apkfile.exists()) {
         Intent installIntent = new Intent();
         // NEW_TASK is needed because the installer is started from a service context rather than
         // an activity.
         installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         installIntent.setAction(android.content.Intent.ACTION_VIEW);
         installIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
         PendingIntent contentIntent = PendingIntent.getActivity(UpdateService.this, 0, installIntent, 0);
         notification.contentIntent = contentIntent;
      }
   }
   
   private void createNotification() {

      // Gives the notification a tap target before any install intent exists.
      PendingIntent contentIntent = PendingIntent.getActivity(UpdateService.this, 0, new Intent(), 0);// 在notification中设置一个PendingIntent
      notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      notification = new Notification();
      notification.icon = R.drawable.ic_launcher;
      notification.tickerText = getString(R.string.update_file_downloading);
      notification.when = System.currentTimeMillis();// 将通知的时间设置为now
      notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_view);
      notification.contentView.setTextViewText(R.id.content_view_text1, getString(R.string.update_file_downloading) + progress + "%");
      // The bar starts indeterminate; updateProgress later switches it to a determinate 0-to-100
      // bar.
      notification.contentView.setProgressBar(R.id.content_view_progress, 100, (int) progress, true);
      notification.contentIntent = contentIntent;
      // NO_CLEAR stops the user from swiping the notification away during the download; the
      // completion and failure paths replace it with AUTO_CANCEL.
      notification.flags = Notification.FLAG_NO_CLEAR;
      notificationManager.notify(1990052301, notification);// 将notification送入系统

   }
   
   private void startDownload() {
      new Thread(new DownloadTask(this)).start();
   }

   /**
    * 描述：下载文件并显示下载进度
    *
    * @param downloadUrl 下载地址
    * @param targetFilePath 下载好的文件的路径地址
    */
   public void downloadFile(String downloadUrl, String targetFilePath) {
      File currTempFile = new File(tempFilePath);
      if (!new File(StoragePaths.downloadDir).exists()) {
         new File(StoragePaths.downloadDir).mkdirs();
      }
      if (new File(targetFilePath).exists()) {// 判断目标文件是否已经下载玩过，如果有直接返回
         MessageUtils.sendMessage(handler, 1);
         // Setting progress to 100 keeps DownloadTask from reporting failure for a file that is
         // already present.
         progress = 100;
         return;
      } else {
         if (new File(StoragePaths.downloadDir).listFiles() != null) {// 如果下载目录已经存在安装包就删除这些安装包
            // Every file in the directory goes, including any leftover temp file, so the new
            // download starts with an empty directory.
            for (File tempDelteFile : new File(StoragePaths.downloadDir).listFiles())
               tempDelteFile.delete();
         }
      }

      OutputStream outputStream = null;
      HttpURLConnection urlConnection = null;
      try {
         URL url = new URL(downloadUrl);
         urlConnection = (HttpURLConnection) url.openConnection();
          // A size of zero or less falls back to the response's Content-Length.
          if (apkSize <= 0) {
            apkSize = (float)urlConnection.getContentLength();
         }
         // Polling starts one second later and repeats until progress reaches 100 or a finish path
         // removes the callback.
         handler.postDelayed(progressRunnable, 1000);
         urlConnection.setRequestMethod("GET");
         urlConnection.setDoInput(true);
         urlConnection.connect();
         if (urlConnection.getResponseCode() == 200) {

            InputStream istream = urlConnection.getInputStream();
            currTempFile.createNewFile();
            outputStream = new FileOutputStream(currTempFile);
            byte[] data = new byte[1024];
            int len = 0;
            while ((len = istream.read(data)) != -1) {
               outputStream.write(data, 0, len);
            }
            outputStream.flush();
            // Progress is set before the rename and the completion message so that ProgressChecker
            // stops rescheduling and DownloadTask does not report failure.
            progress = 100;
            currTempFile.renameTo(new File(targetFilePath));// 下载完成后将临时文件.temp更改为指定的文件
            MessageUtils.sendMessage(handler, 1);

         } else {
            // On a non-200 status or any exception, progress stays below 100, which DownloadTask's
            // check after this method returns also treats as failure.
            MessageUtils.sendMessage(handler, 2);
         }
      } catch (MalformedURLException e) {
         MessageUtils.sendMessage(handler, 2);
         return;
      } catch (IOException e) {
         MessageUtils.sendMessage(handler, 2);
         return;
      } finally {
         if (urlConnection != null) {
            urlConnection.disconnect();// closes the input stream too
         }
         try {
            outputStream.close();
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }
   
   final void onDownloadComplete() {
      progress = 100;
      // Cancels any pending poll so that a late updateProgress cannot overwrite the completion
      // text.
      handler.removeCallbacks(progressRunnable);
      notification.flags = Notification.FLAG_AUTO_CANCEL;
      notification.contentView.setViewVisibility(R.id.content_view_text2, View.VISIBLE);
      notification.contentView.setViewVisibility(R.id.content_view_progress, View.GONE);
      // Runs before notify, so the notification posted below already opens the installer when
      // tapped.
      setInstallIntent(apkFilePath);
      notification.contentView.setTextViewText(R.id.content_view_text1, getString(R.string.update_file_download_complete));
      notification.contentView.setTextViewText(R.id.content_view_text2,
            getString(R.string.update_file_download_complete_click_install));
      notificationManager.notify(1990052301, notification);
      // The service stops itself after posting, and the notification outlives it until tapped or
      // cleared.
      stopService(new Intent().setClass(UpdateService.this, UpdateService.class));
   }
   
   final void onDownloadFailed() {
      // Same teardown as onDownloadComplete, but it neither sets progress nor adds an install
      // intent, so a tap uses the content intent the notification already holds.
      handler.removeCallbacks(progressRunnable);
      notification.flags = Notification.FLAG_AUTO_CANCEL;
      notification.contentView.setViewVisibility(R.id.content_view_text2, View.VISIBLE);
      notification.contentView.setViewVisibility(R.id.content_view_progress, View.GONE);
      notification.contentView.setTextViewText(R.id.content_view_text1, getString(R.string.update_file_download_failed));
      notification.contentView.setTextViewText(R.id.content_view_text2, getString(R.string.update_file_download_failed_click_retry));
      notificationManager.notify(1990052301, notification);
      stopService(new Intent().setClass(UpdateService.this, UpdateService.class));
   }
}
