/*
 * Backs a ViewPager of product images. The constructor inflates a single sts_list_item view, binds
 * up to four entries into its image slots, and gives each slot a click handler that opens
 * WebViewActivity with that entry's link. The page list holds that same view once per entry.
 * getCount turns the list size into pages of four, and instantiateItem adds the stored view for a
 * page to the container.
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

public class MyAdapter extends PagerAdapter {
	private ArrayList<HomeHearderEntity> datas;
	private ArrayList<View> list;

	private LayoutInflater mInflater;
	private int size;
	private Context context;

	public MyAdapter(Context context, ArrayList<HomeHearderEntity> datas) {
		this.context = context;
		this.datas = datas;
		this.mInflater = LayoutInflater.from(context);

		// images is sized to the entry count, so index i lines up with datas entry i.
		ImageView[] images = new ImageView[datas.size()];
		int[] imageIds = { R.id.stimage, R.id.stimage2, R.id.stimage3, R.id.stimage4 };
		// All entries share this one inflated view. Entry i goes into slot imageIds[i], so datas
		// may hold at most four entries before the index runs past that array.
		View item = mInflater.inflate(R.layout.sts_list_item, null);
		this.list = new ArrayList<View>();
		// Each iteration adds the same item object, so list ends up holding datas.size()
		// references to one view.
		for (int i = 0; i < datas.size(); i++) {
			images[i] = (ImageView) item.findViewById(imageIds[i]);
			// Each slot gets its own Onclick2 instance. The handler picks what to open from the
			// clicked view's id, not from the array passed in.
			images[i].setOnClickListener(new Onclick2(images));
			datas.get(i).setImgBitmap(images[i]);
			list.add(item);
		}
	}

	@Override
	public int getCount() {
		// Pages are the list size divided by four, rounded up: three or four entries give one
		// page, and zero entries give zero pages.
		if (list.size() % 4 == 0) {
			size = list.size() / 4;
		} else {
			size = list.size() / 4 + 1;
		}
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// A page is matched by identity with the object instantiateItem returned, which is the
		// stored view itself.
		return view == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		System.out.println("pagepos:" + position);
		View view = list.get(position);
		container.addView(view);
		return list.get(position);
	}

	/**
	 * Uses the same id-to-entry mapping as Onclick2, taking four image views in its constructor
	 * instead of an array.
	 */
	class Onclick implements View.OnClickListener {
		private Intent intent;

		public Onclick(ImageView image, ImageView image2, ImageView image3,
				ImageView image4) {

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.stimage:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(0).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.stimage2:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(1).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.stimage3:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(2).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.stimage4:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(3).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Maps stimage through stimage4 to entries 0 through 3 and starts WebViewActivity with that
	 * entry's link under the "link" extra. FLAG_ACTIVITY_NEW_TASK lets the start succeed when the
	 * context is not an Activity.
	 */
	class Onclick2 implements View.OnClickListener {
		private Intent intent;

		public Onclick2(ImageView[] images) {

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.stimage:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(0).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.stimage2:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(1).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.stimage3:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(2).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.stimage4:
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("link", datas.get(3).getLink());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
}
