/*
 * Shows full-screen guide images in a swipeable pager: initData wraps each drawable in an
 * ImageView and gives the list to an adapter on the pager, and bindListeners attaches a
 * page-change listener built with this activity; both use viewPager, so findViews must have set it
 * first.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.ViewPagerAdapter;
import com.dortevel.daojia.view.MyViewPager;

import java.util.ArrayList;

public class GuidePagesActivity extends BaseActivity {

	private MyViewPager viewPager;
	
	/**
	 * Array order is page order, one page per entry, so four pages here.
	 */
	int [] guideImageResIds = {
		R.drawable.guide_1,
		R.drawable.guide_2,
		R.drawable.guide_3,
		R.drawable.guide_4
	};
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected void findViews() {
		viewPager = (MyViewPager) findViewById(R.id.guide_viewpager);
	}

	@Override
	protected void setupViews() {
		
	}

	@Override
	protected void initData() {
		
		ArrayList<View> views = new ArrayList<View>();
        for (int i = 0; i < guideImageResIds.length; i++){
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(guideImageResIds[i]);
            // FILL_PARENT in both directions makes each image fill its pager page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
            views.add(imageView);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
	}

	@Override
	protected void bindListeners() {
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

}
