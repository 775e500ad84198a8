/*
 * Starts MainActivity without any test rule, so the proxy setting decides where it connects. It
 * then pumps the main looper until the home content and the banner image have settled. It prints
 * the title bar, the lit footer tab, the dialogs, any toast and, when the content loaded, the
 * carousel, header buttons, products and image counts. Last, it draws the window and any showing
 * dialog into a bitmap and writes it as a PNG.
 */
package cn.dormevex;

import static cn.dormevex.ShopStandIn.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dormevex.logic.HomeConnect;

/**
 * The app's start under Robolectric: builds MainActivity, waits for the home content, prints what
 * the screen shows and saves it as target/launch.png. Run with the shop's stand-in and the proxy
 * setting, as README.md says; plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		// No server is started here, unlike with ShopStandIn.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		ImageView banner = activity.findViewById(R.id.banner_img);
		// The home content, then its images, arrive on other threads; the screen is read once the
		// loading dialog has closed and, with the content in, the banner's image, or after 20 s.
		Dialog loading = ShadowDialog.getShownDialogs().get(0);
		// 200 rounds of 100 ms give the 20 s limit. When HomeConnect.status is false, the banner
		// is not waited for, because no image will come.
		for (int i = 0; i < 200 && (loading.isShowing() || HomeConnect.status && banner.getTag() == null); i++) {
			// Idling runs what other threads posted to the main thread, such as closing the dialog
			// and setting images.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		System.out.println("Title bar: " + text(screen, R.id.title_txt) + " | logo "
				+ shown(activity, R.id.icon_layout) + ", search " + shown(activity, R.id.search_layout)
				+ ", back " + shown(activity, R.id.back_layout));
		int[] tabs = { R.id.home_text, R.id.category_text, R.id.golbal_text, R.id.cart_text, R.id.my_text };
		StringBuilder footer = new StringBuilder("Footer:");
		for (int tab : tabs) {
			TextView label = activity.findViewById(tab);
			// A tab counts as lit when its label has the red floortag color.
			boolean lit = label.getCurrentTextColor() == activity.getResources().getColor(R.color.floortag_color_red);
			footer.append(' ').append(label.getText()).append(lit ? " (lit)" : "");
		}
		System.out.println(footer);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Only ProgressDialog and AlertDialog are expected, and the cast picks the shadow that
			// exposes the message.
			CharSequence message = dialog instanceof ProgressDialog ? shadowOf((ProgressDialog) dialog).getMessage()
					: shadowOf((AlertDialog) dialog).getMessage();
			System.out.println("Dialog: \"" + message + "\", " + (dialog.isShowing() ? "showing" : "closed"));
		}
		if (ShadowToast.shownToastCount() > 0) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		// The content is printed only when the answer was parsed; otherwise these views are empty.
		if (HomeConnect.status && HomeConnect.datas != null) {
			ViewGroup dots = activity.findViewById(R.id.home_slide_ll);
			System.out.println("Carousel: " + HomeConnect.datas.size() + " ads, " + dots.getChildCount()
					+ " dots, selected position " + ((AdapterView<?>) activity.findViewById(R.id.gallery)).getSelectedItemPosition());
			int[] buttons = { R.id.home_headernavigation1_txt, R.id.home_headernavigation2_txt,
					R.id.home_headernavigation3_txt, R.id.home_headernavigation4_txt };
			StringBuilder header = new StringBuilder("Header buttons:");
			for (int button : buttons) {
				header.append(" [").append(text(screen, button)).append(']');
			}
			System.out.println(header);
			ViewGroup grid = activity.findViewById(R.id.bestproduct_list);
			for (int i = 0; i < grid.getChildCount(); i++) {
				View item = grid.getChildAt(i);
				System.out.println("Product: " + text(item, R.id.info_text) + " " + text(item, R.id.price_text)
						+ (((ImageView) item.findViewById(R.id.image)).getTag() != null ? ", image loaded" : ""));
			}
			System.out.println("ST images: " + HomeConnect.stdatas.size() + ", f3 tiles: " + HomeConnect.tbdatas.size()
					+ ", banner image " + (banner.getTag() != null ? "loaded" : "not loaded"));
		}
		// The bitmap is the size of the window's decor view, as laid out by setup.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// A dialog has a window of its own; it is drawn over the screen's middle.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				View window = dialog.getWindow().getDecorView();
				canvas.save();
				// This centers the dialog. For example, a 480 px screen and a 400 px dialog give
				// an x offset of 40.
				canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
				window.draw(canvas);
				canvas.restore();
			}
		}
		// The target directory must exist, or the stream cannot be opened.
		try (OutputStream out = new FileOutputStream("target/launch.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/launch.png");
	}

	/**
	 * Gives "shown" only for VISIBLE; INVISIBLE and GONE both give "hidden".
	 */
	private static String shown(MainActivity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
	}
}
