/*
 * Lets the user edit a nickname: the current value comes from an intent extra and fills the input,
 * and the title bar's save button, text watcher, input click and clear button each get a helper
 * listener. saveNickName starts the background save task with a loading message.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.TitleView;

/**
 * 修改昵称界面
 * 
 */
public class EditNickNameActivity extends BaseActivity {
	private TitleView titleView;// 头部视图
	EditText nickNameEdit;// 昵称输入框
	ImageView clearButton;// 清空昵称输入框
	String nickName;

	/**
	 * 初始化Activity
	 */
	final void saveNickName() {
			// Runs SaveNickNameTask through TaskExecutor with the stay-minutes loading message and
			// a true flag.
			TaskExecutor.executeTask(new SaveNickNameTask(this, this, getString(R.string.loading_message_stay_minutes), true));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_nick_name;
	}

	/**
	 * 初始化View
	 */
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.titleView);
		nickNameEdit = (EditText) findViewById(R.id.nickNameEdit);
		clearButton = (ImageView) findViewById(R.id.clearButton);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		Bundle data = getIntent().getExtras();
		if (data != null) {
			nickName = data.getString(getString(R.string.arg_nickname));
		}
	}

	/**
	 * 设置显示组件
	 */
	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.nick_name));
		// An empty or missing nickname leaves the input blank.
		if (!TextUtils.isEmpty(nickName)) {
			nickNameEdit.setText(nickName);
		}
	}

	/**
	 * 绑定事件监听
	 */
	@Override
	protected void bindListeners() {
		titleView.showLeftButton();
		titleView.setRightTextButton(getString(R.string.button_save), new EditNickNameSubmitListener(this));
		nickNameEdit.addTextChangedListener(new EditNickNameTextWatcher(this));
		nickNameEdit.setOnClickListener(new EditNickNameShowClearListener(this));
		clearButton.setOnClickListener(new ClearNickNameListener(this));
	}
	
}
