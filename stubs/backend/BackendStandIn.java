package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Stand-in for the app's two web backends, the MM app wall (appwall.example)
 * and the promoted-apps list (www.appwall.example), which can't be had here.
 * It listens on 127.0.0.1:80, reads its rows from a tab-separated file
 * (page, name, image, url), computes every answer from those rows and the
 * request, counts clicks and prints each request and each new count.
 */
public class BackendStandIn {

	private final List<String[]> rows = new ArrayList<String[]>();
	private final Map<String, Integer> clicks = new ConcurrentHashMap<String, Integer>();
	private final HttpServer server;

	public BackendStandIn(String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) {
				rows.add(line.split("\t", -1));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	// Clicks counted by page (AppWallClicks.php or update_adultclicks.php) for name
	public int clicks(String page, String name) {
		return clicks.getOrDefault(page + " " + name, 0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String page = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
		params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		System.out.println("backend: " + exchange.getRequestMethod() + " " + path + " " + params);

		List<String[]> pageRows = rowsOf(page);
		String answer = "{\"success\":0}";
		if (page.matches("AppWall[456]\\.php")) {
			int rowId = Integer.parseInt(params.getOrDefault("rowId", "0"));
			if (rowId >= 1 && rowId <= pageRows.size()) {
				String[] row = pageRows.get(rowId - 1);
				answer = "{\"success\":1,\"information\":[{\"name\":" + JSONObject.quote(row[1]) + ",\"image\":"
						+ JSONObject.quote(row[2]) + ",\"url\":" + JSONObject.quote(row[3]) + "}]}";
			}
		} else if (page.equals("get_adultapps.php")) {
			List<String> products = new ArrayList<String>();
			for (String[] row : pageRows) {
				products.add("{\"AppName\":" + JSONObject.quote(row[1]) + ",\"AppLink\":" + JSONObject.quote(row[3])
						+ ",\"AppIcon\":" + JSONObject.quote(row[2]) + "}");
			}
			if (!products.isEmpty()) {
				answer = "{\"success\":1,\"products\":[" + String.join(",", products) + "]}";
			}
		} else if (page.equals("AppWallClicks.php")) {
			count(page, params.get("name"));
			answer = "{\"success\":1}";
		} else if (page.equals("update_adultclicks.php")) {
			for (String[] row : rowsOf("get_adultapps.php")) {
				if (row[1].equals(params.get("AppName"))) {
					count(page, row[1]);
					answer = "{\"success\":1}";
					break;
				}
			}
		} else {
			answer = null;
		}

		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private List<String[]> rowsOf(String page) {
		List<String[]> pageRows = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (row[0].equals(page)) {
				pageRows.add(row);
			}
		}
		return pageRows;
	}

	private void count(String page, String name) {
		int n = clicks.merge(page + " " + name, 1, Integer::sum);
		System.out.println("backend: " + page + " counts " + n + " click(s) for " + name);
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> params = new HashMap<String, String>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

}
