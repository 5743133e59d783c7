/*
 * Writes log text that is prefixed with the caller's class, method, file, line, thread name and
 * thread id, all read from the current stack trace. Output goes to standard out, to logcat under
 * one fixed tag, or to a new text file under StoragePaths.logDir. logThrowable renders a stack
 * trace to a string and passes it to writeLogToFile. getCallerInfo relies on call depth, so it
 * points at the right frame only when a public method here calls it directly.
 */
package com.dortevel.daojia.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dortevel.daojia.base.DeviceInfoBean;
import com.dortevel.daojia.constants.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLogger {

	/**
	 * When reached through logThrowable, the frame at index 4 is logThrowable itself, because
	 * writeLogToFile adds one more level of calls.
	 */
	public static String getCallerInfo() {
		// index 4 is the code that called the public logging method
		StackTraceElement element = Thread.currentThread().getStackTrace()[4];
		String threadName = Thread.currentThread().getName();
		long threadId = Thread.currentThread().getId();
		String fileName = element.getFileName();
		String className = element.getClassName();
		String methodName = element.getMethodName();
		int lineNumber = element.getLineNumber();
		String result = "";
		result += ("\n \n \n" + "at " + className + "." + methodName
				+ "(" + fileName + ":" + lineNumber + ")" + "\n"
				+ "ThreadName: " + threadName + " ==== " + "ThreadID: "
				+ threadId + "\n");
		return result;
	}

	public static void printSystemOut(Object content) {
		System.out.println(getCallerInfo() + "System.out========>>" + content);
	}

	/**
	 * printSystemOut, logInfo and logJson all use the same fixed tag, so a single logcat filter
	 * shows all of them.
	 */
	public static void logInfo(String msg) {
		Log.i("123456", getCallerInfo() + "Log.i========>>" + msg);
	}

	/**
	 * The stack trace is printed into an in-memory stream and decoded with the platform default
	 * charset. If rendering fails, info stays empty and a file is still written with only the
	 * header.
	 */
	public static void logThrowable(Throwable e) {
		ByteArrayOutputStream baos = null;
		PrintStream printStream = null;
		String info = "";
		try {
			baos = new ByteArrayOutputStream();
			printStream = new PrintStream(baos);
			e.printStackTrace(printStream);
			byte[] data = baos.toByteArray();
			info = new String(data);
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally {
			try {
				if (printStream != null) {
					printStream.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
		writeLogToFile(info);
	}

	/**
	 * Pretty-prints with a 4-space indent. An object starts with '{', after a BOM or not; other
	 * text that is not an array is logged as is. On a parse error, the error message is
	 * logged followed by the raw text.
	 */
	public static void logJson(String msg) {
		// Null and "" both end here with a placeholder line, so the parsing below never sees empty
		// input.
		if (TextUtils.isEmpty(msg)) {
			Log.i("123456", getCallerInfo()
					+ "Json message========>> Empty or Null json content");
			return;
		}
		String message = null;
		try {
			if (msg.startsWith("{") || msg.startsWith("\uFEFF{")) {
				JSONObject jsonObject = new JSONObject(msg);
				message = jsonObject.toString(4);
				message = "JSONObject========>> \n" + message;
			}
			else if (msg.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(msg);
				message = jsonArray.toString(4);
				message = "JSONArray========>> \n" + message;
			}
			else {
				message = msg;
			}
		} catch (JSONException e) {
			// The cause's message is preferred because it usually says more about the syntax error
			// than the wrapper does.
			Throwable cause = e.getCause();
			message = (cause != null ? cause.getMessage() : e.getMessage())
					+ "\n" + msg;
		}
		Log.i("123456", getCallerInfo() + message);
	}

	/**
	 * Each label is put in front of the text built so far, so the final order is: unique id, OS
	 * type, OS version, device id, model, caller info, content. The labeled values have no
	 * separators between them. Five newlines end up at the tail.
	 */
	public static void writeLogToFile(String content) {
		DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
		String log = getCallerInfo() + content;
		// each device line is put in front of the text built so far
		log = "机型 :" + deviceInfoBean.getModel() + log + "\n";
		log = "时间 :" + deviceInfoBean.getDeviceId() + log + "\n";
		log = "系统版本 :" + deviceInfoBean.getOsVersion() + log + "\n";
		log = "系统类型 :" + deviceInfoBean.getOs() + log + "\n";
		log = "正式版本" + deviceInfoBean.getUniqueId() + log + "\n";
		try {
			// The file name is the current time in milliseconds. Two writes in the same
			// millisecond share one name, and FileWriter truncates, so the later write replaces
			// the earlier one.
			FileWriter fstream = new FileWriter(StoragePaths.logDir
					+ System.currentTimeMillis() + ".txt");
			fstream.flush();
			fstream.write(log);
			fstream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
