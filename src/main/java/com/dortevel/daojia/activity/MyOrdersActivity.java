/*
 * Shows the user's orders as a row of radio-button tabs above a ViewPager, with one
 * OrderListFragment per order type. initData sets the title and starts an OrdersListTask. initTabs
 * then takes the list of types and puts an "all" entry first when none is there. It builds one tab
 * and one page per entry at the same index. The tab group and the pager each get a listener that
 * holds this activity, so tab id i and page i always refer to the same entry.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.FragmentListAdapter;
import com.dortevel.daojia.base.MessageBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.fragment.OrderListFragment;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

public class MyOrdersActivity extends BaseFragmentActivity {
    HorizontalScrollView scrollView;
    RadioGroup tabGroup;
    ViewPager viewPager;
    
    private TitleView titleView;

    /**
     * Pages in the same order as the tabs. Created in initData and refilled by setupPages.
     */
    ArrayList fragments;
    ArrayList orderTypes;
    /**
     * Copy of the final type list in tab order, including any added "all" entry.
     */
    ArrayList tabItems = new ArrayList();
    private FragmentListAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders;
    }
    
    @Override
    protected void findViews() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        scrollView = (HorizontalScrollView) findViewById(R.id.tab_scroll);
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        viewPager = (ViewPager) findViewById(R.id.tab_pager);
    }
    
    @Override
    protected void initData() {
        fragments = new ArrayList();
        orderTypes = new ArrayList();
        
        titleView.setTitle(getString(R.string.title_orders));
        
        loadOrderTypes();
    }

    @Override
    protected void setupViews() {
        titleView.showLeftButton();
        
        tabGroup.setOnCheckedChangeListener(new OrdersTabCheckedListener(this));
    	viewPager.setOnPageChangeListener(new OrdersPageChangeListener(this));
    }
    
    private void loadOrderTypes() {
        TaskExecutor.executeDataTask(new OrdersListTask(this));
    }

    /**
     * Changes the passed list itself: an added "all" entry goes in at index 0 and shifts every
     * other type one place right. Every element must be a MessageBean, or the casts throw.
     */
    void initTabs(ArrayList ordersList) {
        MessageBean orderStatus;
        boolean hasAll = false;
        // Scans the whole list, and hasAll becomes true if any entry's text equals the "all"
        // string. For example, types [A, B] with no "all" entry become [all, A, B], which gives
        // three tabs and three pages.
        for (Object type : ordersList) {
            hasAll |= getString(R.string.order_all).equals(((MessageBean) type).getText());
        }
        //添加“全部”订单标签
        if (!hasAll) {
            orderStatus = new MessageBean();
            orderStatus.setText(getString(R.string.order_all));
            ordersList.add(0, orderStatus);
        }
        tabItems.clear();
        tabItems.addAll(ordersList);

        addTabButtons(ordersList);
        setupPages(ordersList);
    }

    private void addTabButtons(ArrayList ordersList) {
        if (ordersList != null && ordersList.size() > 0) {
            for (int i = 0; i < ordersList.size(); i++) {
                RadioButton tabButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_header_radio_item, null);
                // The id is the list position. That is why check(0) below selects the first tab,
                // which after initTabs is always "all".
                tabButton.setId(i);
                tabButton.setText(((MessageBean) ordersList.get(i)).getText());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
                tabGroup.addView(tabButton, params);
            }

            tabGroup.check(0);
        }
    }

    private void setupPages(ArrayList ordersList) {
        if (ordersList != null && ordersList.size() > 0) {
            // Drops pages from an earlier build so the pages match the new tabs one for one.
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
            }
            for (int i = 0; i < ordersList.size(); i++) {
                OrderListFragment fragment = new OrderListFragment();
                Bundle bundle = new Bundle();
                // Each page gets its type's status under the orderStatus key. The added "all"
                // entry gets whatever a MessageBean returns when no status was set.
                bundle.putString(getString(R.string.orderStatus), ((MessageBean) ordersList.get(i)).getStatus());
                fragment.readArguments(bundle);
                fragments.add(fragment);
            }
            pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current page alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);
        }
    }
}
