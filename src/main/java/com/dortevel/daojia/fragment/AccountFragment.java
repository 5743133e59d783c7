/*
 * Builds the account tab: it inflates the user layout, looks up the avatar, name, two action
 * buttons, entry rows and the not-logged-in panel, and wires the clickable views to one shared
 * listener. BaseFragment drives the calls in order, so createView must fill rootView before
 * bindViews reads it. Both bindListeners and initData treat the user as signed in only when
 * TApplication.currentUser is non-null and its user token is non-empty.
 */
package com.dortevel.daojia.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.dortevel.daojia.widget.TitleView;

public class AccountFragment extends BaseFragment{
	
	private TitleView titleView;
	private ImageView avatarView;
	private TextView nameText;
	private Button primaryButton;
	private Button secondaryButton;
	private TextView pointsEntry;
	private TextView feedbackEntry;
	private TextView aboutEntry;
	private View ordersEntry;
	private View addressEntry;
	private LinearLayout infoLayout;
	
	/**
	 * One MenuClickListener instance, built with a reference to this fragment, serves every view
	 * wired in bindListeners.
	 */
	private View.OnClickListener clickListener = new MenuClickListener(this);

	// ---------------------------------------------实现接口的方法----------------------------------------------------
	@Override
	protected View createView() {
		// rootView is the BaseFragment field that onCreateView later hands back, so it must be set
		// here before bindViews runs.
		rootView = View.inflate(getActivity(), R.layout.fragment_user, null);
		return rootView;
	}


	@Override
	protected void bindViews() {
		titleView = (TitleView) rootView.findViewById(R.id.me_title);
		avatarView = (ImageView) rootView.findViewById(R.id.me_avatar);
		nameText = (TextView) rootView.findViewById(R.id.me_name);
		primaryButton = (Button) rootView.findViewById(R.id.me_action_primary);
		secondaryButton = (Button) rootView.findViewById(R.id.me_action_secondary);
		pointsEntry = (TextView) rootView.findViewById(R.id.me_pending_count);
		feedbackEntry = (TextView) rootView.findViewById(R.id.me_delivering_count);
		aboutEntry = (TextView) rootView.findViewById(R.id.me_completed_count);
		ordersEntry = rootView.findViewById(R.id.me_orders);
		addressEntry = rootView.findViewById(R.id.me_addresses);
		infoLayout = (LinearLayout) rootView.findViewById(R.id.ll_notlogin);
		// The title bar is hidden right after lookup; initData still sets its text.
		titleView.setVisibility(View.GONE);
	}


	@Override
	protected void bindListeners() {
		// Avatar and name get the click listener only in the signed-in case; the buttons and entry
		// rows get it in both states.
		if (TApplication.currentUser != null
				&& !TextUtils.isEmpty(TApplication.getCurrentUser().getUserToken())) {
			avatarView.setOnClickListener(clickListener);
			nameText.setOnClickListener(clickListener);
		}
		primaryButton.setOnClickListener(clickListener);
		secondaryButton.setOnClickListener(clickListener);
		ordersEntry.setOnClickListener(clickListener);
		addressEntry.setOnClickListener(clickListener);
		pointsEntry.setOnClickListener(clickListener);
		feedbackEntry.setOnClickListener(clickListener);
		aboutEntry.setOnClickListener(clickListener);
	}


	@Override
	protected void initData() {
		titleView.setTitle(getString(R.string.tab_user));
		// Signed in: show the name, hide the not-logged-in panel and load the avatar with
		// ic_default_avatar as placeholder. When signed out nothing is touched, so the layout's
		// own defaults stay.
		if (TApplication.currentUser != null
				&& !TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
			nameText.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.GONE);
			nameText.setText(TApplication.getCurrentUser().getNickname());
			ImageDisplayUtils.displayImage(TApplication.currentUser.getAvatar(),
					avatarView, R.drawable.ic_default_avatar);
		}
	}

	/**
	 * Left empty because this tab keeps no state beyond its views.
	 */
	@Override
	public void initState() {
		
	}

}
