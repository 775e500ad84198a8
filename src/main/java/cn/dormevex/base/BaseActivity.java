/*
 * Gives subclasses a shared screen frame: a title bar, a body area filled from the subclass's
 * layout, and a five-tab footer whose tabs open WebViewActivity at site pages. onCreate sets the
 * frame layout, lets initWindow look up views, apply the visibility hooks and inflate the body,
 * then runs initChildActivity and sets the title from getPageTitle. A receiver registered in
 * onCreate and unregistered in onDestroy passes each "com.android.updateui" broadcast to updateUI.
 * Subclasses must supply the body layout id, the title and child setup, and may override the show
 * hooks and click handlers.
 */
package cn.dormevex.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dormevex.R;
import cn.dormevex.ui.WebViewActivity;

public abstract class BaseActivity extends Activity {
	/**
	 * 标题布局
	 */
	private RelativeLayout titleLayout;
	/**
	 * 内容布局
	 */
	private LinearLayout bodyLayout;
	/**
	 * 底部布局
	 */
	private LinearLayout footLayout;
	/**
	 * 标题
	 */
	private TextView titleTxt;
	/**
	 * 返回按钮
	 */
	private LinearLayout backLayout;
	private ImageView category_img;
	/**
	 * 搜索按钮
	 */
	private LinearLayout searchLayout;
	/**
	 * 图标 布局
	 */
	private LinearLayout icon_layout;
	/**
	 * Tap target around the category tab icon and label; its listener opens the category page.
	 */
	private LinearLayout category_img_l;
	/**
	 * 首页 图标 布局
	 */
	private LinearLayout home_img_l;
	/**
	 * 我的 图标 布局
	 */
	private LinearLayout my_img_l;
	/**
	 * 进口 图标 布局
	 */
	private LinearLayout golbal_img_l;
	/**
	 * 购物车 图标 布局
	 */
	private LinearLayout cart_img_l;
	/**
	 * 广播接收器
	 */
	private BaseReceiver receiver;
	/**
	 * Tab icons whose backgrounds the select methods and clearBackground swap between normal and
	 * highlighted drawables.
	 */
	private ImageView home;
	private ImageView category;
	private ImageView my;
	private ImageView golbal;
	private ImageView cart;
	/**
	 * Tab labels: red for the selected tab, black for the rest.
	 */
	private TextView home_text;
	private TextView category_text;
	private TextView my_text;
	private TextView golbal_text;
	private TextView cart_text;
	private LinearLayout storeupLayout;
	private LinearLayout shareLayout;
	private boolean storeupstate;
	private ImageView businessman;
	private ImageView more;
	private LinearLayout businessman_img_l;
	private LinearLayout more_img_l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_base2);
		// Runs before initChildActivity, so the frame views are looked up and the body layout is
		// inflated by the time a subclass sets itself up.
		initWindow();
		initChildActivity();
		// Set after initChildActivity, so a setPageTitle call made during child setup is
		// overwritten by getPageTitle.
		titleTxt.setTextSize(25);
		titleTxt.setText(getPageTitle());
		// 注册广播
		IntentFilter f = new IntentFilter("com.android.updateui");
		receiver = new BaseReceiver();
		// Stays registered for the whole activity lifetime and must be paired with the unregister
		// call in onDestroy, or the receiver leaks.
		registerReceiver(receiver, f);
	}

	/**
	 * 设置页面标题
	 * 
	 * @param title
	 *            字符串
	 */
	public void setPageTitle(String title) {
		titleTxt.setText(title);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(receiver);
	}

	/**
	 * 初始化页面布局
	 */
	private void initWindow() {

		// These lookups need activity_base2 already set as content; an id missing from that layout
		// leaves its field null, and the later setVisibility or setOnClickListener call then
		// throws NullPointerException.
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		bodyLayout = (LinearLayout) this.findViewById(R.id.body_layout);
		titleTxt = (TextView) this.findViewById(R.id.title_txt);
		home = (ImageView) this.findViewById(R.id.home_img);
		category = (ImageView) this.findViewById(R.id.category_img);
		my = (ImageView) this.findViewById(R.id.my_img);
		golbal = (ImageView) this.findViewById(R.id.golbal_img);
		cart = (ImageView) this.findViewById(R.id.cart_img);
		home_img_l = (LinearLayout) findViewById(R.id.home_img_l);
		category_img_l = (LinearLayout) findViewById(R.id.category_img_l);
		my_img_l = (LinearLayout) findViewById(R.id.my_img_l);
		golbal_img_l = (LinearLayout) findViewById(R.id.golbal_img_l);
		cart_img_l = (LinearLayout) findViewById(R.id.cart_img_l);
		home_text = (TextView) findViewById(R.id.home_text);
		category_text = (TextView) findViewById(R.id.category_text);
		my_text = (TextView) findViewById(R.id.my_text);
		golbal_text = (TextView) findViewById(R.id.golbal_text);
		cart_text = (TextView) findViewById(R.id.cart_text);
		backLayout = (LinearLayout) this.findViewById(R.id.back_layout);
		icon_layout = (LinearLayout) this.findViewById(R.id.icon_layout);
		footLayout = (LinearLayout) this.findViewById(R.id.foot_layout);
		searchLayout = (LinearLayout) this.findViewById(R.id.search_layout);

		// Each region's visibility comes from an overridable hook; GONE also frees the space the
		// region took.
		if (isShowBackBtn()) {
			backLayout.setVisibility(View.VISIBLE);
		} else {
			backLayout.setVisibility(View.GONE);
		}

		if (isShowSearchBtn()) {
			searchLayout.setVisibility(View.VISIBLE);
		} else {
			searchLayout.setVisibility(View.GONE);
		}

		if (isShowLogo()) {
			icon_layout.setVisibility(View.VISIBLE);
		} else {
			icon_layout.setVisibility(View.GONE);
		}

		if (isShowFootLayout()) {
			footLayout.setVisibility(View.VISIBLE);
		} else {
			footLayout.setVisibility(View.GONE);
		}

		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backOnclick();
			}
		});

		searchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchOnclick();
			}
		});

		// Inflated with no parent, so the root's own layout params are dropped; the explicit
		// MATCH_PARENT params make the body fill bodyLayout.
		View bodyView = getLayoutInflater().inflate(getBodyLayoutR_id(), null);
		bodyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		bodyLayout.addView(bodyView);

		home_img_l.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each footer tab starts WebViewActivity with a site path in the "link" extra;
				// only the path differs between tabs.
				Intent intent = new Intent(BaseActivity.this,
						WebViewActivity.class);
				intent.putExtra("link", "/index.html");
				startActivity(intent);
				// Only drops the entry stored under WebViewActivity's class name in
				// CustomApplication's registry; it does not finish that activity.
				CustomApplication.removeActivity(WebViewActivity.class
						.getName());
				// Zero resource ids turn off the enter and exit animations, so switching tabs
				// shows no transition.
				overridePendingTransition(0, 0);
			}
		});
		category_img_l.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BaseActivity.this,
						WebViewActivity.class);
				intent.putExtra("link", "/category.html");
				startActivity(intent);
				CustomApplication.removeActivity(WebViewActivity.class
						.getName());
				overridePendingTransition(0, 0);
			}
		});
		my_img_l.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BaseActivity.this,
						WebViewActivity.class);
				intent.putExtra("link", "/vip/vipinfo.html");
				startActivity(intent);
				CustomApplication.removeActivity(WebViewActivity.class
						.getName());
				overridePendingTransition(0, 0);
			}
		});
		golbal_img_l.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomApplication.removeActivity(WebViewActivity.class
						.getName());
				Intent intent = new Intent(BaseActivity.this,
						WebViewActivity.class);
				intent.putExtra("link", "/import/index.html");
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		});
		cart_img_l.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomApplication.removeActivity(WebViewActivity.class
						.getName());
				Intent intent = new Intent(BaseActivity.this,
						WebViewActivity.class);
				intent.putExtra("link", "/cart/index.html");
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		});
		
	}

	/**
	 * clearBackground resets all five tabs first, so after any select method exactly one tab is
	 * highlighted; subclasses call the one that matches their page.
	 */
	protected void selectHome() {
		clearBackground();
		home.setBackgroundResource(R.drawable.homebtn_down);
		home_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_red));
	}

	protected void selectCategory() {
		clearBackground();
		category.setBackgroundResource(R.drawable.categorybtn_down);
		category_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_red));
	}

	protected void selectMy() {
		clearBackground();
		my.setBackgroundResource(R.drawable.mybtn_down);
		my_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_red));
	}

	protected void selectGolbal() {
		clearBackground();
		golbal.setBackgroundResource(R.drawable.globalbtn_down);
		golbal_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_red));
	}

	protected void selectCart() {
		clearBackground();
		cart.setBackgroundResource(R.drawable.cartbtn_down);
		cart_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_red));
	}

	/**
	 * Resets every tab to its normal drawable and a black label.
	 */
	private void clearBackground() {
		home.setBackgroundResource(R.drawable.homebtn);
		category.setBackgroundResource(R.drawable.categorybtn);
		my.setBackgroundResource(R.drawable.mybtn);
		golbal.setBackgroundResource(R.drawable.globalbtn);
		cart.setBackgroundResource(R.drawable.cartbtn);
		home_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_black));
		category_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_black));
		my_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_black));
		golbal_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_black));
		cart_text.setTextColor(this.getResources().getColor(
				R.color.floortag_color_black));
	}
	/**
	 * 是否显示返回按钮
	 * 
	 * @return false 不显示返回按钮 true 显示返回按钮
	 */
	protected boolean isShowBackBtn() {
		// Default hooks hide the back button, search button and logo.
		return false;
	}

	/**
	 * 显示图标
	 * 
	 * @return false 不显示图标 true 显示图标
	 */
	protected boolean isShowLogo() {
		return false;
	}

	/**
	 * 是否显示底部布局
	 * 
	 * @return false 不显示底部布局 true 显示底部布局
	 */
	protected boolean isShowFootLayout() {
		// The footer is the only region shown by default; override this to hide it.
		return true;
	}

	/**
	 * 是否显示收藏按钮
	 * 
	 * @return false 不显示收藏按钮 true 显示收藏按钮
	 */
	protected boolean isShowStoreUpBtn() {
		return false;
	}

	/**
	 * 是否显示搜索按钮
	 * 
	 * @return false 不显示搜索按钮 true 显示搜索按钮
	 */
	protected boolean isShowSearchBtn() {
		return false;
	}

	/**
	 * 是否显示分享按钮
	 * 
	 * @return false 不显示分享按钮 true 显示分享按钮
	 */
	protected boolean isShowShareBtn() {
		return false;
	}

	/**
	 * 收到更新广播时更新界面
	 */
	protected void updateUI() {

	}

	/**
	 * 搜索按钮点击事件
	 */
	protected void searchOnclick() {

	}

	/**
	 * 返回按钮点击事件
	 */
	protected void backOnclick() {
		// The default back action calls onBackPressed, which finishes the activity unless a
		// subclass overrides it.
		this.onBackPressed();
	}

	/**
	 * 收藏按钮点击事件
	 */
	protected void storeupOnclick() {

	}

	/**
	 * 分享按钮点击事件
	 */
	protected void shareOnclick() {

	}

	public abstract void setDate(Object object);

	/**
	 * 接收广播消息
	 * 
	 * @ClassName: BaseReceiver
	 */
	private class BaseReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A receiver registered without a handler gets onReceive on the main thread, so
			// updateUI may touch views directly.
			updateUI();
		}

	}

	/**
	 * 初始化子类activity
	 */
	public abstract void initChildActivity();

	/**
	 * 获取布局文件的布局id
	 * 
	 * @return id 布局id
	 */
	public abstract int getBodyLayoutR_id();

	/**
	 * 获取主页标题
	 * 
	 * @return name 标题名称
	 */
	public abstract String getPageTitle();
}
