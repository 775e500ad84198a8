/*
 * Supplies list rows for the home screen header. Each row inflates activity_home_header, and the
 * height of its home_header_r container is fixed from the screen width that MobileScreen reports
 * for the given activity. The row count is one more than the number of entries, but every row is
 * built the same way from a fresh inflation.
 */
package cn.dormevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dormevex.R;
import cn.dormevex.entity.HomeHearderEntity;
import cn.dormevex.logic.HomeConnect;
import cn.dormevex.logic.MobileScreen;

import java.util.ArrayList;
import java.util.List;

public class CustomHomeHeaderAdapter extends BaseAdapter{
	private Activity activity;
	private Context context;
	private ArrayList<HomeHearderEntity> datas;
	private LayoutInflater mInflater;
	private List<ImageView> mSlideViews;
	private HomeAdsAdapter adsAdapter;

	class ViewHolder {
		TextView Goods_title;
		TextView Goods_price;
		TextView Goods_descs;
		TextView Goods_addr;
		ImageView Goods_pic;
	}
	
	class homeViewHolder {
		Gallery gallery;
		RelativeLayout home_header_r;
		LinearLayout home_slide_ll;
	}

	public CustomHomeHeaderAdapter(Context context,
			ArrayList<HomeHearderEntity> datas,Activity act) {
		this.context = context;
		this.datas = datas;
		this.mInflater = LayoutInflater.from(context);
		this.activity = act;
	}

	@Override
	public int getCount() {
		// Reports one row beyond the entry count, so an empty list still yields a single header
		// row.
		return this.datas.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		homeViewHolder conventHolder=new homeViewHolder();
		convertView=mInflater.inflate(R.layout.activity_home_header, null);
		conventHolder.home_header_r=(RelativeLayout) convertView.findViewById(R.id.home_header_r);
		// The width picks a fixed pixel height: 480 or less gives 267, 481–540 gives 300, 541–720
		// gives 400, 721–900 gives 500, and 901–1080 gives 600. The ranges do not overlap, so at
		// most one branch runs. A width above 1080 matches none of them and keeps the height set
		// in the layout.
		if(MobileScreen.getScreenWidth(activity)<=480){
			conventHolder.home_header_r.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,267));//设置布局的尺寸
		}
		if(MobileScreen.getScreenWidth(activity)<=540&&MobileScreen.getScreenWidth(activity)>480){
			conventHolder.home_header_r.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,300));//设置布局的尺寸
		}
		if(MobileScreen.getScreenWidth(activity)<=720&&MobileScreen.getScreenWidth(activity)>540){
			conventHolder.home_header_r.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,400));//设置布局的尺寸
		}
		if(MobileScreen.getScreenWidth(activity)<=900&&MobileScreen.getScreenWidth(activity)>720){
			conventHolder.home_header_r.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,500));//设置布局的尺寸
		}
		if(MobileScreen.getScreenWidth(activity)<=1080&&MobileScreen.getScreenWidth(activity)>900){
			conventHolder.home_header_r.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,600));//设置布局的尺寸
		}
		conventHolder.gallery = (Gallery) convertView.findViewById(R.id.gallery);
		int headersize;
		headersize=HomeConnect.datas.size();
		
		return convertView;
	}
}
