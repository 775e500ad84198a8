package cn.dormevex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dormevex.R;
import cn.dormevex.base.BaseActivity;
import cn.dormevex.base.CustomApplication;
import cn.dormevex.entity.AppConstant;

/**
 * 网页页面：在 WebView 中显示手机站的页面，link 为站内路径
 */
public class WebViewActivity extends BaseActivity {

	@Override
	public void initChildActivity() {
		CustomApplication.addActivity(WebViewActivity.class.getName(), this);
		String link = getIntent().getStringExtra("link");
		// The footer tab of the page shown is lit; other pages light none.
		if ("/index.html".equals(link)) {
			selectHome();
		} else if ("/category.html".equals(link)) {
			selectCategory();
		} else if ("/import/index.html".equals(link)) {
			selectGolbal();
		} else if ("/cart/index.html".equals(link)) {
			selectCart();
		} else if ("/vip/vipinfo.html".equals(link)) {
			selectMy();
		}
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, followed links load in this WebView instead of a browser.
		webView.setWebViewClient(new WebViewClient());
		// WEBVIEW_BASE ends with a slash, so the link's leading slash is dropped.
		webView.loadUrl(AppConstant.WEBVIEW_BASE + (link.startsWith("/") ? link.substring(1) : link));
	}

	@Override
	public int getBodyLayoutR_id() {
		return R.layout.activity_webview;
	}

	@Override
	public String getPageTitle() {
		return getResources().getString(R.string.app_name);
	}

	@Override
	public void setDate(Object object) {

	}

	@Override
	protected boolean isShowBackBtn() {
		return true;
	}
}
