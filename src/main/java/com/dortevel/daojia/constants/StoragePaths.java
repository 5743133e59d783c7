/*
 * Derives the app's folder layout on external storage. Every directory path hangs off rootDir and
 * ends with "/", and the two temp files sit in the Html and Camera folders. The values are fixed
 * at class load, and nothing here creates the directories.
 */
package com.dortevel.daojia.constants;

import android.os.Environment;

public class StoragePaths {
    private static final String appName = "daojia";
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/" + appName + "/";
    public static final String logDir = rootDir + "Log/";
    public static final String htmlDir = rootDir + "Html/";
    public static final String tempHtmlFile = rootDir + "Html/temp.html";
    public static final String downloadDir = rootDir + "Download/";
    public static final String cameraDir = rootDir + "Camera/";
    public static final String imageDir = rootDir + "Image/";
    public static final String thumbnailDir = rootDir + "Thumbnail/";
    public static final String tempImageFile = cameraDir + "temp.jpg";
    public static final String dcimDir = rootDir + "DCIM/";
    public static final String miyeDcimDir = rootDir + "DCIM/miye/";
}
