/*
 * Drives the app's profile, nickname, gender, avatar, feedback, points and web-view screens in
 * Robolectric, and checks both what the screen shows and what the server stored. Each test
 * registers and logs in under its own phone number through the base class, then reads the server's
 * copy back with onServer. Screens started for a result are answered by hand through the activity
 * shadow's receiveResult, which is how the camera, album and clip chain is walked. Work that
 * finishes later is awaited with waitFor; answers that appear at once are read after settle.
 * Pictures are solid-colour JPEGs made by writeJpeg and recognised by colour, so a crop or an
 * upload can be checked by a single pixel.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.dortevel.daojia.activity.ClipPictureActivity;
import com.dortevel.daojia.activity.EditNickNameActivity;
import com.dortevel.daojia.activity.FeedbackActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.MyIntegralActivity;
import com.dortevel.daojia.activity.UserInfoActivity;
import com.dortevel.daojia.activity.WebViewActivity;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.AssetsRecordBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Profile (avatar, clipping, gender, nickname), feedback, points and the in-app web page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserTest extends AppTestBase {

	/**
	 * Asks the server for the user's record by token each time, so a check sees what the server
	 * stored rather than the UserBean the test holds.
	 */
	private static UserBean onServer(UserBean user) {
		return (UserBean) new UserApi().getUserInfo(user.getUserToken()).getObject();
	}

	/**
	 * The last popup shown in the whole application, so it must be read right after the click that
	 * opens the sheet, or it may be an older one.
	 */
	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * The right button of the screen's TitleView is the submit action on the nickname and feedback
	 * screens.
	 */
	private static void clickTitleRight(Activity activity, int titleId) {
		((TitleView) activity.findViewById(titleId)).rightButton.performClick();
	}

	/**
	 * One flat colour means any pixel of the result tells which source picture it came from,
	 * whatever part was cropped.
	 */
	private static void writeJpeg(File file, int width, int height, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// Creates the folders first, so the camera's output path can be written even when its
		// folder does not exist yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Picks the picture from the album on the profile and opens the clip screen it asks for. */
	private static ClipPictureActivity clipFromAlbum(UserInfoActivity info, Uri picture) {
		info.findViewById(R.id.user_avatar).performClick();
		latestPopup().getContentView().findViewById(R.id.photo_from_album).performClick();
		// The album request has to be taken off the started-for-result queue before it is
		// answered, so that the next call below returns the clip request.
		IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
		// Answering the album request with the picture's Uri is what makes the profile ask for the
		// clip screen; that request is then started as a real activity.
		shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
		return start(ClipPictureActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
	}

	/**
	 * Builds one event with a pointer for each point: pointer i gets id i at points[i], and the
	 * down and event times are both now. For example, touch(ACTION_MOVE, {50,200}, {250,200}) is a
	 * single move with two fingers 200 px apart. For a second finger going down, the caller must
	 * put the pointer index into the action's upper bits.
	 */
	private static MotionEvent touch(int action, float[]... points) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
		for (int i = 0; i < points.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[i][0];
			coords[i].y = points[i][1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** A finger drag over the view by dy pixels, in steps. */
	private static void pull(View view, int dy) {
		// Starts at the view's centre, so the drag stays inside it for moderate dy.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] { x, y }));
		// Sends 30 moves of dy/30 each rather than one jump. For dy = -600, each step is 20 px up
		// and the last move ends 600 px above the start.
		for (int i = 1; i <= 30; i++) {
			view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] { x, y + dy * i / 30f }));
		}
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[] { x, y + dy }));
	}

	/**
	 * Wide margins rather than an exact match, because the colour passes through JPEG compression
	 * and scaling before it is read.
	 */
	private static boolean isBlue(int pixel) {
		return Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
	}

	/**
	 * Expects a BitmapDrawable; any other drawable fails the cast, and a null one fails before
	 * that. For the 600x600 crop the pixel read is (300, 300).
	 */
	private static int centerPixel(Drawable drawable) {
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void profileShowsUserAndNicknameIsSaved() {
		UserBean user = registerAndLogin("13900330001", "secret1");
		ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
		UserInfoActivity info = controller.get();
		View root = info.getWindow().getDecorView();
		// The default nicknames expected here and below end in the phone number's last four digits
		// (0001, 0002).
		assertEquals("User0001", text(root, R.id.user_nick_name));
		assertEquals("13900330001", text(root, R.id.user_phone));
		assertEquals(info.getString(R.string.male), text(root, R.id.user_gender));

		// In this app it is avatar_layout that opens the nickname editor.
		info.findViewById(R.id.avatar_layout).performClick();
		EditNickNameActivity edit = start(EditNickNameActivity.class, nextStarted(info));
		EditText field = edit.findViewById(R.id.nickNameEdit);
		assertEquals("User0001", field.getText().toString());
		field.setText("Bobby");
		clickTitleRight(edit, R.id.titleView);
		// The server check only follows once the editor has finished, so the save must have
		// completed by then.
		waitFor(edit::isFinishing);
		assertEquals("Bobby", onServer(user).getNickname());
		// Runs the profile through onPause and onResume; the new name is expected on screen only
		// after that.
		controller.pause().resume();
		assertEquals("Bobby", text(root, R.id.user_nick_name));
	}

	@Test
	public void nicknameChecksEmptyAndLength() {
		UserBean user = registerAndLogin("13900330002", "secret1");
		UserInfoActivity info = start(UserInfoActivity.class, new Intent());
		info.findViewById(R.id.avatar_layout).performClick();
		EditNickNameActivity edit = start(EditNickNameActivity.class, nextStarted(info));
		EditText field = edit.findViewById(R.id.nickNameEdit);
		// Parallel arrays: a blank name gets prompt_nickname; one character and thirteen
		// characters both get prompt_nickname_notep. With the twelve-character name accepted
		// below, this pins the limits between 2 and 12 characters.
		String[] inputs = { "  ", "A", "ABCDEFGHIJKLM" };
		int[] prompts = { R.string.prompt_nickname, R.string.prompt_nickname_notep, R.string.prompt_nickname_notep };
		for (int i = 0; i < inputs.length; i++) {
			field.setText(inputs[i]);
			clickTitleRight(edit, R.id.titleView);
			// The prompt is a toast shown straight away, so settling the main looper is enough and
			// nothing is awaited.
			settle();
			assertEquals(edit.getString(prompts[i]), lastToast());
			assertFalse(edit.isFinishing());
		}
		// None of the rejected inputs may reach the server.
		assertEquals("User0002", onServer(user).getNickname());
		field.setText("ABCDEFGHIJKL");
		clickTitleRight(edit, R.id.titleView);
		waitFor(edit::isFinishing);
		assertEquals("ABCDEFGHIJKL", onServer(user).getNickname());
	}

	@Test
	public void genderSheetSetsMaleOrFemale() {
		UserBean user = registerAndLogin("13900330003", "secret1");
		UserInfoActivity info = start(UserInfoActivity.class, new Intent());
		View root = info.getWindow().getDecorView();
		info.findViewById(R.id.gender_layout).performClick();
		PopupWindow sheet = latestPopup();
		assertTrue(sheet.isShowing());
		sheet.getContentView().findViewById(R.id.gender_female).performClick();
		// Choosing an option must close the sheet before the server has answered.
		assertFalse(sheet.isShowing());
		waitFor(() -> info.getString(R.string.female).equals(text(root, R.id.user_gender)));
		// On the server, female is stored as "1" and male as "0".
		assertEquals("1", onServer(user).getSex());

		info.findViewById(R.id.gender_layout).performClick();
		latestPopup().getContentView().findViewById(R.id.gender_male).performClick();
		waitFor(() -> info.getString(R.string.male).equals(text(root, R.id.user_gender)));
		assertEquals("0", onServer(user).getSex());
	}

	@Test
	public void avatarFromCameraOrAlbumIsClippedUploadedAndShown() throws Exception {
		UserBean user = registerAndLogin("13900330004", "secret1");
		UserInfoActivity info = start(UserInfoActivity.class, new Intent());
		ImageView avatar = info.findViewById(R.id.user_avatar);

		// Camera: the photo lands in the file the app asked for and goes on to clipping.
		avatar.performClick();
		latestPopup().getContentView().findViewById(R.id.photo_from_camera).performClick();
		IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Plays the camera: the 800x600 red picture is written where EXTRA_OUTPUT points. The
		// result below then carries no data, because the photo is already in that file.
		writeJpeg(new File(output.getPath()), 800, 600, Color.RED);
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult clip = shadowOf(info).getNextStartedActivityForResult();
		// Only the hand-off to clipping is checked for the camera; the album path below goes on
		// through the clip screen.
		assertEquals(ClipPictureActivity.class.getName(), clip.intent.getComponent().getClassName());

		// Album: the picked picture is clipped after a move, a zoom and a turn, then uploaded.
		avatar.performClick();
		latestPopup().getContentView().findViewById(R.id.photo_from_album).performClick();
		IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		assertEquals("image/*", album.intent.getType());
		File picked = new File(info.getCacheDir(), "picked.jpg");
		writeJpeg(picked, 800, 600, Color.BLUE);
		shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		clip = shadowOf(info).getNextStartedActivityForResult();
		// The profile asks for the clip with request code 12; the same intent is used to hand the
		// clip's result back later.
		assertEquals(12, clip.requestCode);

		ClipPictureActivity clipper = start(ClipPictureActivity.class, clip.intent);
		ImageView picture = clipper.findViewById(R.id.pictureView);
		// The picture loads after the screen starts, so the matrix is read only once a drawable is
		// present.
		waitFor(() -> picture.getDrawable() != null);
		float[] before = new float[9], after = new float[9];
		picture.getImageMatrix().getValues(before);
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] { 100, 100 }));
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] { 130, 140 }));
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[] { 130, 140 }));
		picture.getImageMatrix().getValues(after);
		// A one-finger drag from (100,100) to (130,140) must move the picture by exactly 30 and
		// 40, with no scaling.
		assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
		assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01);
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] { 100, 200 }));
		// The second finger goes down as pointer index 1. The fingers then spread from 100 px
		// apart (x 100 and 200) to 200 px apart (x 50 and 250), so the scale must exactly double.
		// The before array is reused here to hold the values after the zoom.
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				new float[] { 100, 200 }, new float[] { 200, 200 }));
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] { 50, 200 }, new float[] { 250, 200 }));
		picture.getImageMatrix().getValues(before);
		assertEquals(after[Matrix.MSCALE_X] * 2, before[Matrix.MSCALE_X], 0.01);
		// Turning the 800x600 landscape picture by a quarter turn must leave a bitmap that is
		// taller than it is wide.
		clipper.findViewById(R.id.rotateButton).performClick();
		Bitmap turned = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		assertTrue(turned.getHeight() > turned.getWidth());
		clipper.findViewById(R.id.confirmButton).performClick();
		assertTrue(clipper.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// Decoding with bounds only reads the size of the saved crop without loading its pixels;
		// the crop must be 600x600 whatever the source size.
		BitmapFactory.decodeFile(StoragePaths.tempImageFile, bounds);
		assertEquals(600, bounds.outWidth);
		assertEquals(600, bounds.outHeight);

		// Hands the clip screen's own result intent back to the profile; the avatar must show the
		// blue crop at once, before the upload finishes.
		shadowOf(info).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
		assertTrue(isBlue(centerPixel(avatar.getDrawable())));
		// The upload runs in the background; the server's avatar URL stays empty until it is done.
		waitFor(() -> !onServer(user).getAvatar().isEmpty());
		Bitmap uploaded;
		// Downloads the picture the server now serves, to prove the crop itself, 600x600 and blue,
		// was uploaded.
		try (InputStream in = new URL(onServer(user).getAvatar()).openStream()) {
			uploaded = BitmapFactory.decodeStream(in);
		}
		assertEquals(600, uploaded.getWidth());
		assertEquals(600, uploaded.getHeight());
		assertTrue(isBlue(uploaded.getPixel(300, 300)));

		// The profile opened afterwards shows the server's picture.
		TApplication.setCurrentUser(onServer(user));
		UserInfoActivity again = start(UserInfoActivity.class, new Intent());
		ImageView shown = again.findViewById(R.id.user_avatar);
		waitFor(() -> isBlue(centerPixel(shown.getDrawable())));

		// An album answer with no readable path: the clip screen shows its load error, no old crop.
		clipper = clipFromAlbum(info, Uri.parse("content://gallery/9"));
		waitFor(() -> "load image error".equals(lastToast()));
		assertEquals(null, ((ImageView) clipper.findViewById(R.id.pictureView)).getDrawable());

		// A clip that can't be written (its folder is gone) says so and returns no picture.
		ClipPictureActivity failing = clipFromAlbum(info, Uri.fromFile(picked));
		waitFor(() -> ((ImageView) failing.findViewById(R.id.pictureView)).getDrawable() != null);
		// Emptying and deleting this folder is what makes the save fail. It must exist at this
		// point, or listFiles gives null.
		File folder = new File(StoragePaths.cameraDir);
		for (File file : folder.listFiles()) {
			file.delete();
		}
		// File.delete refuses a folder that is not empty, which is why the files go first.
		assertTrue(folder.delete());
		failing.findViewById(R.id.confirmButton).performClick();
		assertEquals(failing.getString(R.string.hint_save_image_faild), lastToast());
		// After a failed save the clip screen stays open and returns no result.
		assertFalse(failing.isFinishing());
	}

	@Test
	public void nicknameScreenOpenedWithoutANameTakesInput() {
		// No user is logged in and the intent carries no nickname; typing must still bring up the
		// clear button.
		EditNickNameActivity edit = start(EditNickNameActivity.class, new Intent());
		EditText field = edit.findViewById(R.id.nickNameEdit);
		field.performClick();
		field.setText("Bobby");
		assertEquals(View.VISIBLE, edit.findViewById(R.id.clearButton).getVisibility());
	}

	@Test
	public void feedbackNeedsTextThenIsStoredAndCleared() {
		registerAndLogin("13900330005", "secret1");
		FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
		EditText field = feedback.findViewById(R.id.feedbackEdit);
		field.requestFocus();
		((TitleView) feedback.findViewById(R.id.titleView)).toggleSoftInput(true);
		InputMethodManager keyboard = (InputMethodManager) feedback.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		// Whitespace alone counts as empty and gets prompt_feedback.
		field.setText("   ");
		clickTitleRight(feedback, R.id.titleView);
		settle();
		assertEquals(feedback.getString(R.string.prompt_feedback), lastToast());

		field.setText("Please deliver before noon 330");
		clickTitleRight(feedback, R.id.titleView);
		// Clearing the field is the sign that the server took the feedback; the thanks is expected
		// as a popup, not a toast.
		waitFor(() -> field.getText().length() == 0);
		assertEquals("Thank you for your feedback", lastPopup());
		// The text reached the server, with the user's id.
		assertEquals(TApplication.currentUser.getId(), server.feedbackUser("Please deliver before noon 330"));
	}

	@Test
	public void pointsShowBalanceRecordsMoreAndRefresh() {
		UserBean user = registerAndLogin("13900330006", "secret1");
		// Gives eleven records with amounts 1 to 11, so the newest one is "Promotion 11" with "11"
		// points.
		for (int i = 1; i <= 11; i++) {
			server.givePoints("13900330006", i, "Promotion " + i);
		}
		// The logged-in copy predates the points, so the server's current record is put in first
		// and the balance shown matches it.
		TApplication.setCurrentUser(onServer(user));
		MyIntegralActivity points = start(MyIntegralActivity.class, new Intent());
		View root = points.getWindow().getDecorView();
		assertEquals(onServer(user).getIntegral(), text(root, R.id.tv_my_integral_integral));
		ListView list = points.findViewById(R.id.lv_my_integral_record);
		// The first page holds 10 records, newest first.
		waitFor(() -> list.getAdapter().getCount() == 10);
		assertEquals("Promotion 11", ((AssetsRecordBean) list.getAdapter().getItem(0)).getContent());
		assertEquals("11", ((AssetsRecordBean) list.getAdapter().getItem(0)).getAssets());

		View refresh = points.findViewById(R.id.refresh_view);
		// The list sits two levels inside a ScrollView; it is scrolled to the end so an upward
		// pull counts as loading more.
		ScrollView scroll = (ScrollView) list.getParent().getParent();
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		// A 600 px upward pull at the bottom loads the rest: 12 records in all, one more than the
		// eleven given above.
		pull(refresh, -600);
		waitFor(() -> list.getAdapter().getCount() == 12);

		server.givePoints("13900330006", 5, "Promotion 12");
		scroll.scrollTo(0, 0);
		// At the top, a 600 px downward pull reloads from the start, picking up the record added
		// just before as the new first item.
		pull(refresh, 600);
		waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals("Promotion 12", ((AssetsRecordBean) list.getAdapter().getItem(0)).getContent());
	}

	@Test
	public void pointsRulePageOpensInTheWebView() {
		registerAndLogin("13900330007", "secret1");
		MyIntegralActivity points = start(MyIntegralActivity.class, new Intent());
		points.findViewById(R.id.tv_my_integral_rule).performClick();
		WebViewActivity page = start(WebViewActivity.class, nextStarted(points));
		WebView web = page.findViewById(R.id.webview);
		assertEquals(server.baseUrl() + "/index.php/common/page/assets_rule", shadowOf(web).getLastLoadedUrl());
		assertEquals(page.getString(R.string.integral_rule), text(page.getWindow().getDecorView(), R.id.title_title));
	}

	@Test
	public void htmlContentGivenWithoutAUrlShowsInTheWebView() {
		// The extra's key is the html_content string resource, not a fixed name; with no URL
		// given, the HTML is shown through loadDataWithBaseURL.
		Intent intent = new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.html_content), "<p>Open 8-20</p>");
		WebView web = start(WebViewActivity.class, intent).findViewById(R.id.webview);
		assertEquals("<p>Open 8-20</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void aboutPageOpensInTheWebViewAndKeepsLinksInside() {
		MainActivity main = start(MainActivity.class, new Intent());
		main.findViewById(R.id.rb_main_me).performClick();
		// The me tab's views appear only after switching to it, so the wait comes before the
		// click. Here it is me_completed_count that opens the about page.
		waitFor(() -> main.findViewById(R.id.me_completed_count) != null);
		main.findViewById(R.id.me_completed_count).performClick();
		WebViewActivity page = start(WebViewActivity.class, nextStarted(main));
		WebView web = page.findViewById(R.id.webview);
		assertEquals(server.baseUrl() + "/index.php/common/page/about", shadowOf(web).getLastLoadedUrl());
		assertEquals(page.getString(R.string.account_aboutBtn), text(page.getWindow().getDecorView(), R.id.title_title));
		// The page's WebViewClient must claim the link (true) and load it in the same WebView; the
		// URL then expected is the server's base plus the same path.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://203.0.113.10/index.php/common/page/licence"));
		assertEquals(server.baseUrl() + "/index.php/common/page/licence", shadowOf(web).getLastLoadedUrl());
	}
}
