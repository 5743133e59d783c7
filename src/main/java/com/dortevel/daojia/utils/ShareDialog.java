/*
 * Shows a paged grid of share targets and sends the current ShareContent to the chosen platform
 * through ShareSDK. The constructor fills parallel name and icon lists, using a default set of
 * four if either array is null, and then initDialog inflates the pager, the first grid page and
 * one indicator dot per page. ShareDialogPageListener and ShareItemClickListener work directly on
 * the package-visible fields. Pages hold 12 items each, and currentPage maps a grid position back
 * to an index in shareIcons. share() builds per-platform ShareParams with text and image limits
 * from whatever shareContent is set at that moment.
 */
package com.dortevel.daojia.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.facebook.Facebook.ShareParams;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.adapter.IconTextAdapter;
import com.dortevel.daojia.adapter.ViewPagerAdapter;
import com.dortevel.daojia.base.ShareContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ShareDialog {
	/**
	 * The Dialog is built on this context, so it must be able to show windows, such as an
	 * Activity.
	 */
	Context context;
	Dialog shareDialog;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private LinearLayout pageIndicator;
	/**
	 * One ImageView per page in page order; updatePageIndicator addresses the dots by page index.
	 */
	private List indicatorViews;
	private LinearLayout bottomLayout;
	/**
	 * One inflated grid layout per page. Entry 0 is the only one initDialog fills; the page
	 * listener fills the others when they are selected.
	 */
	ArrayList pageViews;
	/**
	 * Holds the adapter of the page set most recently; the page listener replaces it on every page
	 * change.
	 */
	IconTextAdapter gridAdapter;
	/**
	 * shareNames and shareIcons are parallel by index. The icon resource id, not the name, decides
	 * which platform a click shares to.
	 */
	List shareNames;
	List shareIcons;
	static String defaultString = "";
	/**
	 * 用于分享的内容信息
	 */
	private ShareContent shareContent = new ShareContent();
	ShareStateListener listener;

	/**
	 * initData must run before initDialog, because initDialog sizes the pages from shareNames.
	 */
	public ShareDialog(Context context, ShareContent shareContent,
			String[] shareNames, Integer[] shareIcons) {
		this.shareContent = shareContent;
		this.context = context;
		initData(shareNames, shareIcons);
		initDialog();
	}

	/**
	 * If either array is null, both are replaced. Names come from the share_items string array and
	 * are paired by index with the four default icons, so the two must line up.
	 */
	private void initData(String[] shareNameResources, Integer[] shareIconResources) {
		this.shareNames = new ArrayList();
		this.shareIcons = new ArrayList();
		if (shareNameResources == null || shareIconResources == null) {
			shareNameResources = context.getResources().getStringArray(
					R.array.share_items);
			shareIconResources = new Integer[] {
					R.drawable.f_tuceng, R.drawable.f_weixinhaoyou,
					R.drawable.f_sina, R.drawable.f_shenghuoquan
			};
		}
		// Arrays.asList gives fixed-size views over the arrays, which is enough here because the
		// lists are only read and sliced.
		this.shareNames = Arrays.asList(shareNameResources);
		this.shareIcons = Arrays.asList(shareIconResources);
		indicatorViews = new ArrayList();
		pageViews = new ArrayList();
	}

	/**
	 * 构造分享参数
	 */
	private ShareParams buildShareParams(String platformName) {
		ShareParams shareParams = new ShareParams();
		try {
			if (shareContent == null) {
				return shareParams;
			}
			// For QQ, spaces in the text become underscores ("hello world" becomes "hello_world").
			// A local image path wins over an image URL, and the link goes into titleUrl.
			if (QQ.NAME.equals(platformName)) {

				if (shareContent.getText() != null) {
					if (shareContent.getText().contains(" ")) {
						shareParams.setText(shareContent.getText().replaceAll(" ",
								"_"));
					}
					else {
						shareParams.setText(shareContent.getText());
					}
				}
				if (shareContent.getTitle() != null) {
					shareParams.setTitle(shareContent.getTitle());
				}
				if (shareContent.getImagePath() != null) {
					shareParams.setImagePath(shareContent.getImagePath());
				}
				else if (shareContent.getImageUrl() != null) {
					shareParams.setImageUrl(shareContent.getImageUrl());
				}

				if (shareContent.getUrl() != null) {
					shareParams.setTitleUrl(shareContent.getUrl());
				}
			}
			else if (Wechat.NAME.equals(platformName)) {
				shareParams.setShareType(4);

				if (shareContent.getText() != null) {
					String text = shareContent.getText();
					// The limit is counted in bytes of the default encoding: text over 1024 bytes
					// keeps its first 1023 bytes, and a title over 512 bytes keeps its first 511.
					if (text.getBytes().length > 1024) {
						text = new String(Arrays.copyOfRange(text.getBytes(),
								0, 1023));
					}
					shareParams.setText(text);
				}
				if (shareContent.getTitle() != null) {
					String title = shareContent.getTitle();
					if (title.getBytes().length > 512) {
						title = new String(Arrays.copyOfRange(title.getBytes(),
								0, 511));
					}
					shareParams.setTitle(title);
				}

				if (shareContent.getImagePath() != null) {
					shareParams.setImagePath(shareContent.getImagePath());
				}
				else if (shareContent.getImageUrl() != null) {
					shareParams.setImageUrl(shareContent.getImageUrl());
				}
				else {
					Resources res = context.getResources();
					Bitmap defaultImage = ((BitmapDrawable) res
							.getDrawable(R.drawable.inverse)).getBitmap();
					shareParams.setImageData(defaultImage);
				}

				if (shareContent.getUrl() != null) {
					shareParams.setUrl(shareContent.getUrl());
				}
			}
			else if (SinaWeibo.NAME.equals(platformName)) {
				// Text is set only when a title exists: title plus newline plus text, cut to the
				// first 99 characters if longer than 100, then a newline and the URL. For example,
				// 150 combined characters become 99 characters followed by the URL. With no title
				// the text is empty.
				String text = "";
				if (shareContent.getTitle() != null) {
					String title = shareContent.getTitle();
					if (shareContent.getText() != null) {
						title = title + "\n" + shareContent.getText();
					}
					if (!TextUtils.isEmpty(title) && title.length() > 100) {
						title = title.substring(0, 99);
					}
					text = title + "\n" + shareContent.getUrl();
				}
				shareParams.setText(text);
				if (shareContent.getImagePath() != null) {
					shareParams.setImagePath(shareContent.getImagePath());
				}
				else if (shareContent.getImageUrl() != null) {
					shareParams.setImageUrl(shareContent.getImageUrl());
				}
			}
			else if (Twitter.NAME.equals(platformName)) {
				// Title and text are joined, and the cap applies only when text is present: 50
				// characters for the "zh" language, 70 otherwise (an English 90-character text
				// becomes 70). The download line is added after the cap, so the final text can be
				// longer.
				String text = "";
				if (shareContent.getTitle() != null) {
					text = shareContent.getTitle();
				}
				if (shareContent.getText() != null) {
					text = text + "\n" + shareContent.getText();
					if (DeviceUtil.getLanguage().equals("zh")) {
						if (text.length() > 50) {
							text = text.substring(0, 50);
						}
					}
					else {
						if (text.length() > 70) {
							text = text.substring(0, 70);
						}
					}

				}
				if (DeviceUtil.getLanguage().equals("zh"))
					text = text + "\n"
							+ "下载地址：http://www.xxxxx.com";
				else text = text + "\n" + "APP Download address:http://www.xxxxx.com";
				shareParams.setText(text);

				if (shareContent.getImagePath() != null) {
					shareParams.setImagePath(shareContent.getImagePath());
				}
				else if (shareContent.getImageUrl() != null) {
					// Twitter and Facebook receive only local paths, so an image URL is turned
					// into its cached file path.
					String path = ImagePathUtils.getCachedFilePath(shareContent
							.getImageUrl());
					shareParams.setImagePath(path);
				}
			}

			else if (Facebook.NAME.equals(platformName)) {
				// Text is set only when both title and text exist, and the download line here is
				// not switched by language.
				if (shareContent.getTitle() != null && shareContent.getText() != null) {
					String string = shareContent.getTitle() + "\n"
							+ shareContent.getText() + "\n"
							+ "下载地址：http://www.xxxxx.com";
					shareParams.setText(string);
				}
				if (shareContent.getImagePath() != null) {
					shareParams.setImagePath(shareContent.getImagePath());
				}
				else if (shareContent.getImageUrl() != null) {
					String path = ImagePathUtils.getCachedFilePath(shareContent
							.getImageUrl());
					shareParams.setImagePath(path);
				}
			}

			else if (WechatMoments.NAME.equals(platformName)) {
				shareParams.setShareType(4);
				if (shareContent.getText() != null) {
					String text = shareContent.getText();
					if (text.getBytes().length > 1024) {
						text = new String(Arrays.copyOfRange(text.getBytes(),
								0, 1023));
					}
					shareParams.setText(text);
				}
				if (shareContent.getTitle() != null) {
					// Unlike Wechat, the title for Moments joins title and text with " | " before
					// the 512-byte check.
					String title = shareContent.getTitle() + " | "
							+ shareContent.getText();
					if (title.getBytes().length > 512) {
						title = new String(Arrays.copyOfRange(title.getBytes(),
								0, 511));
					}
					shareParams.setTitle(title);
				}

				if (shareContent.getImagePath() != null) {
					shareParams.setImagePath(shareContent.getImagePath());
				}
				else if (shareContent.getImageUrl() != null) {
					shareParams.setImageUrl(shareContent.getImageUrl());
				}
				else {
					Resources res = context.getResources();
					Bitmap defaultImage = ((BitmapDrawable) res
							.getDrawable(R.drawable.inverse)).getBitmap();
					shareParams.setImageData(defaultImage);
				}

				if (shareContent.getUrl() != null) {
					shareParams.setUrl(shareContent.getUrl());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shareParams;
	}

	/**
	 * The content is replaced on every call, and the same call opens a hidden dialog or closes a
	 * visible one.
	 */
	public void toggleDialog(ShareContent shareContent) {
		this.shareContent = shareContent;
		if (shareDialog != null) {
			if (shareDialog.isShowing()) {
				shareDialog.dismiss();
			}
			else {
				shareDialog.show();
			}
		}
	}

	/**
	 * 进行分享
	 */
	public void share(String platformName) {
		ShareSDK.initSDK(context);
		Platform plat = ShareSDK.getPlatform(platformName);
		ShareParams shareParams = buildShareParams(platformName);
		plat.setPlatformActionListener(platformListener);
		plat.share(shareParams);
		Toast.makeText(context, context.getString(R.string.sharing),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Field initializers run before the constructor body, so this listener and itemClickListener
	 * already exist when initDialog attaches them.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ShareDialogPageListener(this);

	AdapterView.OnItemClickListener itemClickListener = new ShareItemClickListener(this);

	/**
	 * 更新分页指示器
	 */
	void updatePageIndicator(int position) {
		if (!indicatorViews.isEmpty()) {
			for (int i = 0; i < indicatorViews.size(); i++) {
				if (i == position) {
					((ImageView) indicatorViews.get(i))
							.setBackgroundResource(R.drawable.ic_page_indicator_focused);
				}
				else {
					((ImageView) indicatorViews.get(i))
							.setBackgroundResource(R.drawable.ic_page_indicator);
				}
			}
		}
	}

	/**
	 * 获取平台显示的名称
	 */
	final String getPlatformName(String platformName) {
		String name = "";
		if (Wechat.NAME.equals(platformName))
			name = context.getString(R.string.login_wechatfriends);
		else if (WechatMoments.NAME.equals(platformName))
			name = context.getString(R.string.login_wechatmoments);
		else if (QQ.NAME.equals(platformName))
			name = "QQ";
		else if (SinaWeibo.NAME.equals(platformName))
			name = context.getString(R.string.login_sinaweibo);
		else if (Twitter.NAME.equals(platformName))
			name = "Twitter";
		else if (Facebook.NAME.equals(platformName))
			name = "Facebook";
		return name;
	}

	/**
	 * 获取操作名
	 */
	public String getActionName(int action) {
		String actionName = "";
		switch (action) {
		case Platform.ACTION_AUTHORIZING:
			actionName = context.getString(R.string.action_authorizing);
			break;
		case Platform.ACTION_GETTING_FRIEND_LIST:
			actionName = "ACTION_GETTING_FRIEND_LIST";
			break;
		case Platform.ACTION_FOLLOWING_USER:
			actionName = "ACTION_FOLLOWING_USER";
			break;
		case Platform.ACTION_SENDING_DIRECT_MESSAGE:
			actionName = "ACTION_SENDING_DIRECT_MESSAGE";
			break;
		case Platform.ACTION_TIMELINE:
			actionName = "ACTION_TIMELINE";
			break;
		case Platform.ACTION_USER_INFOR:
			actionName = "ACTION_USER_INFOR";
			break;
		case Platform.ACTION_SHARE:
			actionName = context.getString(R.string.action_sharing);
			break;
		default: {
			actionName = "UNKNOWN";
		}
			break;
		}
		return actionName;
	}

	/**
	 * The first page shows at most the first 12 items. pageCount is the item count divided by 12,
	 * rounded up: 13 items give 2 pages, 24 give 2, 5 give 1. The indicator row is hidden when
	 * there is only one page.
	 */
	protected void initDialog() {
		shareDialog = new Dialog(context, R.style.share_dialog);
		shareDialog.setCancelable(true);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.setTitle(context.getString(R.string.share_dialog_title));
		shareDialog.getWindow().setWindowAnimations(
				R.style.share_dialog_animation);
		View dialogView = View.inflate(context, R.layout.share_dialog_view, null);
		viewPager = (ViewPager) dialogView.findViewById(R.id.share_dialog_viewpager);
		pageIndicator = (LinearLayout) dialogView.findViewById(R.id.share_dialog_indicator);
		bottomLayout = (LinearLayout) dialogView.findViewById(R.id.share_dialog_layout);

		View view = View.inflate(context, R.layout.share_dialog_gridview, null);
		GridView gridView = (GridView) view.findViewById(R.id.share_dialog_gridview);
		if (!shareNames.isEmpty()) {
			if (shareNames.size() > 12) {
				gridAdapter = new IconTextAdapter(context,
						shareNames.subList(0, 12),
						shareIcons.subList(0, 12));
			}
			else {
				gridAdapter = new IconTextAdapter(context, shareNames,
						shareIcons);
			}
			int pageCount = 1;
			if (shareNames.size() / 12 >= 1) {
				if (shareNames.size() % 12 > 0) {
					pageCount = shareNames.size() / 12 + 1;
				}
				else {
					pageCount = shareNames.size() / 12;
				}
			}

			for (int i = 0; i < pageCount; i++) {
				if (i == 0) {
					pageViews.add(view);
				}
				else {
					View v = View.inflate(context,
							R.layout.share_dialog_gridview, null);
					pageViews.add(v);
				}
			}
			if (pageCount == 1) {
				pageIndicator.setVisibility(View.GONE);
			}
		}
		gridView.setAdapter(gridAdapter);
		gridAdapter.notifyDataSetChanged();
		gridView.setOnItemClickListener(itemClickListener);

		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageChangeListener);

		for (int i = 0; i < pageViews.size(); i++) {
			// One dot per page view, each with a 5dp left margin; then page 0 is marked as
			// focused.
			ImageView imageView = new ImageView(TApplication.appContext);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = DisplayUtils.dpToPx(TApplication.appContext, 5.0F);
			imageView.setLayoutParams(layoutParams);
			indicatorViews.add(imageView);
			pageIndicator.addView(imageView);
		}
		updatePageIndicator(0);

		shareDialog.setContentView(dialogView);
	}

	/**
	 * 当前页
	 */
	int currentPage = 0;

	/**
	 * 平台操作监听器
	 */
	private PlatformActionListener platformListener = new ShareActionListener(this);

	Handler.Callback resultCallback = new ShareResultHandler(this);
}
