/*
 * Loads the home banner ads through the data-task executor and hands them to
 * HomeFragment.showBanners. load requests the "banner" ad list and onSuccess uses its object
 * directly as the list. fetchData returns the cached response for key "banner" under
 * "ad/get_list", and onDataLoaded parses a response's object as JSON into Ad items.
 */
package com.dortevel.daojia.fragment;

import java.util.ArrayList;

import org.json.JSONException;

import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.Ad;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

class BannerTask extends BaseDataTask{
	
	final HomeFragment fragment;

	BannerTask(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public ResponseBean load() {
		return new ShopApi().getAdList("banner");
	}

	@Override
	public void onSuccess(ResponseBean result) {
		// Ends the pull-down refresh started by HeaderRefreshListener before the banners are
		// replaced.
		this.fragment.refreshView.resetHeader();
		if (this.fragment.banners != null && this.fragment.banners.size() > 0) {
			this.fragment.banners.clear();
		}
		// The fragment's reference is replaced rather than refilled, so a holder of the old list
		// sees it empty after the clear above.
		this.fragment.banners = (ArrayList) result.getObject();
		//显示轮播图
		this.fragment.showBanners(this.fragment.banners);
	}
	
	@Override
	public ResponseBean fetchData() {
		return loadCache("banner", "ad/get_list");
	}

	@Override
	public void onFailure(ResponseBean result) {
		// A failed pull-down refresh ends its refresh state too.
		this.fragment.refreshView.resetHeader();
		ToastUtils.showToast(this.fragment.getActivity(), result.getInfo());
	}

	@Override
	public void onDataLoaded(ResponseBean result) {
		try {
			this.fragment.banners = ResponseBean.parseList(result.getObject().toString(), Ad.class);
			this.fragment.showBanners(this.fragment.banners);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
