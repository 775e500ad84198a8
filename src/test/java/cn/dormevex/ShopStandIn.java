package cn.dormevex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopServer;

/**
 * Test helper: runs the shop's stand-in (stubs/) on a given answer, points the proxy setting at
 * it, waits for the work that the app does on other threads, and reads what a screen shows.
 */
public class ShopStandIn extends ExternalResource {
	private ShopServer server;

	/** Serves this file as the home content. */
	public void serve(Path home) throws IOException {
		server = new ShopServer(0, home);
		proxy(server.port());
	}

	/** Serves this text as the home content. */
	public void serve(String home) throws IOException {
		Path file = Files.createTempFile("home", ".json");
		file.toFile().deleteOnExit();
		Files.write(file, home.getBytes(StandardCharsets.UTF_8));
		serve(file);
	}

	/** Points the proxy at a port where nothing listens, so every connection fails. */
	public void refuseConnections() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			proxy(socket.getLocalPort());
		}
	}

	private static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Starts the app's launcher screen and waits until its loading dialog has closed. */
	public static MainActivity startHome() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> !ShadowDialog.getShownDialogs().get(0).isShowing());
		return activity;
	}

	public static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The resource a drawable was loaded from. */
	public static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** The link of the WebViewActivity page that the activity started last, or null if none. */
	public static String openedLink(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		if (!intent.getComponent().getClassName().equals("cn.dormevex.ui.WebViewActivity")) {
			fail("started " + intent.getComponent());
		}
		return intent.getStringExtra("link");
	}

	@Override
	protected void after() {
		if (server != null) {
			server.stop();
		}
	}
}
