/*
 * A Gallery subclass with only the layout-inflation constructor and no behavior of its own.
 */
package cn.dormevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首页轮播图
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
