/*
 * Robolectric tests that taps on home items, footer tabs and search open WebViewActivity with the
 * right link. They also check that a web page loads its link and lights its tab, and that back on
 * home asks before leaving. Each test serves stubs/home.json first. openedLink takes the next
 * started activity off Robolectric's queue, so each tap is followed by one read and null means the
 * tap started nothing. open builds WebViewActivity directly from an intent holding only the link
 * extra.
 */
package cn.dormevex;

import static cn.dormevex.ShopStandIn.openedLink;
import static cn.dormevex.ShopStandIn.resourceOf;
import static cn.dormevex.ShopStandIn.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.dormevex.base.CustomApplication;
import cn.dormevex.ui.WebViewActivity;

/** Taps, footer and search, the web pages, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	@Rule
	public ShopStandIn standIn = new ShopStandIn();

	@Before
	public void serveHome() throws Exception {
		standIn.serve(Paths.get("stubs/home.json"));
	}

	@Test
	public void eachTapOpensItsLinkInTheWebView() {
		MainActivity activity = startHome();
		AdapterView<?> gallery = activity.findViewById(R.id.gallery);
		// Gallery positions count from 8 for four ads: 10 is the third ad, 9 the one with no link.
		gallery.performItemClick(gallery.getSelectedView(), 10, 10);
		assertEquals("/topic/bedding.html", openedLink(activity));
		gallery.performItemClick(gallery.getSelectedView(), 9, 9);
		// The ad at position 9 has no link, so tapping it starts nothing.
		assertNull(openedLink(activity));
		String[] buttons = { "pillows", "sheets", "blankets", "lamps" };
		int[] buttonIds = { R.id.home_headernavigation1, R.id.home_headernavigation2, R.id.home_headernavigation3,
				R.id.home_headernavigation4 };
		for (int i = 0; i < 4; i++) {
			activity.findViewById(buttonIds[i]).performClick();
			// The four header buttons open "/list/" plus their name plus ".html", in the order of
			// their ids.
			assertEquals("/list/" + buttons[i] + ".html", openedLink(activity));
		}
		AdapterView<?> grid = activity.findViewById(R.id.bestproduct_list);
		// Item 1 is the second product.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("/product/1002.html", openedLink(activity));
		int[] stIds = { R.id.stimage, R.id.stimage2, R.id.stimage3, R.id.stimage4 };
		for (int i = 0; i < 4; i++) {
			activity.findViewById(stIds[i]).performClick();
			// The four ST images open products 201 to 204 in id order.
			assertEquals("/product/20" + (i + 1) + ".html", openedLink(activity));
		}
		int[] tileIds = { R.id.stimageu1, R.id.stimageu2, R.id.stimageu3, R.id.stimageu4, R.id.stimaged1,
				R.id.stimaged2, R.id.stimaged3, R.id.stimaged4 };
		for (int i = 0; i < 8; i++) {
			activity.findViewById(tileIds[i]).performClick();
			// The eight tiles, the u row then the d row, open products 301 to 308.
			assertEquals("/product/30" + (i + 1) + ".html", openedLink(activity));
		}
		activity.findViewById(R.id.banner_img).performClick();
		assertEquals("/topic/winter.html", openedLink(activity));
	}

	@Test
	public void footerTabsAndSearchOpenTheirPages() {
		MainActivity activity = startHome();
		int[] tabs = { R.id.home_img_l, R.id.category_img_l, R.id.golbal_img_l, R.id.cart_img_l, R.id.my_img_l,
				R.id.search_layout };
		String[] links = { "/index.html", "/category.html", "/import/index.html", "/cart/index.html",
				"/vip/vipinfo.html", "/category.html" };
		// The search area opens the category page, as the category tab does.
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			assertEquals(links[i], openedLink(activity));
		}
	}

	@Test
	public void webPageShowsTheLinkWithItsTabLitAndBackReturns() {
		WebViewActivity cart = open("/cart/index.html");
		WebView webView = cart.findViewById(R.id.webview);
		// The page address is the base plus the link without its leading slash.
		assertEquals("http://m.shop.example/cart/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// A result of false means followed links load in this WebView rather than leaving the app.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				"http://m.shop.example/product/1001.html"));
		assertEquals(View.VISIBLE, cart.findViewById(R.id.back_layout).getVisibility());
		// A cart link lights the cart tab with its pressed drawable and red label.
		assertEquals(R.drawable.cartbtn_down, resourceOf(cart.findViewById(R.id.cart_img).getBackground()));
		assertEquals(cart.getResources().getColor(R.color.floortag_color_red),
				((TextView) cart.findViewById(R.id.cart_text)).getCurrentTextColor());
		// The activity's application is the object CustomApplication.getInstance returns.
		assertSame(cart.getApplication(), CustomApplication.getInstance());
		// It is registered under its class name, so the registry finishes it.
		CustomApplication.finishAllActivity();
		assertTrue(cart.isFinishing());

		// A product link matches no tab, so the home and cart tabs both keep their plain
		// drawables.
		WebViewActivity product = open("/product/1001.html");
		assertEquals(R.drawable.homebtn, resourceOf(product.findViewById(R.id.home_img).getBackground()));
		assertEquals(R.drawable.cartbtn, resourceOf(product.findViewById(R.id.cart_img).getBackground()));
		// The back area, shown on web pages, finishes the activity.
		product.findViewById(R.id.back_layout).performClick();
		assertTrue(product.isFinishing());
	}

	private static WebViewActivity open(String link) {
		Intent intent = new Intent().putExtra("link", link);
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void backOnHomeAsksToExitAndNoStays() {
		MainActivity activity = startHome();
		// Back on the home screen opens an exit dialog rather than finishing.
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_title), shadowOf(exit).getTitle());
		assertEquals(activity.getString(R.string.exit_message), shadowOf(exit).getMessage());
		assertEquals(activity.getString(R.string.exit_yes), exit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The neutral button is the one that stays, so the dialog closes and the activity does not
		// finish.
		exit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShopStandIn.waitFor(() -> !exit.isShowing());
		assertFalse(activity.isFinishing());
	}
}
