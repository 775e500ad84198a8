/*
 * Reads the display metrics of an activity's window and gives its width in pixels; each call
 * queries the display anew.
 */
package cn.dormevex.logic;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class MobileScreen {
	public static DisplayMetrics METRICS;

	public static DisplayMetrics getScreenStyle(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/**
	 * 屏幕宽度，单位像素
	 */
	public static int getScreenWidth(Activity activity) {
		return getScreenStyle(activity).widthPixels;
	}
}
