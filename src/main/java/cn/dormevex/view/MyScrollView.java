package cn.dormevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 首页滚动视图：滚过第一屏后显示回到顶部按钮
 */
public class MyScrollView extends ScrollView {
	private ImageView flowView;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The button is hidden at the top and shown once the view has scrolled past its own height.
	 */
	public void listenerFlowViewScrollState(ImageView flowView) {
		this.flowView = flowView;
		flowView.setVisibility(View.GONE);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (flowView != null) {
			flowView.setVisibility(t > getHeight() ? View.VISIBLE : View.GONE);
		}
	}
}
