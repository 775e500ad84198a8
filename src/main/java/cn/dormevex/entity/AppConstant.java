/*
 * Fixed service addresses; HOME appends the common handler path and an open query to URL_BASE.
 */
package cn.dormevex.entity;

/**
 * 应用常量
 * 
 */
public class AppConstant {
	public static final String URL_BASE = "http://api.shop.example";
	public static final String HOME =  URL_BASE + "/Handler/Common.ashx?";
	
	public static final String WEBVIEW_BASE = "http://m.shop.example/";
	
}
