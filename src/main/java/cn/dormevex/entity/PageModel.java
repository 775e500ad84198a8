/*
 * Carries the request parameters for a page fetch, which HttpConnect.addParams copies in, and the
 * parsed item list.
 */
package cn.dormevex.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面模型：请求参数和返回的列表
 */
public class PageModel {
	private Map<String, Object> params = new HashMap<String, Object>();
	private List<HomeHearderEntity> list;

	/**
	 * A repeated name replaces its earlier value.
	 */
	public void addParam(String name, Object value) {
		params.put(name, value);
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setList(List<HomeHearderEntity> list) {
		this.list = list;
	}
}
