/*
 * Lets the user pay an order with Alipay or WeChat. initData takes the order id and a pay-again
 * flag from the extras. Both method buttons share one click listener that holds this activity and
 * can start PayOrderTask through startPayTask with an order number and a method. uiHandler holds
 * this activity for Alipay results. WeChat's result arrives as a broadcast, and answerWeChat turns
 * it into either the success screen or a message; OrderDetailActivity calls the same helper.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.pay.OrderInfo;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.widget.TitleView;

public class PayOrderActivity extends BaseActivity {
    private TitleView titleView;
    private TextView alipayButton;
    private TextView wechatButton;

    String orderId;
    OrderInfo payment;

    /**
     * False unless the extras set payAgain to true.
     */
    boolean isPayAgain;

    private View.OnClickListener clickListener = new PayMethodClickListener(this);
    Handler uiHandler = new PayOrderResultHandler(this);

    void startPayTask(String orderNo, String payMethod) {
        TaskExecutor.executeTask(new PayOrderTask(this, this, getString(R.string.msgGettingInfo), false, orderNo, payMethod));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onBroadcast(Context context, Intent intent) {
        if (BroadcastActions.actionPaySuccess.equals(intent.getAction())) {
            // payment is read here, so it must be set before a paid broadcast arrives.
            answerWeChat(this, intent, orderId, payment.getTotalFee());
        }
    }

    /**
     * WeChat's answer (extra paySuccess = its errCode), for this screen and OrderDetailActivity:
     * paid opens PaySuccessActivity with the order id and amount, an error or a cancel shows its text.
     */
    static void answerWeChat(Context screen, Intent intent, String orderId, String amount) {
        // A missing extra gives -3, which matches no branch, so nothing is shown. Any other code
        // outside 0, -1 and -2 is also ignored.
        int payResult = intent.getIntExtra(screen.getString(R.string.paySuccess), -3);
        if (payResult == 0) {
            Bundle bundle = new Bundle();
            bundle.putString(screen.getString(R.string.orderId), orderId);
            bundle.putString(screen.getString(R.string.paysuccess_bundle_key), amount);
            // The amount is stored under paysuccess_bundle_key, and the calling screen is finished
            // when PaySuccessActivity opens.
            ActivityNavigator.startActivityWithBundleAndFinish(screen, PaySuccessActivity.class, bundle);
        } else if (payResult == -1) {
            ToastUtils.showPopup(screen, screen.getString(R.string.pay_error), Gravity.CENTER, 0, 0, 0);
        } else if (payResult == -2) {
            ToastUtils.showPopup(screen, screen.getString(R.string.pay_cancel), Gravity.CENTER, 0, 0, 0);
        }
    }

    @Override
    protected void findViews() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        alipayButton = (TextView) findViewById(R.id.order_detail_payment_method_aly);
        wechatButton = (TextView) findViewById(R.id.order_detail_payment_method_aly_we);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(getString(R.string.orderId));
            isPayAgain = bundle.getBoolean(getString(R.string.payAgain), false);
        }
    }

    @Override
    protected void setupViews() {
        titleView.setTitle(getString(R.string.title_pay));
    }

    @Override
    protected void bindListeners() {
        titleView.showLeftButton();
        alipayButton.setOnClickListener(clickListener);
        wechatButton.setOnClickListener(clickListener);
    }
}
