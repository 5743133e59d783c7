/*
 * Saves one browsed image. Glide downloads the image or returns its cached file, and get blocks
 * until then, so this must run off the main thread. The file is copied into targetDir. The outcome
 * reaches the activity's handler as code 10 with the saved path or 11 with an error text, and
 * ToastHandler shows either one.
 */
package com.dortevel.daojia.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.FileUtils;
import com.dortevel.daojia.utils.MessageUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

class SaveImageRunnable implements Runnable {
    private final String targetDir;
    private final String url;
    final ImageBrowseActivity activity;

    SaveImageRunnable(final ImageBrowseActivity activity, final String url, final String targetDir) {
        this.activity = activity;
        this.url = url;
        this.targetDir = targetDir;
    }

    @Override
    public void run() {
        // Integer.MIN_VALUE for both dimensions is Glide's request for the original size.
        final FutureTarget<File> target = Glide.with(this.activity).load(this.url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        File file;
        try {
            file = target.get();
        }
        catch (InterruptedException ex) {
            ex.printStackTrace();
            // An interrupt or download failure leaves file null, which leads to the not-found
            // message.
            file = null;
        }
        catch (ExecutionException ex2) {
            ex2.printStackTrace();
            file = null;
        }
        // A missing, non-regular or empty file also counts as not found.
        if (file != null && file.exists() && file.isFile() && file.length() > 0L) {
            // Keep the cached file's name but take the extension from the image URL's last path
            // segment; a segment without a dot gives no extension.
            final File file2 = new File(this.targetDir + file.getName().replaceAll("\\.[\\w]*$", this.url.lastIndexOf(".") > this.url.lastIndexOf("/") ? this.url.substring(this.url.lastIndexOf(".")) : ""));
            // Creates the target folder before copying; a folder that cannot be made shows up as a
            // failed copy.
            new File(this.targetDir).mkdirs();
            if (FileUtils.copyFile(file, file2)) {
                MessageUtils.sendMessageWithObject(this.activity.handler, 10, String.format(this.activity.getString(R.string.hint_save_image_success), file2.getPath()));
            }
            else {
                MessageUtils.sendMessageWithObject(this.activity.handler, 11, this.activity.getString(R.string.hint_save_image_faild));
            }
        }
        else {
            MessageUtils.sendMessageWithObject(this.activity.handler, 11, this.activity.getString(R.string.hint_save_image_not_found));
        }
    }
}
