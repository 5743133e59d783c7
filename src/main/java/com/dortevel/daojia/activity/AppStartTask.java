/*
 * Fetches the "appstart" ad list for MainActivity. When the first ad has an image URL, a
 * BitmapCacheTask is started on a new thread with the whole list. Otherwise the stored ad image
 * path in the activity's preferences is set to an empty string. A failed request does nothing, so
 * the previously stored path stays as it was.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.Ad;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;

import java.util.ArrayList;

class AppStartTask extends BaseTask {
    final MainActivity activity;

    AppStartTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean load() {
        return new ShopApi().getAdList("appstart");
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        // A null payload returns without touching the preferences.
        if (responseBean.getObject() != null) {
            final ArrayList<Ad> list = (ArrayList<Ad>)responseBean.getObject();
            if (list != null && list.size() > 0) {
                if (!TextUtils.isEmpty(list.get(0).getImageUrl())) {
                    // Only the first ad's URL decides whether caching starts.
                    new Thread(new BitmapCacheTask(this, list)).start();
                }
                else {
                    // commit writes the preference synchronously on the calling thread.
                    this.activity.prefs.edit().putString(this.activity.getString(R.string.ad_image_path), "").commit();
                }
            }
            else {
                this.activity.prefs.edit().putString(this.activity.getString(R.string.ad_image_path), "").commit();
            }
        }
    }
}
