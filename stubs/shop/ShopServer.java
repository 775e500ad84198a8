/*
 * Stand-in for the shop's servers, which can't be had here: it answers for the API host and the
 * image host alike, reached through Java's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT).
 * GET /Handler/Common.ashx?Action=GetWapIndex returns the home content file it is given; any
 * other path returns the file of that name under stubs/, or 404.
 * Run from the project's root: java stubs/shop/ShopServer.java PORT stubs/home.json
 */
package shop;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ShopServer {
	private final HttpServer server;

	public ShopServer(int port, Path home) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// Through a proxy the request line holds the whole address; its path and query count.
			URI uri = exchange.getRequestURI();
			Path file;
			if (uri.getPath().equals("/Handler/Common.ashx")) {
				file = "Action=GetWapIndex".equals(uri.getQuery()) ? home : null;
			} else {
				file = Paths.get("stubs", uri.getPath());
			}
			if (file == null || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ShopServer server = new ShopServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Shop stand-in on 127.0.0.1:" + server.port() + " serving " + args[1]);
	}
}
