/*
 * Shows a feedback text box and a submit button in the title bar; submitFeedback sends the given
 * text as a background FeedbackTask with a loading message.
 */
package com.dortevel.daojia.activity;

import android.widget.EditText;

import com.dortevel.daojia.R;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.TitleView;

/**
 *意见反馈界面
 * 
 */
public class FeedbackActivity extends BaseActivity {
	private TitleView titleView;// 头部标题栏
	EditText feedbackEdit;// 意见输入项

	/**
	 * 提交意见反馈
	 * @param comment
	 */
	final void submitFeedback(String comment) {
			// The comment is passed unchanged into the task; no empty check is made here.
			TaskExecutor.executeTask(new FeedbackTask(this, this, getString(R.string.loading_message_stay_minutes), false,comment));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	/**
	 * 初始化View
	 */
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.titleView);
		feedbackEdit = (EditText) findViewById(R.id.feedbackEdit);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	}

	/**
	 * 设置显示组件
	 */
	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.feedback));
	}

	/**
	 * 绑定事件监听
	 */
	@Override
	protected void bindListeners() {
		titleView.showLeftButton();
		titleView.setRightTextButton(getString(R.string.submit), new FeedbackSubmitListener(this));
	}

}
