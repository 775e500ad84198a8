/*
 * Robolectric tests of the launch screen, of how the home answer fills MainActivity or fails to,
 * and of HomeConnect.connect parsing answers directly. Each test first sets what the ShopStandIn
 * rule serves. It then either starts the home screen and waits for the loading dialog to close, or
 * calls HomeConnect.connect with an Action=GetWapIndex request and reads the static collections
 * HomeConnect fills. The answers are the full stubs/home.json, an empty array, a refused
 * connection, a non-JSON page and small arrays built by block.
 */
package cn.dormevex;

import static cn.dormevex.ShopStandIn.resourceOf;
import static cn.dormevex.ShopStandIn.startHome;
import static cn.dormevex.ShopStandIn.text;
import static cn.dormevex.ShopStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dormevex.entity.HomeHearderEntity;
import cn.dormevex.entity.PageModel;
import cn.dormevex.logic.HomeConnect;

/** The start, the home content and its errors, and HomeConnect's parse. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/**
	 * The rule stops the server after each test.
	 */
	@Rule
	public ShopStandIn standIn = new ShopStandIn();

	@Test
	public void startShowsTitleBarFooterWithHomeLitAndLoadingDialog() throws Exception {
		standIn.serve(Paths.get("stubs/home.json"));
		// Resolving the launcher intent checks that the manifest makes MainActivity the entry
		// screen.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.dormevex");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		assertEquals(activity.getString(R.string.title_home), text(activity, R.id.title_txt));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.icon_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.back_layout).getVisibility());
		// The home tab shows its pressed drawable and red label, while the other tabs keep their
		// plain drawable and color.
		assertEquals(R.drawable.homebtn_down, resourceOf(activity.findViewById(R.id.home_img).getBackground()));
		assertEquals(R.drawable.cartbtn, resourceOf(activity.findViewById(R.id.cart_img).getBackground()));
		int red = activity.getResources().getColor(R.color.floortag_color_red);
		assertEquals(red, ((TextView) activity.findViewById(R.id.home_text)).getCurrentTextColor());
		assertFalse(red == ((TextView) activity.findViewById(R.id.my_text)).getCurrentTextColor());
		// The loading dialog is the first dialog shown, and it closes once the answer has been
		// handled.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals(activity.getString(R.string.loading_message), shadowOf(loading).getMessage());
		waitFor(() -> !loading.isShowing());
	}

	@Test
	public void homeContentFillsTheScreen() throws Exception {
		standIn.serve(Paths.get("stubs/home.json"));
		MainActivity activity = startHome();
		AdapterView<?> gallery = activity.findViewById(R.id.gallery);
		// The carousel starts on position 8, the first of the four ads, with one dot per ad and
		// the first dot filled.
		assertEquals(8, gallery.getSelectedItemPosition());
		ViewGroup dots = activity.findViewById(R.id.home_slide_ll);
		assertEquals(4, dots.getChildCount());
		assertEquals(R.drawable.pageballfill, resourceOf(((ImageView) dots.getChildAt(0)).getDrawable()));
		assertEquals(R.drawable.pageballnofill, resourceOf(((ImageView) dots.getChildAt(3)).getDrawable()));
		assertEquals("Pillows", text(activity, R.id.home_headernavigation1_txt));
		assertEquals("Lamps", text(activity, R.id.home_headernavigation4_txt));
		// Every product is laid out, each with its keyword cut to 22 characters and its price.
		ViewGroup grid = activity.findViewById(R.id.bestproduct_list);
		assertEquals(3, grid.getChildCount());
		assertEquals("Silk pillowcase", text(grid.getChildAt(0), R.id.info_text));
		// "Memory foam mattress t" is 22 characters, so the rest of the keyword is replaced by
		// "...".
		assertEquals("Memory foam mattress t...", text(grid.getChildAt(1), R.id.info_text));
		// The price is shown with the ￥ sign and two decimals.
		assertEquals("￥459.00", text(grid.getChildAt(1), R.id.price_text));
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpagerf3)).getAdapter().getCount());
		// Images arrive from their imgSrc, and a loaded one is kept and reused.
		int[] images = { R.id.home_headernavigation1_img, R.id.stimage4, R.id.stimaged4, R.id.banner_img };
		for (int id : images) {
			// Each image view gets the loaded Bitmap as its tag, so waiting on the tag waits for
			// that load.
			waitFor(() -> activity.findViewById(id).getTag() instanceof Bitmap);
		}
		waitFor(() -> ((ImageView) grid.getChildAt(2).findViewById(R.id.image)).getTag() != null);
		ImageView again = new ImageView(activity);
		// The banner item now holds its Bitmap, so a fresh view is given that same object without
		// a new load.
		HomeConnect.bannerdatas.get(0).setImgBitmap(again);
		assertSame(activity.findViewById(R.id.banner_img).getTag(), ((BitmapDrawable) again.getDrawable()).getBitmap());
	}

	@Test
	public void refusedRequestShowsToastAndFillsNothing() throws Exception {
		// An empty array ends in a toast of HomeConnect.message, with no adapters and no dots.
		standIn.serve("[]");
		MainActivity activity = startHome();
		assertEquals(HomeConnect.message, ShadowToast.getTextOfLatestToast());
		assertNull(((AdapterView<?>) activity.findViewById(R.id.gallery)).getAdapter());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.home_slide_ll)).getChildCount());
		assertNull(((AdapterView<?>) activity.findViewById(R.id.bestproduct_list)).getAdapter());
		// Only the loading dialog was shown, so no error alert was raised.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// With nothing loaded, the banner and the header buttons open nothing.
		activity.findViewById(R.id.banner_img).performClick();
		activity.findViewById(R.id.home_headernavigation1).performClick();
		// openedLink returns null when no activity was started.
		assertNull(ShopStandIn.openedLink(activity));
	}

	@Test
	public void failedConnectionOrUnreadableAnswerShowsErrorDialog() throws Exception {
		// Both a refused connection and a page that is not JSON end in the error alert, and
		// neither shows a toast.
		standIn.refuseConnections();
		assertErrorDialog(startHome());
		standIn.serve("<html>Service Unavailable</html>");
		assertErrorDialog(startHome());
	}

	private static void assertErrorDialog(MainActivity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.loading_message_error), shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.confirm_btn), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void blocksGoToTheirCollectionsByCodeWhateverTheirOrder() throws Exception {
		// Blocks are given out of code order, and code 0009 is unknown. Each known code fills its
		// own collection: 0001 datas, 0002 hashMap, 0003 stdatas, 0004 tiles in tbdatas, 0005
		// bannerdatas and 0007 cpdatas.
		standIn.serve("[" + block("0005", "banner") + "," + block("0009", "unknown") + "," + block("0003", "st")
				+ "," + block("0001", "ad") + "," + block("0007", "product") + "," + block("0004", "tile") + ","
				+ block("0002", "button") + "]");
		assertTrue(HomeConnect.connect(homeRequest()));
		assertTrue(HomeConnect.status);
		assertEquals("/ad", only(HomeConnect.datas));
		assertEquals("/button", HomeConnect.hashMap.get("hg0").getLink());
		// The unknown block adds nothing, since hashMap keeps only the button and every list holds
		// one item.
		assertEquals(1, HomeConnect.hashMap.size());
		assertEquals("/product", only(HomeConnect.cpdatas));
		assertEquals("/st", only(HomeConnect.stdatas));
		assertEquals("/tile", only(HomeConnect.tbdatas));
		assertEquals("/banner", only(HomeConnect.bannerdatas));
	}

	@Test
	public void missingOrNullFieldIsLeftUnset() throws Exception {
		// imgSrc and keyword are JSON null and Title is absent; the item is still parsed and its
		// link kept.
		standIn.serve("[{\"typeKeywordCode\":\"Mobile.Index.0007\",\"data\":"
				+ "[{\"imgSrc\":null,\"Link\":\"/p.html\",\"keyword\":null}]}]");
		assertTrue(HomeConnect.connect(homeRequest()));
		assertEquals("/p.html", HomeConnect.cpdatas.get(0).getLink());
		assertNull(HomeConnect.cpdatas.get(0).getKeyword());
		assertNull(HomeConnect.cpdatas.get(0).getTitle());
	}

	@Test
	public void elementThatBreaksTheParseFailsTheConnect() throws Exception {
		// The second element has no data array, so connect returns false.
		standIn.serve("[" + block("0001", "ad") + ",{\"typeKeywordCode\":\"Mobile.Index.0002\"}]");
		assertFalse(HomeConnect.connect(homeRequest()));
	}

	private static PageModel homeRequest() {
		PageModel model = new PageModel();
		model.addParam("Action", "GetWapIndex");
		return model;
	}

	/**
	 * Builds one array element holding a single item whose Link is "/" plus the given link.
	 */
	private static String block(String code, String link) {
		return "{\"typeKeywordCode\":\"Mobile.Index." + code + "\",\"data\":[{\"Link\":\"/" + link + "\"}]}";
	}

	/**
	 * Asserts that the list holds exactly one item and returns that item's link.
	 */
	private static String only(List<HomeHearderEntity> list) {
		assertEquals(1, list.size());
		return list.get(0).getLink();
	}
}
