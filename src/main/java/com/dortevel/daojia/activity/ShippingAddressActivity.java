/*
 * Lists the user's shipping addresses in a pull-to-refresh list with pull-down turned off. The
 * addresses are loaded once, through AddressListTask, when the views are set up. A boolean read
 * from the intent extras under the from_activity key is passed to CheckableListAdapter, together
 * with a handler bound to this activity. The add button gets AddAddressOpenListener.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.CheckableListAdapter;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.TitleView;
import com.dortevel.daojia.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 配送地址
 */
public class ShippingAddressActivity extends BaseActivity {

    /**
     * Stays false when the intent has no extras or no from_activity entry.
     */
    private boolean fromConfirmOrder = false;

    private TextView addButton;
    PullToRefreshListView addressListView;
    View emptyView;
    CheckableListAdapter addressAdapter;

    private TitleView titleView;

    /**
     * Raw list created in setupViews and handed to addressAdapter.
     */
    ArrayList addresses;

    /**
     * Built during field initialization with this activity, before any view exists.
     */
    Handler handler = new ShippingAddressHandler(this);

    /**
     * 设置主的布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void findViews() {
        this.titleView = (TitleView) findViewById(R.id.title_view);
        addressListView = (PullToRefreshListView) findViewById(R.id.address_list);
        emptyView = findViewById(R.id.empty_text_view);
        addButton = (TextView) findViewById(R.id.add_address_button);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            fromConfirmOrder = arguments.getBoolean(getString(R.string.from_activity),false);
        }
    }

    /**
     * 填充数据
     */
    @Override
    protected void setupViews() {
        addresses = new ArrayList();

        titleView.setTitle(getString(R.string.shipping_address));

        // setupViews reads fromConfirmOrder here, so initData must already have run for the extras
        // to take effect.
        addressAdapter = new CheckableListAdapter(this, addresses, fromConfirmOrder, handler);
        // The adapter goes on the inner ListView that PullToRefreshListView wraps, not on the
        // wrapper itself.
        ListView actualListView = (ListView) addressListView.getRefreshableView();
        actualListView.setAdapter(addressAdapter);

        // Pull-down refresh is off. The list is loaded once, by loadAddresses.
        addressListView.setPullDownRefreshEnabled(false);

        loadAddresses();
    }

    /**
     * 点击事件
     */
    @Override
    protected void bindListeners() {

        titleView.showLeftButton();

        /*
         * 打开添加地址界面
         */
        addButton.setOnClickListener(new AddAddressOpenListener(this));
    }

    private void loadAddresses() {
        TaskExecutor.executeTask(new AddressListTask(this));
    }
}
