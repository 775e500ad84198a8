/*
 * Builds a query from the collected parameters, opens an HttpURLConnection on url plus that query
 * with the given method, and returns the whole response body as UTF-8 text. Parameters must be
 * added through addParams before excute is called. The connection is disconnected whether the read
 * succeeds or throws.
 */
package cn.dormevex.logic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 发送 HTTP 请求：参数以 name=value 用 & 连接，接在 url 之后
 */
public class HttpConnect {
	private String url;
	private String method;
	/**
	 * Insertion order is kept, so parameters appear in the query in the order they were added.
	 */
	private Map<String, Object> params = new LinkedHashMap<String, Object>();

	public HttpConnect(String url, String method) {
		this.url = url;
		this.method = method;
	}

	public void addParams(Map<String, Object> map) {
		params.putAll(map);
	}

	/**
	 * 发送请求，返回应答的文本
	 */
	public String excute() throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			// Only values are URL-encoded; names go in as given.
			query.append(param.getKey()).append('=')
					.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
		}
		// No separator is added, so url must already end where the first name=value belongs, for
		// example with "?".
		HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
		conn.setRequestMethod(method);
		try {
			// An error answer (4xx, 5xx) throws here, as a failed connection does.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
