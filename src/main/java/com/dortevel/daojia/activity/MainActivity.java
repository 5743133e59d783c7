/*
 * Main tab host with three fragments: home, cart and account, at indices 0, 1 and 2, shown one at
 * a time in fl_content. initExtra can pick the starting tab from the intent, and initFragments
 * builds the fragments and shows that tab. MainTabCheckedListener receives later radio checks. A
 * broadcast with actionChangeMain selects a tab by checking its radio button, and the back key
 * needs two presses within two seconds to close the screen.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.fragment.AccountFragment;
import com.dortevel.daojia.fragment.CartFragment;
import com.dortevel.daojia.fragment.HomeFragment;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {
	private long lastBackPressTime=0;
	private RadioGroup tabGroup;
	
	public HomeFragment homeFragment;
	private CartFragment cartFragment;
	public AccountFragment mineFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * -1 means no fragment has been shown yet; switchTab handles that first switch differently.
	 */
	private int currentTab = -1;
	/**
	 * -1 when the intent gave no index; initFragments then opens tab 0.
	 */
	private int initialTab = -1;
	void switchTab(int index) {
		try {
			// Switching to the tab already shown does nothing.
			if (currentTab != index) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				// On the first switch, a fragment that is already added is detached and reattached
				// so its view is rebuilt.
				if (currentTab == -1 && fragments.get(index).isAdded()) {
					ft.detach(fragments.get(index)).attach(fragments.get(index));
				}
				ft.replace(R.id.fl_content, fragments.get(index));
				if (currentTab != -1) {
					// Later switches pop back to the entry named after this index, keeping it,
					// then push a new entry with the same name; e.g. switching to tab 1 uses the
					// name "1".
					getSupportFragmentManager().popBackStack(index + "", 0);
					ft.addToBackStack(index + "");
				}
				ft.commit();
				// Set only after the commit; if an exception is thrown, the old index stays.
				currentTab = index;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	//初始化Fragment
	private void initFragments(){
		// Fragments are created only once; their order in the list fixes each tab's index.
		if (fragments.isEmpty()) {
			homeFragment = new HomeFragment();
			cartFragment = new CartFragment();
			mineFragment = new AccountFragment();
			fragments.add(homeFragment);
			fragments.add(cartFragment);
			fragments.add(mineFragment);
		}
		if (initialTab == -1) {
			switchTab(0);
			tabGroup.check(R.id.rb_main_home);
		}else{
			switchTab(initialTab);
			// Checks the radio button that matches the tab just shown.
			switch (initialTab) {
			case 0:
				tabGroup.check(R.id.rb_main_home);
				break;
			case 1:
				tabGroup.check(R.id.rb_main_shopping_cart);
				break;
			case 2:
				tabGroup.check(R.id.rb_main_me);
				break;

			default:
				break;
			}
		}
	}

	private void startAppTasks() {

		TaskExecutor.executeTask(new AppStartTask(this));
	}
	
	
	@Override
	protected void onBroadcast(Context context, Intent data) {
		super.onBroadcast(context, data);
		
		// Only the radio button is checked here; any tab switch comes from the group's
		// checked-change listener.
		if (BroadcastActions.actionChangeMain.equals(data.getAction())) {
			int index = data.getIntExtra(getString(R.string.current_index), 0);
			switch (index) {
			case 0:
				tabGroup.check(R.id.rb_main_home);
				break;
			case 1:
				tabGroup.check(R.id.rb_main_shopping_cart);
				break;
			case 2:
				tabGroup.check(R.id.rb_main_me);
				break;

			default:
				break;
			}
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back key events are always consumed, both down and up; other keys get the default
		// handling.
		boolean result=true;
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			if(event.getAction()==KeyEvent.ACTION_DOWN && event.getRepeatCount()==0) {
				// A press more than 2000 ms after the last recorded one only shows the toast and
				// restarts the window; a second press within it finishes the activity.
				if(System.currentTimeMillis()-lastBackPressTime>2*1000){
					ToastUtils.showToast(this, getString(R.string.toast_exit_app));
					lastBackPressTime=System.currentTimeMillis();
				}else{
					this.finish();
				}
			}
		}else{
			result=super.dispatchKeyEvent(event);
		}
		
		return result;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	SharedPreferences prefs;
	@Override
	protected int getLayoutId() {
		// Resets currentTab so the first switchTab takes the first-switch path; each call also
		// opens the preferences and starts AppStartTask again.
		currentTab = -1;
		prefs=this.getSharedPreferences(TApplication.appContext.getString(R.string.store_info), MODE_PRIVATE);
		startAppTasks();
		return R.layout.activity_main;
	}

	@Override
	protected void findViews() {
		tabGroup=(RadioGroup) findViewById(R.id.main_tab_group);
	}

	@Override
	protected void initData() {
		initFragments();
	}

	@Override
	protected void setupViews() {
	}

	@Override
	protected void initExtra() {
		Bundle data=this.getIntent().getExtras();
		if(data!=null){
			initialTab=data.getInt(getString(R.string.current_index),-1);
		}
	}

	@Override
	protected void bindListeners() {
		tabGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));
	}
}
