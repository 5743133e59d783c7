/*
 * Starts an activity by explicit class from a caller and replaces the default switch animation
 * with a fixed slide pair. Variants can attach a bundle, request a result, set
 * FLAG_ACTIVITY_CLEAR_TOP, or finish the caller, and finishWithAnimation plays the mirrored pair
 * on exit. Every method casts the Context to Activity, so callers must pass an Activity; any other
 * context fails with ClassCastException once the start request has already gone out.
 * overridePendingTransition is always called right after the start or finish call, because the
 * platform applies it only to the transition that was just requested.
 */
package com.dortevel.daojia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortevel.daojia.R;

public class ActivityNavigator {
	/**
	 * Plain forward navigation; the calling activity stays on the back stack.
	 */
	public static void startActivity(Context context,
			Class activity) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	public static void startActivityWithBundle(Context context,
			Class activity, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	/**
	 * The start goes through Activity.startActivityForResult, so the caller's onActivityResult
	 * receives requestCode when the target finishes.
	 */
	public static void startActivityForResult(Context context,
			Class activity, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);

	}

	/**
	 * If an instance of the target is already in the task, CLEAR_TOP removes the activities above
	 * it. This caller is then finished as well, so it does not stay behind the target.
	 */
	public static void startActivityClearTop(Context context,
			Class activity, Bundle bundle) {
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(context, activity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	/**
	 * Same clearing as startActivityClearTop, but the caller is kept alive so that it can receive
	 * the result for requestCode.
	 */
	public static void startActivityForResultClearTop(Context context,
			Class activity, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	/**
	 * Bundle-free form of startActivityClearTop.
	 */
	public static void startActivityClearTopAndFinish(Context context,
			Class activity) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	/**
	 * Replaces the current screen: the target starts and the caller is removed from the back
	 * stack.
	 */
	public static void startActivityAndFinish(Context context, Class activity) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		context.startActivity(intent);
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	public static void startActivityWithBundleAndFinish(Context context,
			Class activity, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(
				R.anim.activity_right_in_no_alpha,
				R.anim.activity_left_out_no_alpha);
	}

	/**
	 * Closes the given activity using the out/in pair that mirrors the one the start methods use.
	 */
	public static void finishWithAnimation(Activity activity) {
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_right_out_no_alpha,
				R.anim.activity_left_in_no_alpha);
	}
}
