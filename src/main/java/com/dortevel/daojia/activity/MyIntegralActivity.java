/*
 * Shows the user's points total from TApplication.currentUser and a paged list of point records.
 * setupViews binds an InfoListAdapter to the records list and loads page 1 with ten items through
 * IntegralListTask. The refresh view's header and footer listeners handle refresh and loading
 * more.
 */
package com.dortevel.daojia.activity;

import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.adapter.InfoListAdapter;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.PullToRefreshView;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

public class MyIntegralActivity extends BaseActivity {
	private TitleView titleView;//标题
	private TextView ruleText;//了解积分规则
	private TextView integralText;//我的积分
	private AutoSizeListView listView;//积分变化记录
	PullToRefreshView refreshView;
	/**
	 * The same list object is handed to the adapter in setupViews.
	 */
	ArrayList records;
	InfoListAdapter adapter;
	/**
	 * Page number for the first load; starts at 1.
	 */
	int page = 1;

	final void loadRecords(boolean isFooter, int page, String pageSize) {
		// isFooter marks a load-more request, as opposed to the first load or a refresh; the page
		// size is passed as text.
		TaskExecutor.executeTask(new IntegralListTask(this,page,pageSize,isFooter));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_integral;
	}
	
	@Override
	protected void findViews() {
		titleView=(TitleView) findViewById(R.id.tv_my_integral);
		ruleText=(TextView) findViewById(R.id.tv_my_integral_rule);
		integralText=(TextView) findViewById(R.id.tv_my_integral_integral);
		listView=(AutoSizeListView) findViewById(R.id.lv_my_integral_record);
		refreshView=(PullToRefreshView) findViewById(R.id.refresh_view);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.title_activity_my_integral));
		records = new ArrayList();
		adapter = new InfoListAdapter(this, records);
		listView.setAdapter(adapter);
		// Needs a logged-in user, so currentUser must be non-null here.
		integralText.setText(TApplication.currentUser.getIntegral());
		loadRecords(false,page,"10");
	}
	
	@Override
	protected void bindListeners() {
		titleView.showLeftButton();//回退键
		refreshView.setOnFooterRefreshListener(new IntegralLoadMoreListener(this));//加载更多
		refreshView.setOnHeaderRefreshListener(new IntegralRefreshListener(this));//下拉刷新
		ruleText.setOnClickListener(new IntegralRuleClickListener(this));
	}
}
