/*
 * Loads one page of the user's asset records for MyIntegralActivity and merges it into
 * activity.records, the list behind the adapter. A footer pull passes loadMore to append the next
 * page, and a header pull reloads all pages as page 1 with a larger page size. fetchData gives a
 * cached answer only for the first page of ten. Every success resets both pull indicators before
 * the list is changed.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.AssetsRecordBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

class IntegralListTask extends BaseDataTask {

	final MyIntegralActivity activity;

	private final boolean loadMore;

	private final String pageSize;

	private final int page;

	IntegralListTask(MyIntegralActivity activity, final int page,
			final String pageSize, final boolean loadMore) {

		this.activity = activity;
		this.page = page;
		this.pageSize = pageSize;
		this.loadMore = loadMore;
	}

	@Override
	public ResponseBean load() {
		UserApi uApi = new UserApi();
		return uApi.getAssetsList(page + "", pageSize);
	}

	@Override
	public void onSuccess(ResponseBean response) {

		activity.refreshView.resetHeader();
		activity.refreshView.resetFooter();

		ArrayList arrayList = (ArrayList) response.getObject();

		// Page 1 always starts from an empty list, so with loadMore set it behaves like a fresh
		// load.
		if (page == 1) {
			activity.records.clear();
		}

		if (loadMore) {

			// drop loaded records that are already in the list
			if (arrayList != null && arrayList.size() > 0
					&& activity.records != null && activity.records.size() > 0) {

				// Each existing record removes at most one loaded record with the same non-empty
				// id. With ids {a, b} shown and {b, c} loaded, only c is appended.
				for (int i = 0; i < activity.records.size(); i++) {

					for (int k = 0; k < arrayList.size(); k++) {

						if (!TextUtils.isEmpty(((AssetsRecordBean) activity.records.get(i)).getId())
								&& !TextUtils.isEmpty(((AssetsRecordBean) arrayList
										.get(k)).getId())) {
							if (((AssetsRecordBean) activity.records
									.get(i))
									.getId()
									.equals(((AssetsRecordBean) arrayList
											.get(k)).getId())) {

								arrayList.remove(k);
								break;
							}
						}
					}

				}
			}

			activity.records.addAll(arrayList);
		} else {
			activity.records.clear();
			activity.records.addAll(arrayList);
		}

		activity.adapter.setItems(activity.records);
	}

	@Override
	public ResponseBean fetchData() {

		// A header refresh after several pages asks for more than ten records, so it never reads
		// the cache.
		if (page == 1 && pageSize.equals("10"))
			return loadCachedBean(TApplication.getCurrentUser().getUserToken(),
					"user_assets/get_list", AssetsRecordBean.class);
		return null;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}

	@Override
	public void onDataLoaded(ResponseBean response) {
		activity.records = (ArrayList) response.getObject();
		activity.adapter.setItems(activity.records);
	}

}
