/*
 * Creates the app's storage directories, each with an empty .nomedia marker, and copies files byte
 * for byte.
 */
package com.dortevel.daojia.utils;

import com.dortevel.daojia.constants.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	
	public static void createAppDirectories() {

		createDirWithNomedia(StoragePaths.rootDir);
		createDirWithNomedia(StoragePaths.cameraDir);
		createDirWithNomedia(StoragePaths.downloadDir);
		createDirWithNomedia(StoragePaths.imageDir);
		createDirWithNomedia(StoragePaths.thumbnailDir);
		createDirWithNomedia(StoragePaths.logDir);
		createDirWithNomedia(StoragePaths.htmlDir);
	}
	
	public static void createDirWithNomedia(String dirPath) {

		// mkdirs leaves an existing directory alone and createNewFile leaves an existing marker
		// alone, so calling this again on the same path changes nothing; a creation failure is
		// only printed.
		new File(dirPath).mkdirs();
		try {
			new File(dirPath + "/.nomedia").createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean copyFile(File src, File dst) {
		boolean result = false;
		byte[] buffer = new byte[1024 * 4];
		int temp = -1;
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			// On any open, read or write failure, dst is deleted and false is returned, so no
			// partial copy is left behind.
			dst.createNewFile();
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			while ((temp = in.read(buffer)) != -1) {
				out.write(buffer, 0, temp);
			}
			// Reached only after the whole source has been copied in 4 KB chunks.
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			dst.delete();
		} catch (IOException e) {
			e.printStackTrace();
			dst.delete();
		} finally {
			buffer = null;
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
