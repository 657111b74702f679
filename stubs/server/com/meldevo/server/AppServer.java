// Replacement for the app's own HTTP server (it can't be had): JDK HttpServer on 127.0.0.1 that reads
// and writes the app's wire format with the app's own classes, routes on the endpoint name and keeps
// its data in memory (Store plus the area route classes).
package com.meldevo.server;

import com.meldevo.utils.MessageDispose;
import com.meldevo.utils.RecieveMessageDispose;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {

	/** One endpoint: computes the answer from the request and what the server holds. */
	public interface Route {
		JSONObject handle(Request request) throws Exception;
	}

	/** An endpoint for a logged-in member: gets the member the request's userToken belongs to. */
	public interface MemberRoute {
		JSONObject handle(Request request, JSONObject me) throws Exception;
	}

	/** A decoded request: its JSON parameters (or the text parts of a multipart post) and its files. */
	public static class Request {
		public final String endpoint;
		public final JSONObject params;
		public final Map<String, byte[]> files;

		Request(String endpoint, JSONObject params, Map<String, byte[]> files) {
			this.endpoint = endpoint;
			this.params = params;
			this.files = files;
		}

		public String str(String key) {
			return params.optString(key, "");
		}

		public int num(String key, int fallback) {
			try {
				return Integer.parseInt(params.optString(key, ""));
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		/** The page of the list the request asks for: pageNum (from 1), rowsPerPage rows (or the fallback). */
		public <T> List<T> page(List<T> all, int fallbackRows) {
			int rows = num("rowsPerPage", fallbackRows);
			int from = (Math.max(num("pageNum", 1), 1) - 1) * rows;
			return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + rows));
		}
	}

	public final Store store = new Store();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer http;

	public AppServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		AccountRoutes.register(this);
		TimelineRoutes.register(this);
		GatherRoutes.register(this);
		PeopleRoutes.register(this);
		MessageRoutes.register(this);
		ProfileRoutes.register(this);
		SignRoutes.register(this);
		http.start();
	}

	public void route(String endpoint, Route route) {
		routes.put(endpoint, route);
	}

	/** Routes the endpoint to a MemberRoute; a userToken that is no member's is answered "请重新登录". */
	public void memberRoute(String endpoint, MemberRoute route) {
		route(endpoint, request -> {
			JSONObject me = store.memberByToken(request.str("userToken"));
			return me == null ? fail("请重新登录") : route.handle(request, me);
		});
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** What ConstString.mWebAddress points at. */
	public String webAddress() {
		return "http://127.0.0.1:" + port() + "/meldevoClient";
	}

	/** What ConstString.downalImageUrl points at: stored files are served from here. */
	public String fileAddress() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public static JSONObject ok() throws Exception {
		return new JSONObject().put("result", "0").put("message", "");
	}

	public static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("result", "1").put("message", message);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] body = readAll(exchange.getRequestBody());
			if ("GET".equals(exchange.getRequestMethod())) {
				byte[] file = store.file(path.substring(1));
				send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
				return;
			}
			String endpoint = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
			Route route = routes.get(endpoint);
			if (route == null) {
				send(exchange, 404, new byte[0]);
				return;
			}
			Request request = decode(endpoint, exchange.getRequestHeaders().getFirst("Content-Type"), body);
			JSONObject answer = route.handle(request);
			send(exchange, 200, new MessageDispose(answer.toString()).getDisposedMessage());
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, new byte[0]);
		}
	}

	private Request decode(String endpoint, String contentType, byte[] body) throws Exception {
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		if (contentType != null && contentType.startsWith("multipart/")) {
			JSONObject params = new JSONObject();
			Multipart.parse(contentType, body, params, files);
			return new Request(endpoint, params, files);
		}
		String data = null;
		for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals("data")) {
				data = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		byte[] packed = new byte[data.length() / 2];
		for (int i = 0; i < packed.length; i++) {
			packed[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
		}
		byte[] json = new RecieveMessageDispose(packed).disposeReciveMessge();
		return new Request(endpoint, new JSONObject(new String(json, StandardCharsets.UTF_8)), files);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
