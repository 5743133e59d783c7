/*
 * Shows either an HTML string or a URL in a WebView, with the title and content taken from the
 * intent extras. Wide viewport and overview mode are on, the text size depends on the screen, and
 * the back key closes the activity.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.HttpHelper;
import com.dortevel.daojia.widget.TitleView;

/**
 * WebView加载页面
 */
public class WebViewActivity extends BaseActivity {

	private TitleView titleView;

	/**
	 * This default survives only when the intent has no extras; with extras but no url entry,
	 * getString leaves url null.
	 */
	private String url = "www.baidu.com";

	private String title;

	private WebView webView;

	private String htmlContent;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	protected void findViews() {
		this.titleView = (TitleView) findViewById(R.id.title_view);
		this.webView = (WebView) findViewById(R.id.webview);
	}

	@Override
	protected void initData() {
		Bundle arguments = getIntent().getExtras();
		if (arguments != null) {
			htmlContent = arguments.getString(getString(R.string.html_content));
			url = arguments.getString(getString(R.string.url));
			title = arguments.getString(getString(R.string.title));
		}
	}

	@Override
	protected void setupViews() {
		titleView.setTitle(title);
		// HTML content given without a url is shown as it is.
		if (url == null && !TextUtils.isEmpty(htmlContent)) {
			webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
		} else {
			// Every other case goes through HttpHelper.resolve, including url null with empty
			// HTML.
			webView.loadUrl(HttpHelper.resolve(url));
		}
		initWebSettings();
		webView.setWebViewClient(new WebViewUrlLoadingClient(this));
	}

	@Override
	protected void bindListeners() {
		titleView.showLeftButton();
	}

	@SuppressWarnings("deprecation")
	private void initWebSettings() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		final double aspectRatio = 2.4;
		final float density = getResources().getDisplayMetrics().scaledDensity;
		final float dpi = getResources().getDisplayMetrics().xdpi;
		final float width = getResources().getDisplayMetrics().widthPixels;
		// widthPixels divided by xdpi is the screen width in inches. For example, 1080 px at 480
		// dpi gives 2.25, which is below 2.4, so the text becomes SMALLER, as it does for any
		// scaledDensity under 2.
		final float ratio = width / dpi;
		if (density < 2 || ratio < aspectRatio) {
			webSettings.setTextSize(WebSettings.TextSize.SMALLER);
		} else {
			webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always closes the activity, so the WebView's own page history is never stepped
			// through.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
