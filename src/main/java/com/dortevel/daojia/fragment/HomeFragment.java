/*
 * Builds the home tab: a banner pager with dots and a title, a goods list, pull-to-refresh at both
 * ends, and a header whose background fades in as the page scrolls. State sits in package-private
 * fields that helper classes in this package read and write. BannerTask and GoodsListTask fill
 * banners and goodsItems, BannerPageListener and BannerTouchListener move bannerPosition and
 * dotPosition, and BannerAutoScroll turns the pager through handler. BaseFragment calls bindViews
 * before bindListeners and initData, and initData starts both loads.
 */
package com.dortevel.daojia.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.adapter.HomeGoodsAdapter;
import com.dortevel.daojia.adapter.ImagePagerAdapter;
import com.dortevel.daojia.base.Ad;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.CustomScrollView;
import com.dortevel.daojia.widget.PullToRefreshView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * 商店首页
 */
@SuppressLint("UseValueOf")
public class HomeFragment extends BaseFragment  {
	private CustomScrollView scrollView;//布局
	PullToRefreshView refreshView;//下拉刷新
	ViewPager bannerPager;//ViewPager
	LinearLayout indicatorLayout;
	TextView bannerTitleText;
	private AutoSizeListView goodsListView;
	TextView titleText;
	RelativeLayout headerLayout;
	/**
	 * Ad items from the latest banner load; BannerTask replaces the instance.
	 */
	ArrayList banners;
	/**
	 * GoodsItem rows; a load from the cache can replace the instance, so the list is handed to
	 * goodsAdapter again after each load.
	 */
	ArrayList goodsItems;
	HomeGoodsAdapter goodsAdapter;

	/**
	 * Touch coordinates kept between BannerTouchListener events to tell a tap from a swipe.
	 */
	float downX = 0;
	float downY = 0;
	float currentX = 0;
	float currentY = 0;
	/**
	 * bannerPosition is the banner index (its pager page less one) that auto-scroll advances.
	 * dotPosition is the indicator dot currently enabled.
	 */
	int bannerPosition = 0;//图片的位置
	int dotPosition = 0;//小白点位置
	/**
	 * Pager pages: for more than one banner, a copy of the last banner, then all the banners, then
	 * a copy of the first.
	 */
	ArrayList<ImageView> bannerViews = new ArrayList<ImageView>();
	/**
	 * Titles by banner index, read by BannerPageListener.
	 */
	ArrayList<String> bannerTitles = new ArrayList<String>();
	/**
	 * Last goods page loaded; FooterRefreshListener raises it and HeaderRefreshListener multiplies
	 * it by 10 to reload everything.
	 */
	int page = 1;
	/**
	 * Created with the fragment, so it posts to the looper of the thread that creates it.
	 */
	Handler handler = new Handler();
	
    /**
     * Posted in onResume and on touch release or cancel. Removed in onPause and on touch down.
     */
    Runnable autoScrollTask = new BannerAutoScroll(this); 
	
	/**
	 * 加载轮播图
	 */
	final void loadBanners() {
		TaskExecutor.executeDataTask(new BannerTask(this)); 
	}

	/**
	 * Does nothing for a null or empty list, so the old pager stays. For more than one banner it
	 * builds two extra pages: ads A, B, C give pages [C', A, B, C, A'], so page 1 is A and the
	 * pager starts there. One dot per banner is added, all disabled.
	 */
	void showBanners(ArrayList items) {
		if (items != null && items.size()>0) {
			if(indicatorLayout != null){
				indicatorLayout.removeAllViews();
			}
			// New lists each time, so views and titles from an earlier load are dropped.
			bannerViews = new ArrayList<ImageView>();
			bannerTitles = new ArrayList<String>();
			ImageView firstView = null;
			ImageView lastView = null;
			for (int i = 0; i < items.size(); i++) {
				bannerTitles.add(((Ad) items.get(i)).getTitle());
				//初始化viewpager的views
				if (items.size() > 1) {
					if (i == 0) {//初始化第一张图片
						firstView = new ImageView(getActivity());
						firstView.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageDisplayUtils.displayImageWithListener(((Ad) items.get(i)).getImageUrl(), firstView,
								R.drawable.img_default, ImageScaleType.EXACTLY_STRETCHED);
					}
					if (i == items.size() - 1) {//初始化最后一张图片
						lastView = new ImageView(getActivity());
						lastView.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageDisplayUtils.displayImageWithListener(((Ad) items.get(i)).getImageUrl(), lastView,
								R.drawable.img_default, ImageScaleType.EXACTLY_STRETCHED);
					}
				}
				ImageView bannerView = new ImageView(getActivity());
				bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageDisplayUtils.displayImageWithListener(((Ad) items.get(i)).getImageUrl(), bannerView,
						R.drawable.img_default, ImageScaleType.EXACTLY_STRETCHED);
				//将图片添加进集合
				bannerViews.add(bannerView);
				//初始化指示器（小白点）
				ImageView dotView = new ImageView(getActivity());
				dotView.setBackgroundResource(R.drawable.indicator_bg_selector);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = DisplayUtils.dpToPx(TApplication.appContext, 5);
				dotView.setLayoutParams(layoutParams);
				// Dots start disabled; BannerPageListener enables the one for the selected page.
				dotView.setEnabled(false);
				indicatorLayout.addView(dotView);
			}
			// lastView's copy goes first and firstView's copy last, so a swipe back from the first
			// banner shows the last one.
			if(firstView != null){
				bannerViews.add(0, lastView);
			}
			if (lastView != null) {
				bannerViews.add(firstView);
			}
			ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(bannerViews);
			bannerPager.setAdapter(pagerAdapter);
			bannerPager.setOnPageChangeListener(new BannerPageListener(this));
			// With copies present, page 1 is the first real banner.
			bannerPager.setCurrentItem(1);
		}
	}

	/**
	 * 加载商品列表
	 */
	void loadGoods(boolean editable, int pageIndex, String pageSize) {
		TaskExecutor.executeDataTask(new GoodsListTask(this, pageIndex , pageSize, editable));
	}

	// ---------------------------------------------实现接口的方法----------------------------------------------------

	
	/**
	 * 初始化View
	 */
	@Override
	protected View createView() {
		rootView = View.inflate(getActivity(), R.layout.fragment_home, null);
		return rootView;
	}
	

	/**
	 * 找View
	 */
	@Override
	protected void bindViews() {
		//布局
		scrollView = (CustomScrollView) rootView.findViewById(R.id.scroll_view);
		//下拉刷新
		refreshView = (PullToRefreshView) rootView.findViewById(R.id.main_pull_refresh_view);
		//广告
		bannerPager = (ViewPager) rootView.findViewById(R.id.banner_vp);
		bannerTitleText = (TextView) rootView.findViewById(R.id.banner_title);
		//指示器
		indicatorLayout = (LinearLayout) rootView.findViewById(R.id.indicator_ll);
		//商品列表
		goodsListView = (AutoSizeListView) rootView.findViewById(R.id.goods_gv);
		//头部标题
		titleText = (TextView) rootView.findViewById(R.id.main_title);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);
		
		//修改ViewPaperger的Layoutparams
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
		// The height is half the screen width divided by 0.75: a 1080 px wide screen gives 540 /
		// 0.75 = 720 px.
		layoutParams.height = (int) (DisplayUtils.getScreenWidth(getActivity())/2 / 0.75);
		bannerPager.setLayoutParams(layoutParams);
		//设置ViewPager的页数，能够快速切换，避免多次从服务器上获取图片
		bannerPager.setOffscreenPageLimit(3);
		// The header background starts fully transparent; ScrollTitleListener raises its alpha as
		// the page scrolls.
		headerLayout.getBackground().setAlpha(0);
	}

	
	@Override
	protected void bindListeners() {
		scrollView.setOnScrollChangeListener(new ScrollTitleListener(this));//滑动时改变标题栏透明度
		refreshView.setOnHeaderRefreshListener(new HeaderRefreshListener(this));//下拉刷新
		refreshView.setOnFooterRefreshListener(new FooterRefreshListener(this));//上拉加载刷新
		bannerPager.setOnTouchListener(new BannerTouchListener(this));
	}

	
	@Override
	protected void initData() {
		// The lists are created before the adapter and the loads, since the tasks clear and fill
		// them.
		banners = new ArrayList();
		//初始化集合(该集合存储的是商品的细节信息)
		goodsItems = new ArrayList();
		//初始化listview
		goodsAdapter = new HomeGoodsAdapter(getActivity(), goodsItems);
		goodsListView.setAdapter(goodsAdapter);
		loadBanners();
		// First page of 10 in replacing mode, because editable is false.
		loadGoods(false , page , "10");
	}

	
	@Override
	public void initState() {
		
	}
	
	
	// ---------------------------------重写系统方法------------------------------
	/**
	 * 开始轮播
	 */
	@Override
	public void onResume() {
		// Auto-scroll starts 2000 ms after the tab resumes; onPause removes it so it does not run
		// in the background.
		handler.postDelayed(autoScrollTask, 2000);
		super.onResume();
	}
	
	/**
	 * 停止轮播
	 */
	@Override
	public void onPause() {
		handler.removeCallbacks(autoScrollTask);
		super.onPause();
	}

}
