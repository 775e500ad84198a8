/*
 * Robolectric tests of the home carousel and the to-top button, each run on the stubs/home.json
 * answer with four ads. Positions 8 to 11 show the four ads and the selection starts at 8.
 * assertLit checks that only the dot of the given ad shows the filled drawable and that every
 * other dot shows the empty one.
 */
package cn.dormevex;

import static cn.dormevex.ShopStandIn.resourceOf;
import static cn.dormevex.ShopStandIn.startHome;
import static cn.dormevex.ShopStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The carousel with its dots, and the to-top button. */
@RunWith(RobolectricTestRunner.class)
public class CarouselAndScrollTest {
	@Rule
	public ShopStandIn standIn = new ShopStandIn();

	private MainActivity activity;
	private AdapterView<?> gallery;

	@Before
	public void startHomeWithFourAds() throws Exception {
		standIn.serve(Paths.get("stubs/home.json"));
		activity = startHome();
		gallery = activity.findViewById(R.id.gallery);
	}

	@Test
	public void carouselAdvancesEveryFiveSecondsAndTheDotFollows() {
		// Waiting for 8 first starts the timing at the beginning of an interval before the step to
		// 9 is measured.
		waitFor(() -> gallery.getSelectedItemPosition() == 8);
		long first = System.currentTimeMillis();
		waitFor(() -> gallery.getSelectedItemPosition() == 9);
		// A bound of 4000 ms leaves room for timing slack and still rules out an immediate
		// advance.
		assertTrue(System.currentTimeMillis() - first > 4000);
		// Position 9 is the second ad, so dot 1 is lit.
		assertLit(1);
	}

	@Test
	public void selectionLightsItsDotBothWaysAndResetsTheBand() {
		AdapterView.OnItemSelectedListener selected = gallery.getOnItemSelectedListener();
		// The listener is called directly, without scrolling. Position 10 maps to dot (10 - 8) mod
		// 4 = 2, and current records 10.
		selected.onItemSelected(gallery, null, 10, 10);
		assertLit(2);
		assertEquals(10, activity.current);
		// Position 5 lies below the band and still maps to dot 1, since (5 - 8) mod 4 = 1.
		selected.onItemSelected(gallery, null, 5, 5);
		assertLit(1);
		assertEquals(5, activity.current);
		// One full pass past either end of [8, 12) brings the carousel back to 8, the first ad.
		selected.onItemSelected(gallery, null, 4, 4);
		assertLit(0);
		waitFor(() -> gallery.getSelectedItemPosition() == 8);
		// Position 12 is just past the band, so current is reset to 8 at once.
		selected.onItemSelected(gallery, null, 12, 12);
		assertEquals(8, activity.current);
		gallery.setSelection(11);
		waitFor(() -> gallery.getSelectedItemPosition() == 11);
		// From 11, a move to 12 sends the gallery itself back to 8 and lights dot 0.
		selected.onItemSelected(gallery, null, 12, 12);
		waitFor(() -> gallery.getSelectedItemPosition() == 8);
		assertLit(0);
	}

	private void assertLit(int dot) {
		ViewGroup dots = activity.findViewById(R.id.home_slide_ll);
		for (int i = 0; i < dots.getChildCount(); i++) {
			int expected = i == dot ? R.drawable.pageballfill : R.drawable.pageballnofill;
			assertEquals("dot " + i, expected, resourceOf(((ImageView) dots.getChildAt(i)).getDrawable()));
		}
	}

	@Test
	public void toTopButtonShowsPastTheFirstScreenAndTapScrollsUp() {
		ScrollView scroll = activity.findViewById(R.id.activity_home);
		View toTop = activity.findViewById(R.id.totopbut);
		assertEquals(View.GONE, toTop.getVisibility());
		// Half a screen down does not pass the view's own height, so the button stays hidden.
		scroll.scrollTo(0, scroll.getHeight() / 2);
		assertEquals(View.GONE, toTop.getVisibility());
		scroll.scrollTo(0, scroll.getHeight() * 2);
		assertEquals(View.VISIBLE, toTop.getVisibility());
		toTop.performClick();
		// The tap scrolls to y 10, not 0. Since 10 is below the height, the scroll listener hides
		// the button again.
		assertEquals(10, scroll.getScrollY());
		assertEquals(View.GONE, toTop.getVisibility());
	}
}
