/*
 * Feeds an endlessly scrolling ad strip in which each position maps back onto the entry list by
 * modulo, so the ads repeat in a loop. Each row reuses its image view through a ViewHolder tag,
 * shows a width-matched default drawable, and then hands that view to the entry's setImgBitmap.
 */
package cn.dormevex.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dormevex.R;
import cn.dormevex.entity.HomeHearderEntity;
import cn.dormevex.logic.MobileScreen;

import java.util.ArrayList;

public class HomeAdsAdapter extends BaseAdapter {
	private ArrayList<HomeHearderEntity> datas;
	private LayoutInflater mInflater;

	class ViewHolder {
		ImageView image;
	}

	private Activity mContext;

	public HomeAdsAdapter(Activity context, ArrayList<HomeHearderEntity> adsList) {
		this.mContext = context;
		this.datas = adsList;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets the widget keep scrolling without reaching an end; the modulo in
		// getView picks the real entry.
		return Integer.MAX_VALUE;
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
			convertView = mInflater.inflate(R.layout.ads_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int width=MobileScreen.getScreenWidth(mContext);
		Log.d("width---------------", width+"");
		// The placeholder is chosen by width, from default_480 up to default_1080. Wider screens
		// keep whatever drawable the view already held.
		if(width<=480){
			holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_480));
		}
		if(width<=540&&width>480){
			holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_540));
		}
		if(width<=720&&width>540){
			holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_720));
		}
		if(width<=900&&width>720){
			holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_900));
		}
		if(width<=1080&&width>900){
			holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_1080));
		}
		// A negative position is shifted up by one list length: for example, -1 with 3 entries
		// becomes 2. The modulo then needs a non-empty list, because zero entries make it throw
		// ArithmeticException.
		if (position < 0) {
			position = position + datas.size();
		}
		HomeHearderEntity ads = datas.get(position % datas.size());
		ads.setImgBitmap(holder.image);
		return convertView;
	}
}
