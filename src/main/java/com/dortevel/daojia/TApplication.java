/*
 * Application subclass that, in onCreate, starts the sharing SDK, installs a crash handler,
 * creates the app directories, initialises several databases and configures the shared image
 * loader. It also holds process-wide statics that other classes read or change. appContext is the
 * application context. currentUser starts as an empty UserBean. activityStack and activityCount
 * are declared here with no logic attached.
 */
package com.dortevel.daojia;

import android.app.Application;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.database.DatabaseManager;
import com.dortevel.daojia.database.UserDao;
import com.dortevel.daojia.utils.CrashHandler;
import com.dortevel.daojia.utils.FileUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class TApplication extends Application {

	public static ArrayList activityStack = new ArrayList();
	public static Context appContext;
	
	// 进入应用程序时初始化应用程序
	public static void initSdk(Context context, String className) {
		ShareSDK.initSDK(context);
		appContext = context;
		// The crash handler is built from the class name the caller passes; onCreate passes
		// WelcomeActivity.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(className));
		FileUtils.createAppDirectories();
	}
	
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		// Three download threads at priority 3, on Java's thread priority scale of 1 to 10, which
		// puts them below the normal priority of 5.
		builder.threadPoolSize(3);
		builder.threadPriority(3);
		builder.denyCacheImageMultipleSizesInMemory();
		// Disk cache files are named by an MD5 hash of the image URI.
		builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
		builder.diskCacheSize(50 * 1024 * 1024);//50 Mb
		// LIFO loads the newest request first, so rows that have just come into view are served
		// before rows already scrolled past.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		builder.writeDebugLogs();
		// ImageLoader.getInstance() is a singleton, so this one configuration applies to every
		// later image load in the process.
		ImageLoader.getInstance().init(builder.build());
	}
	
	// 检测时否有登录用户
	public static UserBean currentUser;
	
	/**
	 * Reads the user from UserDao only while currentUser is null. onCreate sets it to an empty
	 * UserBean, so the DAO is read only after setCurrentUser(null).
	 */
	public static UserBean getCurrentUser() {
		if (currentUser == null) {
			UserDao dao = new UserDao();
			currentUser = dao.getUser();
		}
		return currentUser;
	}
	
	public static void setCurrentUser(UserBean bean) {
		currentUser = bean;
	}
	
	

	@Override
	public void onCreate() {
		// initSdk on the next line assigns the same context again.
		this.appContext = getApplicationContext();
		this.initSdk(getApplicationContext(), "WelcomeActivity");
		currentUser = new UserBean();
		DatabaseManager.initDb("LIANYIMIYE_DATABASE");
		DatabaseManager.initCityDb();
		DatabaseManager.initUserDb();
		initImageLoader(getApplicationContext());
		super.onCreate();
	}
	public static int activityCount = 0;
	
}
