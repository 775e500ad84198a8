/*
 * Loads a remote image off the main thread. When the bitmap arrives it is shown in an ImageView,
 * stored as the view's tag and cached on the related entity.
 */
package cn.dormevex.logic;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.dormevex.entity.HomeHearderEntity;

public class HomeHeaderImageAsnyTask extends AsyncTask<Object, Object, Object> {
	 private ImageView image;
	 private HomeHearderEntity entity;

	@Override
	protected Object doInBackground(Object... params) {
		// The params must be, in order, the target ImageView, the image URL string, and a
		// HomeHearderEntity or null; other types fail these casts.
		image = (ImageView) params[0];
		String url = (String) params[1];
		entity = (HomeHearderEntity) params[2];
		WebImageBuilder imageBuilder = new WebImageBuilder();
		return imageBuilder.returnBitMap(url);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A null bitmap leaves the view, its tag and the entity unchanged.
		if(result != null){
			image.setImageBitmap((Bitmap)result);
			image.setTag(result);
			if(entity != null){
				entity.setImg((Bitmap)result);
			}
		}

	}
}
