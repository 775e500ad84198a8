package cn.dormevex;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
