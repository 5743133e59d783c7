/*
 * Full-screen image viewer. initData takes the URL list and start position from the intent extras.
 * populatePages turns each URL into a zoomable PhotoView loaded through Glide, plus one indicator
 * dot per image. The pages go into a ViewPagerAdapter on a CustomViewPager4Lock opened at the
 * requested position, and PhotoPageListener receives page changes. Saving goes through
 * downloadImage, which runs SaveImageRunnable on a new thread.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.adapter.ViewPagerAdapter;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.widget.CustomViewPager4Lock;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片浏览界面
 */
public class ImageBrowseActivity extends BaseActivity {

	ArrayList<PhotoView> photoViews=new ArrayList<PhotoView>();//当前浏览图片集
	CustomViewPager4Lock viewPager;//ViewPager
	private TitleView titleView;//标题
	private ImageView saveButton;//保存图片按钮
	LinearLayout indicatorLayout;//指示器
	TextView pageCountText;//当前显示位置文字
	/**
	 * Galleries of 2 to 9 images show dots; larger ones show a "position/total" text instead.
	 */
	int maxDots=9;//最大显示标识个数,超过显示文字指示位置
	private int currentPosition=0;//浏览位置
	ArrayList<String> imageUrls=new ArrayList<String>();//图片地址

	protected Handler handler=new ToastHandler(this);
	
	/**
	 * 加载图片
	 */
	private void populatePages() {
		// Removes dots left from an earlier call before one is added per image.
		indicatorLayout.removeAllViews();
		for (int i = 0; i < imageUrls.size(); i++) {
			PhotoView photoView = new PhotoView(this);
			// DiskCacheStrategy.ALL caches both the original and the resized result on disk;
			// dontAnimate shows the image without a transition.
			Glide.with(this)
        	.load(imageUrls.get(i))
        	.fitCenter()
        	.dontAnimate()
        	.diskCacheStrategy(DiskCacheStrategy.ALL)
        	.into(photoView); 
			photoViews.add(photoView);
			
			//设置指示器
			View view=new View(this);
	       	view.setBackgroundResource(R.drawable.image_view_pager_dot);
	       	// Dots are 10 by 10 dp and start disabled; only the current page's dot is enabled
	       	// below.
	       	LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this, 10), DisplayUtils.dpToPx(this, 10));
	       	params.leftMargin=DisplayUtils.dpToPx(TApplication.appContext, 4);//间隔4dp
	       	view.setLayoutParams(params);
	       	view.setEnabled(false);
	       	indicatorLayout.addView(view);
		}
		
		// A single image needs no indicator. More than nine hides the dots and shows text instead,
		// e.g. 12 images opened at position 2 shows "3/12".
		if(photoViews.size()==1 || photoViews.size()>9){
			indicatorLayout.setVisibility(View.GONE);
			pageCountText.setVisibility(View.GONE);
			if(photoViews.size()>maxDots){
				pageCountText.setVisibility(View.VISIBLE);
				pageCountText.setText((currentPosition+1)+"/"+photoViews.size());
			}
		}else{
			pageCountText.setVisibility(View.GONE);
			// The bound check keeps a start position past the last image from throwing; such a
			// position selects no dot.
			if(currentPosition<indicatorLayout.getChildCount())
				indicatorLayout.getChildAt(currentPosition).setEnabled(true);//选中当前页
		}

		
		ViewPagerAdapter adapter = new ViewPagerAdapter(photoViews);

		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentPosition);
		// Keeps two pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(2);
        viewPager.setEnabled(true);//ViewPager启用
    }

	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_brows_imgage;
	}

	protected void downloadImage(final String imageURL,final String actionTag,final int action) {
		// Each call starts a new plain thread that runs SaveImageRunnable with the URL and tag.
		new Thread(new SaveImageRunnable(this,imageURL,actionTag)).start();
	}


	@Override
	protected void findViews() {
		titleView=(TitleView) findViewById(R.id.tv_brows_image);
		viewPager=(CustomViewPager4Lock) findViewById(R.id.brows_image_pager);
		saveButton=(ImageView) findViewById(R.id.iv_brows_image_download);
		indicatorLayout=(LinearLayout) findViewById(R.id.ll_brows_image_dot_indicator);
		pageCountText=(TextView) findViewById(R.id.tv_brows_image_page_count);
	}

	@Override
	public void initData() {
		Bundle extra=this.getIntent().getExtras();
		if(extra!=null){
			// Without a "position" extra, getInt returns 0; without any extras, the empty list and
			// position 0 stay.
			imageUrls=extra.getStringArrayList("datas");
			currentPosition=extra.getInt("position");
		}
	}

	@Override
	protected void setupViews() {
		// Uses imageUrls and currentPosition, so initData must have run first.
		populatePages();
		titleView.setTitle(getString(R.string.title_activity_image));
	}

	@Override
	protected void bindListeners() {
		titleView.showLeftButton();//回退键
		viewPager.setOnPageChangeListener(new PhotoPageListener(this));
		saveButton.setOnClickListener(new SaveImageClickListener(this));

	}
}
