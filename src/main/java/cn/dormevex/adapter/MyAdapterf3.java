/*
 * Backs a ViewPager with one page that holds a grid of up to eight images, one for each
 * HomeHearderEntity. The constructor inflates a single item layout, pairs its image slots with the
 * entities in order and stores that same view once per entity. getCount turns the stored count
 * into pages of eight, and instantiateItem attaches the stored view for a page. Tapping a slot
 * opens WebViewActivity with the link of the entity at that slot's index, so datas must keep the
 * order it had at construction.
 */
package cn.dormevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dormevex.R;
import cn.dormevex.entity.HomeHearderEntity;
import cn.dormevex.ui.WebViewActivity;

import java.util.ArrayList;

public class MyAdapterf3 extends PagerAdapter {

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Holds the one inflated item view repeated once per entity, so its size equals datas.size(),
	 * not the number of distinct views.
	 */
	private ArrayList<View> list;
	private ArrayList<HomeHearderEntity> datas;
	/**
	 * Recomputed on each getCount call and read nowhere else.
	 */
	private int size;

	public MyAdapterf3(Context context, ArrayList<HomeHearderEntity> datas) {
		this.context = context;
		this.datas = datas;
		mInflater = LayoutInflater.from(context);
		// The loop below indexes imageIds by entity position, so more than eight entities would
		// throw ArrayIndexOutOfBoundsException; callers must pass at most eight.
		ImageView[] images = new ImageView[datas.size()];
		int[] imageIds = { R.id.stimageu1, R.id.stimageu2, R.id.stimageu3,
				R.id.stimageu4, R.id.stimaged1, R.id.stimaged2,
				R.id.stimaged3, R.id.stimaged4 };
		// Inflated with a null parent, so the container's layout params are not applied; the view
		// joins the ViewPager only in instantiateItem.
		View item = mInflater.inflate(R.layout.stsf3_list_item, null);
		list = new ArrayList<View>();
		for (int i = 0; i < datas.size(); i++) {
			images[i] = (ImageView) item.findViewById(imageIds[i]);
			// Each slot gets its own listener, which resolves the entity from the clicked view's
			// id rather than from the array passed in.
			images[i].setOnClickListener(new Onclick2(images));
			// Pairs entity i with slot i; Onclick2 relies on the same index order when it maps
			// slot ids back to entities.
			datas.get(i).setImgBitmap(images[i]);
			list.add(item);
		}
	}

	@Override
	public int getCount() {
		// Ceiling division by eight: 8 entries give 8/8 = 1 page, 5 entries give 5/8 = 0 plus 1 =
		// 1 page, and an empty list gives 0 pages.
		if (list.size() % 8 == 0) {
			size = list.size() / 8;
		} else {
			size = list.size() / 8 + 1;
		}
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Works because instantiateItem returns the page view itself as the key object.
		return view == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		System.out.println("f3pagepos:" + position);
		// With at most eight entries getCount is at most 1, so only position 0 is requested.
		View view = list.get(position);
		container.addView(view);
		return list.get(position);
	}
	/**
	 * Four-slot variant that covers only the top-row ids and maps them to entities 0 to 3; its
	 * constructor stores none of its arguments.
	 */
	class Onclick implements View.OnClickListener {
		private Intent intent;

		public Onclick(ImageView img1, ImageView img2, ImageView img3,
				ImageView img4) {
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.stimageu1:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(0).getLink());
				// NEW_TASK lets startActivity succeed when context is not an Activity, such as an
				// application context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
				break;
			case R.id.stimageu2:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(1).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimageu3:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(2).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimageu4:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(3).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			}
		}
	}

	class Onclick2 implements View.OnClickListener {
		private Intent intent;

		/**
		 * The array argument is not stored; onClick works from the clicked view's id alone.
		 */
		public Onclick2(ImageView[] img) {
		}

		@Override
		public void onClick(View v) {
			// Same index order as the constructor: top row u1 to u4 maps to entities 0 to 3,
			// bottom row d1 to d4 to entities 4 to 7.
			switch (v.getId()) {
			case R.id.stimageu1:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(0).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);				
				break;
			case R.id.stimageu2:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(1).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimageu3:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(2).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimageu4:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(3).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimaged1:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(4).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimaged2:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(5).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimaged3:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(6).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			case R.id.stimaged4:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(7).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);	
				break;
			}
		}
	}
}
