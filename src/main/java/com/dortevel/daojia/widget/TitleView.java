/*
 * Title bar that inflates the title layout as its single child and exposes setters that show, fill
 * and wire the left and right buttons, icons and texts, the title and subtitle, and the divider
 * line. showLeftButton, setLeftBtnImg(int) and setLeftBtnTxt each attach a new listener class
 * built with this view, which reads the package-visible context and calls toggleSoftInput. The
 * hosting context must be an Activity for those casts to succeed.
 */
package com.dortevel.daojia.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.DisplayUtils;

public class TitleView extends RelativeLayout {

	/** 标题栏背景 **/
	private View rootView;

	/** 左侧按钮事件View **/
	private View leftButton;
	private View titleLeftArea;
	private View rightNewBadge;

	/** 左中右的图标 **/
	private ImageView leftIcon, centerIcon, rightIcon;

	/** 左侧文字 **/
	private TextView leftTextView;

	/** 标题，副标题 **/
	private TextView titleView, subtitleView;

	/** 底部分割线 **/
	private View dividerLine;

	/**
	 * Package-visible so the click listeners in this package can reach it; BackClickListener casts
	 * it to Activity.
	 */
	Context context;

	/**
	 * Public so callers can change these right-side views directly.
	 */
	public TextView rightTextView;
	public View rightButton;
	public ImageView rightNewIcon;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TitleView(Context context) {
		super(context);
		initView(context);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * 初始化界面
	 */
	private void initView(Context context) {
		this.context = context;
		// With a null root the layout's own layout_ attributes are dropped, and addView gives it
		// default params.
		rootView = View.inflate(context, R.layout.title, null);
		addView(rootView);
		leftButton = rootView.findViewById(R.id.title_left);
		titleLeftArea = rootView.findViewById(R.id.title_left_area);
		rightButton = rootView.findViewById(R.id.title_right);
		rightNewBadge = rootView.findViewById(R.id.right_new_badge);

		leftIcon = (ImageView) rootView.findViewById(R.id.title_left_image);
		centerIcon = (ImageView) rootView.findViewById(R.id.title_center_image);
		rightIcon = (ImageView) rootView.findViewById(R.id.title_right_image);
		rightNewIcon = (ImageView) rootView
				.findViewById(R.id.title_right_image_new);

		leftTextView = (TextView) rootView.findViewById(R.id.title_leftText);
		rightTextView = (TextView) rootView.findViewById(R.id.title_rightText);

		titleView = (TextView) rootView.findViewById(R.id.title_title);
		subtitleView = (TextView) rootView
				.findViewById(R.id.title_secondTitle);

		dividerLine = rootView.findViewById(R.id.title_line);

		// Default background; setTitleColors replaces it, and setViewAlpha changes the alpha of
		// whatever background is set.
		rootView.setBackgroundColor(context.getResources().getColor(
				R.color.statebar_blue));
	}

	/**
	 * 显示返回按钮
	 */
	public void showLeftButton() {
		leftIcon.setVisibility(View.VISIBLE);
		// Each call installs a new listener and replaces any earlier one.
		leftButton.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * 设置标题颜色
	 * 
	 * @param bgColor
	 *            背景颜色
	 * 
	 * @param textColor
	 *            文字颜色
	 */
	public void setTitleColors(int bgColor, int textColor) {
		rootView.setBackgroundColor(bgColor);
		subtitleView.setTextColor(textColor);
		rightTextView.setTextColor(textColor);
		leftTextView.setTextColor(textColor);
		titleView.setTextColor(textColor);
	}

	/**
	 * 设置左侧图片资源
	 * 
	 * @param id
	 *            图片资源
	 * @param listener
	 *            事件监听
	 */
	public void setLeftImageButton(int id, OnClickListener listener) {
		leftIcon.setVisibility(View.VISIBLE);
		leftIcon.setImageResource(id);
		// The listener goes on leftButton, a view separate from leftIcon.
		leftButton.setOnClickListener(listener);
	}

	/**
	 * 设置右侧文字资源
	 * 
	 * @param text
	 *            文字
	 * @param listener
	 *            事件监听
	 */
	public void setRightTextButton(String text, OnClickListener listener) {
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(text);
		rightButton.setOnClickListener(listener);
	}

	/**
	 * Shows or hides the keyboard for the Activity's focused view; hiding uses that view's
	 * application window token.
	 */
	public void toggleSoftInput(boolean isShow) {
		try {
			if (isShow) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput((
						(Activity) context).getCurrentFocus(),
						0);
			} else {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow((
						(Activity) context).getCurrentFocus()
						.getApplicationWindowToken(),
						0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置右侧图片资源
	 * 
	 * @param id
	 *            图片资源
	 * @param listener
	 *            事件监听
	 */
	public void setRightIconButton(int id, OnClickListener listener) {
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(id);
		rightButton.setOnClickListener(listener);
	}

	/**
	 * 手动设置左侧按钮图片
	 * 
	 * @param resId
	 *            图片资源ID
	 */
	public void setLeftBtnImg(int resId) {
		leftIcon.setVisibility(View.VISIBLE);
		leftIcon.setImageResource(resId);
		leftButton.setOnClickListener(new IconBackClickListener(this));
	}

	/**
	 * 手动设置左侧按钮图片
	 * 
	 * @param listener
	 *            事件监听
	 */
	public void setLeftBtnImg(OnClickListener listener) {
		leftIcon.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(listener);
	}

	public void setLeftBtnTxt(String txt) {
		leftTextView.setVisibility(View.VISIBLE);
		leftTextView.setText(txt);
		// BackClickListener hides the keyboard and finishes the Activity with a slide transition.
		leftButton.setOnClickListener(new BackClickListener(this));
	}

	public void setLeftBtnTxtColor(int color) {
		leftTextView.setVisibility(View.VISIBLE);
		leftTextView.setTextColor(color);
		// Also makes the whole left button visible, not only its text.
		leftButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置分割线是否显示
	 * 
	 * @param flag
	 *            可选值{@link View#VISIBLE} {@link View#GONE} {@link View#INVISIBLE}
	 */
	public void setLineVisibility(int flag) {
		// Takes a raw visibility constant; setDividerVisible below is the boolean form and uses
		// GONE to hide.
		dividerLine.setVisibility(flag);
	}

	public void setDividerVisible(boolean visible) {
		dividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnTitleListener(OnClickListener listener) {
		// Puts the pull arrow to the right of the title with 5 dp padding, and the click listener
		// covers the whole title text.
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_nav_pull);
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
				null);
		titleView.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 5.0F));
		titleView.setOnClickListener(listener);
	}

	public void setOnTitleRightImg(int imgId) {
		Drawable drawable = getResources().getDrawable(imgId);
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
				null);
		titleView.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 5.0F));
	}

	/**
	 * 设置右侧按钮是否可以点击
	 */
	public void setRightBtnEnable(boolean flag) {
		rightButton.setEnabled(flag);
	}

	public void setRightBtnImg(int id) {
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(id);
	}

	/**
	 * 设置右侧图片显示隐藏
	 */
	public void setRightBtnImg(boolean flag) {
		if (flag) {
			rightIcon.setVisibility(View.VISIBLE);
		} else {
			rightIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置右侧图片资源
	 * 
	 * @param id
	 *            图片资源ID
	 */
	public void setRightBtnImgNew(int id) {
		rightNewIcon.setVisibility(View.VISIBLE);
		rightNewIcon.setImageResource(id);
	}

	/**
	 * 设置显示红点
	 */
	public void setRightBtnNewVisibility(int flag) {
		rightNewBadge.setVisibility(flag);
	}

	/**
	 * 设置右侧按钮显示文字
	 * 
	 * @param resId
	 *            文字资源ID
	 */
	public void setRightBtnTxt(int resId) {
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(resId);
		// The text setters also make the whole right button visible.
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightBtnTxt(String txt) {
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(txt);
		rightButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置右侧按钮字体颜色
	 * 
	 * @param color
	 *            字体颜色
	 */
	public void setRightBtnTxtColor(int color) {
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setTextColor(color);
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightBtnVisibility(int flag) {
		// Hides or shows the whole right button, including its text and icon.
		rightButton.setVisibility(flag);
	}

	public void setSecondTitle(String txt) {
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(txt);
	}

	/**
	 * 设置标题
	 * 
	 * @param resId
	 *            字符串资源ID
	 */
	public void setTitle(int resId) {
		titleView.setVisibility(View.VISIBLE);
		// The resource id is resolved through the stored context before it is set.
		titleView.setText(context.getString(resId));
	}

	public void setTitle(CharSequence txt) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(txt);
	}

	public void setViewAlpha(float alpha) {
		// Maps 0 to 1 onto 0 to 255 with truncation, e.g. 0.5 gives 127.
		rootView.getBackground().setAlpha((int) (alpha * 255));
	}
}
