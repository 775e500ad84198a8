/*
 * Home screen that loads the index data once, then shows it as an ad carousel, four header
 * buttons, two paged strips, a product grid and a banner. initChildActivity binds views and
 * listeners and creates the UI-thread handler, then calls requestData, whose ProgressLoading
 * fetches "GetWapIndex" through HomeConnect and, on success, fills adapters from HomeConnect's
 * static lists and starts autosGallery. The carousel timer advances the shared field current every
 * five seconds and posts message 291, and the handler applies it with gallery.setSelection.
 * ItemSelected moves the indicator dots and rewrites current, so manual swipes and the timer share
 * one position. Taps open WebViewActivity with the chosen entry's link in the "link" extra.
 */
package cn.dormevex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dormevex.adapter.CustomHomeHeaderAdapter;
import cn.dormevex.adapter.HomeAdsAdapter;
import cn.dormevex.adapter.HomeCPAdapter;
import cn.dormevex.adapter.MyAdapter;
import cn.dormevex.adapter.MyAdapterf3;
import cn.dormevex.base.BaseActivity;
import cn.dormevex.base.CustomApplication;
import cn.dormevex.entity.HomeHearderEntity;
import cn.dormevex.entity.PageModel;
import cn.dormevex.logic.CustomSystemWarn;
import cn.dormevex.logic.HomeConnect;
import cn.dormevex.logic.MobileScreen;
import cn.dormevex.logic.ProgressLoading;
import cn.dormevex.ui.WebViewActivity;
import cn.dormevex.view.MyGallery;
import cn.dormevex.view.MyGridView;
import cn.dormevex.view.MyScrollView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	protected MyAdapterf3 banneradapter;

	private RelativeLayout home_header_r;

	private MyScrollView scrollview;
	private LinearLayout search_layout;

	// Written by the carousel's timer thread and by the UI thread.
	protected volatile int current;

	protected CustomHomeHeaderAdapter headeradapter;

	private GridView stgridview;
	private GridView floor3gridview1;
	private MyGridView floor3gridview2;

	protected MyAdapter stAdapter;

	protected HomeCPAdapter cpAdapter;

	private MyGallery gallery;

	private LinearLayout home_slide_ll;
	
	private LinearLayout home_hg1;
	private LinearLayout home_hg2;
	private LinearLayout home_hg3;
	private LinearLayout home_hg4;
	
	private ImageView home_hg1_img;
	private ImageView home_hg2_img;
	private ImageView home_hg3_img;
	private ImageView home_hg4_img;

	private TextView home_hg1_txt;
	private TextView home_hg2_txt;
	private TextView home_hg3_txt;
	private TextView home_hg4_txt;

	private ImageView totopbut;

	 private ViewPager viewPager;  
	 private ViewPager viewPagerf3;  
	 protected MyAdapter stpageadapter;

	// 滚动图片相关
	
	private Timer timer;
	protected ArrayList<ImageView> mSlideViews;

	private Handler handler;

	private MyGridView bestproduct_list;

	private ImageView banner_img;
	private int l;
	private int t;
	private int oldl;
	private int oldt;
	
	private TextView title_home_text;
	
	protected PageModel model;//首页的公共信息
	protected MyAdapterf3 tbpageadapter;
	
	/**
	 * Sets up the whole screen; the handler must exist before requestData runs, because
	 * workSucessed starts the timer, and every timer tick posts to that handler.
	 */
	@Override
	public void initChildActivity() {
		selectHome();
		CustomApplication.addMenuActivity(MainActivity.class.getName(), this);
		MobileScreen.METRICS = MobileScreen.getScreenStyle(this);	
		
		 gallery = (MyGallery)findViewById(R.id.gallery);
		 
		 home_header_r =(RelativeLayout)findViewById(R.id.home_header_r);
	     // Picks the carousel header height in pixels from the screen width: up to 480 gives 267,
	     // 481–540 gives 300, 541–720 gives 400, 721–900 gives 500 and 901–1080 gives 600, so a
	     // 720-wide screen gets 400. Screens wider than 1080 keep the height from the layout.
	     if(MobileScreen.getScreenWidth(this)<=480){
	    	 home_header_r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,267));
	     }
	     if(MobileScreen.getScreenWidth(this)<=540&&MobileScreen.getScreenWidth(this)>480){
	    	 home_header_r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,300));
	     }
	     if(MobileScreen.getScreenWidth(this)<=720&&MobileScreen.getScreenWidth(this)>540){
	    	 home_header_r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,400));
	     }
	     if(MobileScreen.getScreenWidth(this)<=900&&MobileScreen.getScreenWidth(this)>720){
	    	 home_header_r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,500));
	     }
	     if(MobileScreen.getScreenWidth(this)<=1080&&MobileScreen.getScreenWidth(this)>900){
	    	 home_header_r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,600));
	     }
		scrollview = (MyScrollView) findViewById(R.id.activity_home);

		bestproduct_list = (MyGridView) findViewById(R.id.bestproduct_list);
		
		 viewPager = (ViewPager)findViewById(R.id.viewpager);   
		 // Keeps up to three pages on each side of the visible one alive, with a 2 px gap between
		 // pages; the floor-3 pager below uses the same settings.
		 viewPager.setOffscreenPageLimit(3);
		 viewPager.setPageMargin(2);
		 
		
		 viewPagerf3 = (ViewPager)findViewById(R.id.viewpagerf3);   
		 viewPagerf3.setOffscreenPageLimit(3);
		 viewPagerf3.setPageMargin(2);
		 bestproduct_list.setFocusable(false);
		
		home_slide_ll = (LinearLayout) findViewById(R.id.home_slide_ll);

		banner_img = (ImageView)findViewById(R.id.banner_img);
		
		totopbut = (ImageView) findViewById(R.id.totopbut);
		totopbut.setOnClickListener(this);
		banner_img.setOnClickListener(this);
		
		home_hg1 = (LinearLayout)findViewById(R.id.home_headernavigation1);
		home_hg2 = (LinearLayout)findViewById(R.id.home_headernavigation2);
		home_hg3 = (LinearLayout)findViewById(R.id.home_headernavigation3);
		home_hg4 = (LinearLayout)findViewById(R.id.home_headernavigation4);
		
		home_hg1_img = (ImageView)findViewById(R.id.home_headernavigation1_img);
		home_hg2_img = (ImageView)findViewById(R.id.home_headernavigation2_img);
		home_hg3_img = (ImageView)findViewById(R.id.home_headernavigation3_img);
		home_hg4_img = (ImageView)findViewById(R.id.home_headernavigation4_img);
		
		home_hg1_txt = (TextView)findViewById(R.id.home_headernavigation1_txt);
		home_hg2_txt = (TextView)findViewById(R.id.home_headernavigation2_txt);
		home_hg3_txt = (TextView)findViewById(R.id.home_headernavigation3_txt);
		home_hg4_txt = (TextView)findViewById(R.id.home_headernavigation4_txt);
		
		
		// Each header button gets its own listener, but the listener picks the link by the clicked
		// view's id, so the four views passed in are only stored.
		home_hg1.setOnClickListener(new Onclick(home_hg1,home_hg2,home_hg3,home_hg4));
		home_hg2.setOnClickListener(new Onclick(home_hg1,home_hg2,home_hg3,home_hg4));
		home_hg3.setOnClickListener(new Onclick(home_hg1,home_hg2,home_hg3,home_hg4));
		home_hg4.setOnClickListener(new Onclick(home_hg1,home_hg2,home_hg3,home_hg4));
		
		bestproduct_list.setOnItemClickListener(this);
		// Created on the thread running initChildActivity, so the 291 messages posted from the
		// timer thread run gallery.setSelection on this thread's looper.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				// 291: 轮播图切换到 current
				if (msg.what == 291) {
					gallery.setSelection(current);
				}

			};
		};

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The gallery starts at size*2, so the position is folded into the list as in HomeAdsAdapter.
				HomeHearderEntity ads = HomeConnect.datas.get(position % HomeConnect.datas.size());
				// An ad with a null or blank link does nothing when tapped.
				if(ads.getLink()==null||"".equals(ads.getLink().trim())){
					
				}else{
					String link = ads.getLink();
					Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
					intent.putExtra("link", link);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        		startActivity(intent);
				}
			}
		}); 
		gallery.setOnItemSelectedListener(new ItemSelected(home_slide_ll));
	
		requestData();
		
		scrollview.listenerFlowViewScrollState(totopbut);
	} 

	/**
	 * The connect result flag goes to sendMessage; afterwards workSucessed still checks
	 * HomeConnect.status, which separates a server-reported error (shown as a toast of
	 * HomeConnect.message) from a loaded page.
	 */
	private void requestData(){
		new ProgressLoading(this,true){ 
			private HomeAdsAdapter adsAdapter;
			@Override
			protected void working() {	
				PageModel pageModel = new PageModel();
				pageModel.addParam("Action", "GetWapIndex");
				 boolean flag = HomeConnect.connect(pageModel);
				 sendMessage(flag);
			}

			@SuppressLint("ShowToast")
			@Override
			protected void workSucessed() {
				if(HomeConnect.status){
					MainActivity.this.model = HomeConnect.model;//首页model有共用的东西
					if(HomeConnect.datas.size()>0){
						adsAdapter = new HomeAdsAdapter(MainActivity.this, HomeConnect.datas);
						gallery.setAdapter(adsAdapter);
						// Starts on index 2n for n ads, e.g. 8 for four ads, which leaves room to
						// swipe backwards and lines up with the ranges used by autosGallery and
						// ItemSelected.
						gallery.setSelection(HomeConnect.datas.size() * 2);
						
						
						// Builds one indicator dot per ad, filling only the first, each with 30 px
						// left padding; ItemSelected does nothing until this list exists.
						mSlideViews = new ArrayList<ImageView>();
						for (int i = 0; i < HomeConnect.datas.size(); i++) {
							
							ImageView img = new ImageView(MainActivity.this);
							
									
							if(i == 0){
								img.setImageResource(R.drawable.pageballfill);
								img.setPadding(30, 0, 0, 0);
							}else{
								img.setImageResource(R.drawable.pageballnofill);
								img.setPadding(30, 0, 0, 0);
							}
							mSlideViews.add(img);
							home_slide_ll.addView(img);
						}
					
						
						// Runs only after the dots exist, so the first automatic selection already
						// updates them.
						autosGallery();
					
					}
					
					// Once the map is non-empty it must hold all four keys hg0 to hg3, which map
					// in order to the four header buttons; a missing key would return null here.
					if(HomeConnect.hashMap.size()>0){
						home_hg1_txt.setText(HomeConnect.hashMap.get("hg0").getKeyword());
						home_hg2_txt.setText(HomeConnect.hashMap.get("hg1").getKeyword());
						home_hg3_txt.setText(HomeConnect.hashMap.get("hg2").getKeyword());
						home_hg4_txt.setText(HomeConnect.hashMap.get("hg3").getKeyword());
						HomeConnect.hashMap.get("hg0").setImgBitmap(home_hg1_img);
						HomeConnect.hashMap.get("hg1").setImgBitmap(home_hg2_img);
						HomeConnect.hashMap.get("hg2").setImgBitmap(home_hg3_img);
						HomeConnect.hashMap.get("hg3").setImgBitmap(home_hg4_img);
					}
					
				
					if(HomeConnect.cpdatas.size()>0){
						cpAdapter = new HomeCPAdapter(MainActivity.this,HomeConnect.cpdatas);
						bestproduct_list.setAdapter(cpAdapter);
					}
					

					if(HomeConnect.stdatas.size()>0){
						stpageadapter = new MyAdapter(MainActivity.this, HomeConnect.stdatas);
						
						viewPager.setAdapter(stpageadapter);
					}
					if(HomeConnect.tbdatas.size()>0){    									
						tbpageadapter = new MyAdapterf3(MainActivity.this, HomeConnect.tbdatas);
					
						viewPagerf3.setAdapter(tbpageadapter);
					}
				
				
					// Only the first banner entry is shown, and onClick opens that same entry's
					// link.
					if(HomeConnect.bannerdatas.size()>0)
						HomeConnect.bannerdatas.get(0).setImgBitmap(banner_img);
					
				}else{
					Toast toast = Toast.makeText(MainActivity.this, HomeConnect.message, Toast.LENGTH_SHORT);
					toast.show();
				}
				
			}

			@Override
			protected void workFailued() {
				// A failed load shows a dialog with an empty title and the loading error string.
				CustomSystemWarn.SystemDialogWarn(MainActivity.this, "", MainActivity.this.getResources()
						.getString(R.string.loading_message_error),
						null);
			}
		}.show();
	}
	
	/**
	 * With n ads, current starts at 2n-1 and the first tick runs at once, giving 2n. Each later
	 * tick adds one, and reaching 3n resets to 2n. For n = 4 the carousel therefore cycles 8, 9,
	 * 10, 11, 8… every 5000 ms. The task runs on the Timer thread, so it only posts message 291
	 * and leaves the view change to the handler.
	 */
	protected void autosGallery() {
		timer = new Timer(); 
		current = HomeConnect.datas.size() * 2 -1;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				current++;
				if(current >= (HomeConnect.datas.size() + HomeConnect.datas.size() * 2)){
					current = HomeConnect.datas.size() * 2;
				}
				Message msg = new Message();
				msg.what = 291;
				handler.sendMessage(msg); 
			}
		}, 0, 5000);
	}
	@Override
	public int getBodyLayoutR_id() {
		return R.layout.activity_home;
	}

	@Override
	public String getPageTitle() {
		
		return this.getResources().getString(R.string.title_home);
	}

	@Override
	public void setDate(Object changeDate) {
		
	}

	@Override
	protected boolean isShowLogo() {
		
		return true;
	}

	@Override
	protected boolean isShowSearchBtn() {
		
		return true;
	}
	 /**
	  * Asks before leaving; "yes" calls CustomApplication.exit with no transition animation, while
	  * the neutral button just closes the dialog.
	  */
	 @Override  
	 public void onBackPressed() {  
		     new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)  
		      .setTitle(this.getResources().getString(R.string.exit_title))  
		      .setMessage(this.getResources().getString(R.string.exit_message))  
		      .setPositiveButton(this.getResources().getString(R.string.exit_yes),new DialogInterface.OnClickListener() { 
		           @Override  
		           public void onClick(DialogInterface dialog, int which) {
		        	   CustomApplication.exit();
		        	   overridePendingTransition(0, 0);
		          } })
		      .setNeutralButton(this.getResources().getString(R.string.exit_no),new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {}})
		      .create()
		      .show(); 
	 } 
	 /**
	  * Maps a carousel position to a dot and keeps current in step with swipes so the timer
	  * continues from where the user stopped.
	  */
	 class ItemSelected implements AdapterView.OnItemSelectedListener{
		 			
			private LinearLayout home_slide_ll;
			public ItemSelected(LinearLayout home_slide_ll) {
				this.home_slide_ll = home_slide_ll;
			}
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				if(mSlideViews!=null){
					int size = mSlideViews.size();
					
					// From 2n upward, dot i is filled when position equals 2n+i, so position 9
					// with n = 4 fills dot 1. Position 2n+size (12 for four ads) fills no dot and
					// sends the carousel back to 2n, and that new selection fills dot 0.
					if(position >= HomeConnect.datas.size() * 2){//首位 以及大于首位。开始重置记录
						for (int i = 0; i < size; i++) {
							ImageView imageView = mSlideViews.get(i);
							if(position == (HomeConnect.datas.size() * 2 + i)){
								imageView.setImageResource(R.drawable.pageballfill);
								((ImageView)home_slide_ll.getChildAt(i)).setImageResource(R.drawable.pageballfill);
							}else{
								imageView.setImageResource(R.drawable.pageballnofill);
								((ImageView)home_slide_ll.getChildAt(i)).setImageResource(R.drawable.pageballnofill);
							}
						}
						
						if(position == HomeConnect.datas.size() * 2 + size){//这是首页首位，重置
							current = HomeConnect.datas.size() * 2;
							Message msg = new Message();
							msg.what = 291;
							handler.sendMessage(msg);
						}else{
							current =position;
						}
					}else if(position < HomeConnect.datas.size() * 2){
						for (int i = 0; i < size; i++) {
							ImageView imageView = mSlideViews.get(size-i-1);
							if(position == (HomeConnect.datas.size() * 2 - i - 1)){
								imageView.setImageResource(R.drawable.pageballfill);
								((ImageView)home_slide_ll.getChildAt(size-i-1)).setImageResource(R.drawable.pageballfill);
							}else{
								imageView.setImageResource(R.drawable.pageballnofill);
								((ImageView)home_slide_ll.getChildAt(size-i-1)).setImageResource(R.drawable.pageballnofill);
							}
						}
						if(position == HomeConnect.datas.size() * 2 - size){
							current = HomeConnect.datas.size() * 2;
							Message msg = new Message();
							msg.what = 291;
							handler.sendMessage(msg);
						}else{
							current =position;
						}
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		}

	 @Override
	 protected void onDestroy() {
		 // The carousel timer would otherwise keep running and hold this activity.
		 if(timer!=null)
			 timer.cancel();
		 super.onDestroy();
	 }
	 @Override
	 protected void onResume() { 
		 selectHome();
	 	super.onResume();
	 }
	/**
	 * Product grid taps index HomeConnect.cpdatas directly, the same list given to cpAdapter, and
	 * open without an animation instead of in a new task.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HomeHearderEntity goodsitem = HomeConnect.cpdatas.get(position);
		Intent intent = new Intent(this,WebViewActivity.class);
		intent.putExtra("link", goodsitem.getLink());
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.totopbut:
			 // Scrolls the page back to 10 px from the top-left corner, not to exactly 0.
			 scrollview.scrollTo(10, 10);
			break;
		case R.id.banner_img:
			// Nothing to open until a banner has loaded.
			if(HomeConnect.bannerdatas==null||HomeConnect.bannerdatas.size()==0)
				break;
			Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
			intent.putExtra("link", HomeConnect.bannerdatas.get(0).getLink());
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	/**
	 * Replaces everything in the title bar with the centred title_of_home layout.
	 */
	private void customTitleLayout() {
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleLayout.removeAllViews();
		titleLayout.setGravity(Gravity.CENTER);
		View childLayout = LayoutInflater.from(this).inflate(
				R.layout.title_of_home, null);
		titleLayout.addView(childLayout);
	}
	
	@Override
	protected void searchOnclick(){
		// The search button opens the category page path in the web view, not a native search
		// screen.
		Intent intent = new Intent(this,WebViewActivity.class);
		intent.putExtra("link", "/category.html");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	class Onclick implements View.OnClickListener{
		private View g1;
		private View g2;
		private View g3;
		private View g4;
		public Onclick(View home_headernavigation1,View home_headernavigation2,View home_headernavigation3,View home_headernavigation4) {
			g1= home_headernavigation1;
			g2= home_headernavigation2;
			g3= home_headernavigation3;
			g4= home_headernavigation4;
			
			
		}
		@Override
		public void onClick(View view) {
			// Nothing to open until the header buttons have loaded.
			if(HomeConnect.hashMap==null||HomeConnect.hashMap.size()==0)
				return;
			// Each button id maps to the same key (hg0 to hg3) that workSucessed used to fill that
			// button's text and image, so a tap opens the link of the entry the button shows.
			switch (view.getId()) {
			case R.id.home_headernavigation1:
				Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
				intent.putExtra("link", HomeConnect.hashMap.get("hg0").getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;
			case R.id.home_headernavigation2:
				Intent intent1 = new Intent(MainActivity.this,WebViewActivity.class);
				intent1.putExtra("link", HomeConnect.hashMap.get("hg1").getLink());
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent1);
				break;
			case R.id.home_headernavigation3:
				Intent intent2 = new Intent(MainActivity.this,WebViewActivity.class);
				intent2.putExtra("link", HomeConnect.hashMap.get("hg2").getLink());
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent2);
				break;
			case R.id.home_headernavigation4:
				Intent intent3 = new Intent(MainActivity.this,WebViewActivity.class);
				intent3.putExtra("link", HomeConnect.hashMap.get("hg3").getLink());
				intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent3);
			default:
				break;
			}
		}
	}
}
