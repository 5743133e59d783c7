/*
 * Background task that calls ShopApi.addToCart with the goods id and the fixed string "1", then
 * reports the result through the adapter's context. On success it broadcasts actionChangeMain with
 * the key_changeMainActivity extra set to 1, an action that BaseFragmentActivity's filter accepts.
 * On failure, the response's info text is shown in a centred popup with zero offsets.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class AddToCartTask extends BaseTask {

    final HomeGoodsAdapter adapter;
    private final GoodsItem goods;

    AddToCartTask(HomeGoodsAdapter adapter, Context context, String msg,
            boolean allowCancel, GoodsItem goods) {
        super(context, msg, allowCancel);
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public ResponseBean load() {
        ShopApi api = new ShopApi();
        return api.addToCart(goods.getId(), "1");
    }

    @Override
    public void onSuccess(ResponseBean response) {
        Intent intent = new Intent(BroadcastActions.actionChangeMain);
        intent.putExtra(adapter.context
                .getString(R.string.key_changeMainActivity), 1);
        adapter.context.sendBroadcast(intent);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtils.showPopup(adapter.context, response.getInfo(),
                Gravity.CENTER, 0, 0, 0);
    }
}
