/*
 * Shows a bitmap in pictureView and lets the user drag it with one finger, pinch-zoom it with two
 * and turn it 90 degrees per rotate tap, with imageMatrix carrying the current transform between
 * touch events. On confirm it captures the whole window, cuts out the clipView frame rectangle
 * centered on the screen and below the status bar, scales that to the size in cropSize and writes
 * it as JPEG to the temporary image file. In mode "1" the file is then compressed and the image
 * and thumbnail paths go back in the result; in any other mode only RESULT_OK is returned.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.PageParams;
import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.executor.LoadingDialogUtil;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.utils.image.ImageCompressor;
import com.dortevel.daojia.view.ClipView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪界面
 * 
 */
@SuppressLint("FloatMath")
public class ClipPictureActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	ImageView pictureView;// 待裁剪图片显示项
	ClipView clipView;// 裁剪蒙板视图
	Bitmap sourceBitmap;// 待裁剪图片对象
	/**
	 * Transform pictureView draws with; each move event rebuilds it from savedMatrix, the copy
	 * taken when the gesture began.
	 */
	Matrix imageMatrix = new Matrix();// 动态处理时暂存图层
	boolean isLoaded = false;
	private int statusBarHeight = 0;
	LoadingDialogUtil loadingDialog;// 加载进度框
	private Button confirmButton, rotateButton, cancelButton;// 裁剪完成控制操作项
	PageParams cropSize;// 剪裁设定的尺寸参数
	String mode = "";
	private String fileName = "";
	/**
	 * Starts at 1 and grows by one per rotate tap; both parity branches in onClick apply the same
	 * 90 degree matrix.
	 */
	private int rotateCount = 1;//旋转次数
	protected Handler handler = new ClipPictureHandler(this);// 消息处理器
	// 拖动变量
	Matrix savedMatrix = new Matrix();
	Matrix rotateMatrix = new Matrix(); // 旋转90度的矩阵
	// 拖动事件
	int touchMode = 0;
	/**
	 * Finger position at ACTION_DOWN; a drag offset is measured from here, not from the previous
	 * move event.
	 */
	PointF lastPoint = new PointF();
	PointF midPoint = new PointF();
	/**
	 * Finger distance when the second finger went down; the zoom factor is the current distance
	 * divided by this.
	 */
	float oldDistance = 1f; // 缩放时两指之间的距离
	private float minScale = 1f;// 最小缩小比例

	// Display dimensions
	int viewHeight = 0; // 屏幕显示总高度
	int viewWidth = 0; // 屏幕显示总宽度

	/**
	 * 计算两个触摸点之间的距离
	 */
	private float spacing(MotionEvent event) {
		// Straight-line distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50; needs
		// at least two pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 计算两个触摸点的中点
	 */
	private void midPoint(PointF point, MotionEvent event) {
		// Average of the two pointers, e.g. (0,0) and (30,40) give (15,20); written into the
		// passed point.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Center the image in the view, limiting the panning for very wide and tall images to avoid image
	 * sliding off the screen
	 */
	void centerImage(boolean horizontal, boolean vertical) {
		// Maps the bitmap bounds through a copy of imageMatrix to get the on-screen rectangle,
		// then shifts imageMatrix so that a side smaller than the view is centered and a larger
		// side leaves no gap at an edge.
		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);

		RectF rect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

		matrix.mapRect(rect);

		float height = rect.height();
		float width = rect.width();

		float deltaX = 0, deltaY = 0;

		if (vertical) {
			int screenHeight = viewHeight;
			// Same three cases as the horizontal branch, worked through below.
			if (height < screenHeight) {
				deltaY = (screenHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < screenHeight) {
				deltaY = pictureView.getHeight() - rect.bottom;
			}
		}

		if (horizontal) {
			int screenWidth = viewWidth;
			// E.g. view width 1080 and image width 800 at left 100 gives deltaX 140-100=40, so the
			// image spans 140..940; width 1500 at left 50 gives -50; left -600 and right 900 gives
			// 180 so the right edge meets the view.
			if (width < screenWidth) {
				deltaX = (screenWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < screenWidth) {
				deltaX = screenWidth - rect.right;
			}
		}
		// A side whose flag is false keeps a delta of 0.
		imageMatrix.postTranslate(deltaX, deltaY);
		pictureView.setImageMatrix(imageMatrix);
	}

	/**
	 * In case that the layout is not fitted yet
	 * 
	 */
	private void waitForLayout() {
		// Registers a pre-draw listener on clipView, so the work it does can use measured view
		// sizes.
		ViewTreeObserver vto = clipView.getViewTreeObserver();
		vto.addOnPreDrawListener(new ClipPicturePreDrawListener(this));
	}

	/**
	 * Fit the image into the View
	 */
	final void fitImageToView() {
		// Fit the image to the view
		float widthScale = (float) viewWidth / sourceBitmap.getWidth();
		// E.g. view 1080x1920 and bitmap 2160x2880 give 0.5 and 0.667; the smaller, 0.5, shows the
		// whole image at 1080x1440.
		float heightScale = (float) viewHeight / sourceBitmap.getHeight();
		minScale = Math.min(widthScale, heightScale);
		// setScale replaces any earlier translation or scale in imageMatrix.
		imageMatrix.setScale(minScale, minScale);
	}

	/**
	 * 截取屏幕中裁剪框区域并缩放到设定尺寸
	 */
	private Bitmap cropBitmap() {
		measureStatusBar();
		// The frame is centered on clipView's screen size, e.g. width 1080 and clip 600 give left
		// 240; height 1920, clip 600 and status bar 72 give top 660+72=732.
		int left = (clipView.getScreenWidth() - clipView.getClipWidth()) / 2;
		int top = (clipView.getScreenHeight() - clipView.getClipHeight()) / 2 + statusBarHeight;
		Bitmap sourseBitmap = captureScreen();
		// Bitmap.createBitmap throws IllegalArgumentException if this rectangle reaches past the
		// captured bitmap.
		Bitmap b = Bitmap.createBitmap(sourseBitmap, left, top, clipView.getClipWidth(), clipView.getClipHeight());// 裁剪
		// Output width is cropSize.getPage() and height cropSize.getRows().
		Bitmap bitmap = Bitmap.createScaledBitmap(b, cropSize.getPage(), cropSize.getRows(), true);// 压缩
		return bitmap;
	}

	/**
	 * 测量状态栏高度
	 */
	private void measureStatusBar() {
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The visible frame's top is the window area above the content, which is added to top in
		// cropBitmap.
		statusBarHeight = frame.top;
	}

	/**
	 * 屏幕截屏
	 */
	private Bitmap captureScreen() {
		View decorView = getWindow().getDecorView();
		// Uses what the window actually draws, so the capture holds the moved, zoomed image as the
		// user sees it.
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		return decorView.getDrawingCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_clippicture;
	}

	/**
	 * 保存裁剪后的存储为图片
	 */
	public boolean saveBitmap(String path, Bitmap bitmap) {
		File f = new File(path);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			// JPEG at quality 100; an existing file at the path is overwritten. Returns whether
			// the whole image was written.
			boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			return written;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Closes the file on a failed write too; a second close does nothing.
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 初始化View
	 */
	@Override
	protected void findViews() {
		pictureView = (ImageView) findViewById(R.id.pictureView);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		rotateButton = (Button) findViewById(R.id.rotateButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		clipView = (ClipView) findViewById(R.id.clipView);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// Missing mode or file name extras become "" so the equals check in onClick never meets
		// null.
		if (getIntent().getExtras() != null) {
			cropSize = (PageParams) getIntent().getSerializableExtra(getString(R.string.arg_bean));
			mode = getIntent().getExtras().getString(getString(R.string.arg_mode));
			fileName = getIntent().getExtras().getString(getString(R.string.arg_filename));
			if (TextUtils.isEmpty(mode))
				mode = "";
			if (TextUtils.isEmpty(fileName))
				fileName = "";
		}

	}

	/**
	 * 设置显示组件
	 */
	@Override
	protected void setupViews() {
		loadingDialog = new LoadingDialogUtil(this);
		// Set once; each rotate tap turns the current bitmap a further 90 degrees.
		rotateMatrix.preRotate(90);
		waitForLayout();
	}

	/**
	 * 绑定事件监听
	 */
	@Override
	protected void bindListeners() {
		pictureView.setOnTouchListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		rotateButton.setOnClickListener(this);
	}

	/**
	 * 初始化activity数据
	 */
	protected void loadPicture() {
		// The dialog is shown before the worker thread starts.
		loadingDialog.show(getString(R.string.loading_message_stay_minutes), true);
		new Thread(new ClipPictureLoadRunnable(this)).start();
	}


	/**
	 * 响应事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancelButton:
				finish();
				break;
			case R.id.rotateButton:
				// Taps are ignored until a bitmap is loaded.
				if (sourceBitmap != null) {
					if (rotateCount % 2 == 0) {
						sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
								sourceBitmap.getHeight(), rotateMatrix, true);
					} else {
						sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
								sourceBitmap.getHeight(), rotateMatrix, true);
					}
					rotateCount++;
					pictureView.setImageBitmap(sourceBitmap);
				}
				break;
			case R.id.confirmButton:
				// Only mode "1" compresses the file and returns paths; any other mode returns
				// RESULT_OK with no data.
				if (mode != null && mode.equals("1")) {
					Bitmap bitmap = cropBitmap();
					boolean saved = saveBitmap(StoragePaths.tempImageFile, bitmap);// 裁剪
					// The JPEG is on disk by now, so the scaled bitmap is freed before the result
					// is sent.
					bitmap.recycle();
					// A failed write is shown and returns nothing; the screen stays for another try.
					if (!saved) {
						ToastUtils.showToast(this, getString(R.string.hint_save_image_faild));
						break;
					}

					// Keeps the part after the last "/", e.g. "a/b/temp.jpg" gives "temp.jpg",
					// which is joined to imageDir and thumbnailDir below.
					fileName = StoragePaths.tempImageFile.substring(StoragePaths.tempImageFile.lastIndexOf("/") + 1);
					new ImageCompressor().compressImage(StoragePaths.tempImageFile, false, 100, 0f);
					Intent intent = new Intent();
					intent.putExtra(getString(R.string.result_image_path),
							StoragePaths.imageDir + fileName); // 保存路径给前台界面
					intent.putExtra(getString(R.string.result_thumbnail_path),
							StoragePaths.thumbnailDir + fileName); // 保存路径给前台界面
					setResult(RESULT_OK, intent);
					finish();// 返回图片关联匹配
				} else {
					Bitmap bitmap = cropBitmap();
					boolean saved = saveBitmap(StoragePaths.tempImageFile, bitmap);// 裁剪
					bitmap.recycle();
					if (!saved) {
						ToastUtils.showToast(this, getString(R.string.hint_save_image_faild));
						break;
					}
					setResult(RESULT_OK);
					finish();
				}
				break;
		}

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (sourceBitmap != null) {
			// Handle touches
			ImageView imageView = (ImageView) v;
			// Masking drops the pointer index, so a second finger's down and up match the POINTER
			// cases.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					// Starts a drag (touchMode 1) from the matrix the view now draws.
					imageMatrix.set(imageView.getImageMatrix());
					savedMatrix.set(imageMatrix);
					lastPoint.set(event.getX(), event.getY());
					touchMode = 1;
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					oldDistance = spacing(event);
					// Fingers 10 pixels or less apart do not start a zoom, so tScale is never
					// divided by a near-zero distance.
					if (oldDistance > 10f) {
						savedMatrix.set(imageMatrix);
						midPoint(midPoint, event);
						touchMode = 2;
					}
					break;
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_UP:
					// Lifting either finger ends the gesture; a finger still down moves nothing
					// until the next ACTION_DOWN.
					touchMode = 0;
					break;
				case MotionEvent.ACTION_MOVE:
					if (touchMode == 1) {
						imageMatrix.set(savedMatrix);
						// The offset is the total since ACTION_DOWN applied to savedMatrix, so
						// moves do not add up twice.
						imageMatrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
					} else if (touchMode == 2) {
						float newDist = spacing(event);
						if (newDist > 10f) {
							imageMatrix.set(savedMatrix);
							// E.g. oldDistance 100 and newDist 150 give 1.5, scaling about the
							// midpoint saved when the second finger went down.
							float tScale = newDist / oldDistance;
							imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
						}
					}
					break;
			}
			imageView.setImageMatrix(imageMatrix);
		}
		// Every event is consumed, also while no bitmap is loaded, so later move events keep
		// arriving here.
		return true;
	}

}
