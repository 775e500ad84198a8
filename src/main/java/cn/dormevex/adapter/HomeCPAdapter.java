/*
 * Fills a product list with one row per entry. Each row shows the entry's image, its keyword as
 * the description and its title as a yuan-prefixed price, and row views are reused through a
 * ViewHolder tag.
 */
package cn.dormevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dormevex.R;
import cn.dormevex.entity.HomeHearderEntity;

import java.util.ArrayList;

public class HomeCPAdapter extends BaseAdapter {
	private Context context;// 运行上下文
	private ArrayList<HomeHearderEntity> datas;
	private LayoutInflater mInflater;

	class ViewHolder {
		ImageView image;
		TextView info_text;
		TextView price_text;
	}

	public HomeCPAdapter(Context context, ArrayList<HomeHearderEntity> datas) {
		this.context = context;
		this.datas = datas;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.datas.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.cps_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.info_text = (TextView) convertView
					.findViewById(R.id.info_text);
			holder.price_text = (TextView) convertView
					.findViewById(R.id.price_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HomeHearderEntity cps = datas.get(position);
		
		// Keywords longer than 22 characters are cut to their first 22 and get "..." appended. A
		// 30-character keyword shows 22 characters plus the dots, while one of exactly 22 is shown
		// whole.
		if (cps.getKeyword().length() > 22) {
			String shortword = cps.getKeyword().substring(0, 22);
			holder.info_text.setText(shortword + "...");
		} else {
			holder.info_text.setText(cps.getKeyword());
		}
		// The title field supplies the price text, prefixed with the full-width yuan sign.
		holder.price_text.setText("￥" + cps.getTitle());
		cps.setImgBitmap(holder.image);
		return convertView;
	}
}
