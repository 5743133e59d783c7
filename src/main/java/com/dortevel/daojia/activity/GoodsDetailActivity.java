/*
 * Shows one product's details. initData reads the goods ID from the intent, and setupViews passes
 * it to loadGoods, which runs LoadGoodsTask through TaskExecutor. bindGoods fills the name,
 * prices, comment counts, HTML detail and image carousel from a GoodsItem. The carousel is a
 * MyViewPager filled by showImages, which pads the page list so it can wrap around; a Handler
 * posts AutoScrollRunnable only between onStart and onStop. Listener and task classes receive the
 * activity itself, and most fields are package-private so those helpers in the same package can
 * read and change them.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.adapter.ImagePagerAdapter;
import com.dortevel.daojia.base.BannerBean;
import com.dortevel.daojia.base.ShareContent;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.utils.ShareDialog;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.dortevel.daojia.view.MyViewPager;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.CustomScrollView;
import com.dortevel.daojia.widget.PullToRefreshView;
import com.dortevel.daojia.widget.QuantityEditText;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@SuppressLint("ClickableViewAccessibility") 
public class GoodsDetailActivity extends BaseActivity{

	private CustomScrollView scrollView;
	RelativeLayout titleLayout;//标题栏
	protected ShareDialog shareDialog;
	ImageView backButton;
	TextView titleText;
	RelativeLayout bannerContainer;
	private TextView buyButton;
	private TextView addCartButton;
	RadioGroup tabGroup;
	private RadioGroup bottomTabGroup;
	RadioButton detailTab;
	RadioButton commentTab;
	RadioButton tabCountButton;
	WebView detailWebView;
	private TextView saleInfoText,originalPriceText;
	private TextView priceText;
	private TextView specText;
	ImageView shareButton;
	ShareContent goodsCart;
	/**
	 * Kept as text because addToCart takes the quantity as a String.
	 */
	String defaultQuantity="1";
	RadioButton cartButton;
	RelativeLayout bottomBar;
	
	// 手机屏幕的初始坐标
	float touchDownX = 0;
	float touchDownY = 0;
	// 手机屏幕的最后坐标
	float touchLastX = 0;
	float touchLastY = 0;
	
	int currentImageIndex=0;//当前显示的轮播图序号
	/**
	 * With more than one image, the pager holds one extra page at each end, so a pager position
	 * and an image index differ by one: pager page 1 shows image 0.
	 */
	int pageIndex=0;//实际显示的轮播图序号
	/**
	 * showImages replaces this with a fresh list that holds the padded pager pages.
	 */
	ArrayList<ImageView> imageViews=new ArrayList<ImageView>();//轮播图列表
	ArrayList<String> imageUrls=new ArrayList<String>();//轮播图地址列表
	MyViewPager banner;//轮播图
	LinearLayout dotsLayout;//轮播图指示点布局
	AutoSizeListView commentList;//评论列表
	QuantityEditText quantityEdit;//商品数量编辑框
	
	GoodsItem goodsInfo;
	String goodsId;
	
	/**
	 * A no-argument Handler binds to the thread that builds the activity, normally the main
	 * thread, so posted runnables run there.
	 */
	Handler handler=new Handler();
	/**
	 * Posted in onStart and removed in onStop, so no run stays pending once the activity stops.
	 */
	Runnable autoScrollRunnable=new AutoScrollRunnable(this);
	
	PullToRefreshView refreshView;
	LinearLayout bottomLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_detail;
	}

	@Override
	protected void findViews() {
		refreshView=(PullToRefreshView) findViewById(R.id.refresh_view);
		bannerContainer=(RelativeLayout) findViewById(R.id.rl_banner);
		banner=(MyViewPager) findViewById(R.id.banner);
		specText=(TextView) findViewById(R.id.goods_detail_name);
		priceText=(TextView) findViewById(R.id.goods_detail_price);
		originalPriceText=(TextView) findViewById(R.id.goods_detail_original_price);
		quantityEdit=(QuantityEditText) findViewById(R.id.goods_detail_quantity);
		saleInfoText=(TextView) findViewById(R.id.goods_detail_sale_info);
		tabGroup=(RadioGroup) findViewById(R.id.goods_detail_tab);
		detailTab=(RadioButton) findViewById(R.id.rb_goods_detail_content);
		commentTab=(RadioButton) findViewById(R.id.rb_goods_detail_comment);
		commentList=(AutoSizeListView) findViewById(R.id.goods_detail_comment_list);
		addCartButton=(TextView) findViewById(R.id.goods_detail_add_cart_button);
		buyButton=(TextView) findViewById(R.id.goods_detail_buy_button);
		detailWebView=(WebView) findViewById(R.id.goods_detail_webview);
		dotsLayout=(LinearLayout) findViewById(R.id.ll_banner_dots_layout);
		titleLayout=(RelativeLayout) findViewById(R.id.goods_detail_title_layout);
		backButton=(ImageView) findViewById(R.id.goods_detail_back_button);
		shareButton=(ImageView) findViewById(R.id.goods_detail_favorite_button);
		titleText=(TextView) findViewById(R.id.goods_detail_title);
		bottomBar=(RelativeLayout) findViewById(R.id.goods_detail_add_cart_layout);
		bottomLayout=(LinearLayout) findViewById(R.id.goods_detail_bottom_bar);
		bottomTabGroup=(RadioGroup) findViewById(R.id.goods_detail_bottom_tab_group);
		cartButton=(RadioButton) findViewById(R.id.goods_detail_bottom_cart_button);
		tabCountButton=(RadioButton) findViewById(R.id.rb_cart_count_button_checked);
		scrollView=(CustomScrollView) findViewById(R.id.goods_detail_scroll_view);
		
		// The bar's background and text start fully transparent and stay invisible until something
		// raises their alpha again; bindListeners registers ScrollAlphaListener for scroll
		// changes.
		titleLayout.getBackground().setAlpha(0);//背景透明
		titleText.setAlpha(0f);//文字透明
	}

	@Override
	protected void initData() {
		// Without extras, goodsId stays null and setupViews still calls loadGoods with null.
		Bundle data=this.getIntent().getExtras();
		if (data!=null) {
			goodsId=data.getString(getString(R.string.goods_id));
		}
	}

	@Override
	protected void setupViews() {
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) banner.getLayoutParams();
		// Height is 5/8 of the screen width, e.g. a 1080 px wide screen gives a 675 px banner.
		params.height=(int) (DisplayUtils.getScreenWidth(this)*5/8.0F);//按5:8比例设置图片高度
		banner.setLayoutParams(params);
		// Only the header stays active, and RefreshListener handles it.
		refreshView.setIsPullUp(false);//取消上拉刷新
		goodsCart=new ShareContent();
		// goodsCart is created empty and given to the dialog before any goods data exists.
		shareDialog=new ShareDialog(this,goodsCart,null,null);

		// Depends on goodsId having been set by initData; the load is handed to TaskExecutor
		// rather than run inline.
		loadGoods(goodsId);
	}

	
	@Override
	protected void bindListeners() {
		// The same TabCheckedListener instance serves both the upper tab group and the bottom one;
		// field initializers run at construction, so it already exists here.
		tabGroup.setOnCheckedChangeListener(checkedChangeListener);
		bottomTabGroup.setOnCheckedChangeListener(checkedChangeListener);
		banner.setOnPageChangeListener(new BannerPageListener(this));
		banner.setOnTouchListener(new GalleryTouchListener(this));
		addCartButton.setOnClickListener(new AddToCartClickListener(this));
		buyButton.setOnClickListener(new BuyNowClickListener(this));
		quantityEdit.setItemClick(new QuantityChangeListener(this));
		refreshView.setOnHeaderRefreshListener(new RefreshListener(this));
		scrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}
	
	
	/**
	 * 底部导航按钮点击监听
	 *
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener=new TabCheckedListener(this);
	
	/**
	 * 根据ID加载商品
	 * 
	 * @param goodsId
	 */
	void loadGoods(String goodsId){
		TaskExecutor.executeTask(new LoadGoodsTask(this,goodsId));
	}
	
	/**
	 * 绑定商品消息
	 * 
	 * @param goodsInfo
	 */
	void bindGoods(GoodsItem goodsInfo){
		// A null item leaves every view untouched.
		if(goodsInfo!=null)
		{
			// Name, then a space, then unit and spec with no separator, e.g. "Apple", "500g",
			// "/bag" give "Apple 500g/bag".
			specText.setText(goodsInfo.getName()+" "+goodsInfo.getUnit()+goodsInfo.getSpec());
			
			priceText.setText(PriceTextUtils.formatPrice(this, goodsInfo.getPrice(), 24));//字号24
			//划掉原始价格
			String str = "原价"+ "¥"+goodsInfo.getOriginalPrice();
	        SpannableString spannableString = new SpannableString(str);
	        // Spans start at index 2, after the two-character label 原价, so only "¥" and the amount
	        // are struck through and resized; e.g. price 12.5 gives the 7-character text 原价¥12.5
	        // and spans from 2 to 7.
	        spannableString=PriceTextUtils.addStrikethrough(spannableString, 2, str.length());
	        //字号12
	        spannableString = PriceTextUtils.applyAbsoluteSize(spannableString, 2, str.length(), DisplayUtils.spToPx(this, 12));
	        originalPriceText.setText(spannableString);
	        saleInfoText.setText(goodsInfo.getSaleInfo());
	        titleText.setText(goodsInfo.getName());
	        // The count is parsed as an integer; above 999 the text "999+" is shown instead, e.g.
	        // "1500" shows 999+ and "42" shows 42.
	        String resultCount=goodsInfo.getQuantity();
	        if(Integer.valueOf(goodsInfo.getQuantity())>999){
	        	resultCount="999+";//最多显示999+条
	        }
	        //评论数
	        commentTab.setText(String.format(getString(R.string.format_goods_comment), resultCount));
	        //底部评论数
	        tabCountButton.setText(String.format(getString(R.string.format_goods_comment), resultCount));
	        
	        WebSettings settings=detailWebView.getSettings();
	        // A wide viewport plus overview mode scale the detail HTML to the WebView's width, and
	        // zoom is allowed.
	        settings.setUseWideViewPort(true);
	        settings.setLoadWithOverviewMode(true);
	        settings.setSupportZoom(true);
	        //密度小于2.0,按分辨率计算屏幕尺寸小于2.4,则使用小字号
	        float scaledDensity=getResources().getDisplayMetrics().scaledDensity;
	        // Physical width in inches is widthPixels divided by xdpi; e.g. 720 px at 320 dpi is
	        // 2.25, below 2.4, so SMALLER text is used even when scaledDensity is 2.0 or more.
	        float dpi=getResources().getDisplayMetrics().xdpi;
	        float widthPixels=getResources().getDisplayMetrics().widthPixels;
	        if(scaledDensity<2.0 || (widthPixels/dpi)<2.4){
	        	settings.setTextSize(WebSettings.TextSize.SMALLER);
	        }else{
	        	settings.setTextSize(WebSettings.TextSize.NORMAL);
	        }
	        
	        // With a null base URL, the HTML is loaded under about:blank, so relative links in it
	        // have no page to resolve against.
	        detailWebView.loadDataWithBaseURL(null, goodsInfo.getDetailHtml(), "text/html", "utf-8", null);
		
	        for(int i=0;i<goodsInfo.getImages().size();i++){
				BannerBean image=goodsInfo.getImages().get(i);
				ImageView imageView=new ImageView(this);
				ImageDisplayUtils.displayImageWithListener(image.getSrc(), imageView, R.drawable.image_default_rectangle,ImageScaleType.EXACTLY_STRETCHED);
				imageViews.add(imageView);
			}
	        
			showImages(goodsInfo.getImages());
		}
	}
	
	/**
	 * 加入购物车事件
	 * 
	 * @param quantity 商品数量
	 * @param goCart 是否跳转到购物车
	 */
	void addToCart(String quantity,boolean goCart){
		TaskExecutor.executeTask(new AddToCartTask(this,this,getString(R.string.tips_loading),false,quantity,goCart));		
	}

	/**
	 * 显示商品信息(主图)
	 * 
	 * @param images
	 */
	private void showImages(List<BannerBean> images){
		//设主图
		try {
			ImageView firstImage = null;
			ImageView lastImage = null;
			// An empty list leaves the existing dots, pages and adapter unchanged.
			if (!images.isEmpty()) {
				dotsLayout.removeAllViews();
				imageViews=new ArrayList<ImageView>();
				imageUrls=new ArrayList<String>();
				for(int i = 0 ;i<images.size(); i++){
					imageUrls.add(images.get(i).getSrc());
					ImageView imageView;
					// With several images, extra copies of the first and last are made so the
					// pager can wrap: for A, B, C the pages become C, A, B, C, A.
					if (images.size()>1) {
						if (i==0) {
							firstImage = new ImageView(this);
							ImageDisplayUtils.displayImageWithListener(images.get(i).getSrc(), firstImage, R.drawable.image_default_rectangle,ImageScaleType.EXACTLY_STRETCHED);
						}
						if (i==(images.size()-1)) {
							lastImage = new ImageView(this);
							ImageDisplayUtils.displayImageWithListener(images.get(i).getSrc(), lastImage, R.drawable.image_default_rectangle,ImageScaleType.EXACTLY_STRETCHED);
						}
					}
					imageView = new ImageView(this);
					ImageDisplayUtils.displayImageWithListener(images.get(i).getSrc(), imageView, R.drawable.image_default_rectangle,ImageScaleType.EXACTLY_STRETCHED);
					imageViews.add(imageView);
					
					// One indicator dot per real image, added disabled with a 5 dp left margin;
					// the padding pages get no dot.
					ImageView dot=new ImageView(this);
					dot.setBackgroundResource(R.drawable.dot_selector);
					LinearLayout.LayoutParams params_dot=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params_dot.leftMargin=DisplayUtils.dpToPx(TApplication.appContext, 5);
					dot.setLayoutParams(params_dot);
					dot.setEnabled(false);
					dotsLayout.addView(dot);
				}
				// lastImage goes to the front and firstImage to the end. Both are set together,
				// since both exist only when there are at least two images.
				if (firstImage!=null) {
					imageViews.add(0, lastImage);
				}
				if (lastImage != null) {
					imageViews.add(firstImage);
				}
				ImagePagerAdapter adapter=new ImagePagerAdapter(imageViews);
				banner.setAdapter(adapter);
				banner.setOnPageChangeListener(new BannerPageListener(this));
				// Page 1 is the first real image. With a single image there is no padding, so the
				// pager holds only page 0.
				banner.setCurrentItem(1);
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so bindGoods and its callers never see them.
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		// Scrolling starts two seconds after each onStart.
		handler.postDelayed(autoScrollRunnable, 2000);
		super.onStart();
	}
	
	@Override
	public void onStop() {
		// Removing the runnable here matches the post in onStart; otherwise a pending run would
		// still hold the stopped activity.
		handler.removeCallbacks(autoScrollRunnable);
		super.onStop();
	}
}
