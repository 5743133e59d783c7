/*
 * Handles a tap in the share grid. It turns the grid position into an index in the full list,
 * reads the icon resource id stored there and picks the share platform by matching that id. The
 * dialog is dismissed if showing, and then ShareDialog.share runs for the matched platform. An
 * icon matching none of the six known drawables does nothing.
 */
package com.dortevel.daojia.utils;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dortevel.daojia.R;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareDialog shareDialog;
	
	ShareItemClickListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid position is relative to the current page, so the page offset is added: page 1,
		// position 3 reads index 15.
		int curIdentifier = (Integer) shareDialog.shareIcons.get(position
				+ shareDialog.currentPage * 12);
		// Only these six drawables lead to a share, so a custom icon array has to use them for its
		// items to work.
		if (curIdentifier == R.drawable.f_tuceng) {
			if (shareDialog.shareDialog.isShowing()) {
				shareDialog.shareDialog.dismiss();
			}
			shareDialog.share(QQ.NAME);
		}
		else if (curIdentifier == R.drawable.f_weixinhaoyou) {
			if (shareDialog.shareDialog.isShowing()) {
				shareDialog.shareDialog.dismiss();
			}
			shareDialog.share(Wechat.NAME);
		}
		else if (curIdentifier == R.drawable.f_sina) {
			if (shareDialog.shareDialog.isShowing()) {
				shareDialog.shareDialog.dismiss();
			}
			shareDialog.share(SinaWeibo.NAME);
		}
		else if (curIdentifier == R.drawable.f_facebook) {
			if (shareDialog.shareDialog.isShowing()) {
				shareDialog.shareDialog.dismiss();
			}
			shareDialog.share(Facebook.NAME);
		}
		else if (curIdentifier == R.drawable.f_twitter) {
			if (shareDialog.shareDialog.isShowing()) {
				shareDialog.shareDialog.dismiss();
			}
			shareDialog.share(Twitter.NAME);
		}
		else if (curIdentifier == R.drawable.f_shenghuoquan) {
			if (shareDialog.shareDialog.isShowing()) {
				shareDialog.shareDialog.dismiss();
			}
			shareDialog.share(WechatMoments.NAME);
		}
	}

}
