package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A stand-in for the Sage Business Cloud Accounting REST API, for local runs and tests.
 * <br>It is not the real service: it keeps the records of a JSON data file in memory and
 * answers list, read, create, update and delete requests on them: a list holds its records
 * under "$items" and the next page's link under "$next", with attribute selection and a bearer
 * token check; an error is an object of its code and message.
 */
@SuppressWarnings("unchecked")
public class SageApiStub {

	private static final JsonFactory JSON = new JsonFactory();

	private final HttpServer server;
	private final String token;
	private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
	private int lastId = 0;

	private SageApiStub(HttpServer server, String token) {
		this.server = server;
		this.token = token;
	}

/**
 * Starts the stand-in on 127.0.0.1.
 * @param port the port, 0 for a free one
 * @param token the bearer token every request must carry
 * @param data the data file: an object of collection names, each an array of records
 * @return the running stand-in
 * @throws IOException
 */
	public static SageApiStub start(int port, String token, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		SageApiStub stub = new SageApiStub(server, token);
		try (InputStream in = Files.newInputStream(data)) {
			Map<String, Object> seed = (Map<String, Object>) read(in);
			for (Map.Entry<String, Object> entry : seed.entrySet())
				stub.collections.put(entry.getKey(), (List<Map<String, Object>>) entry.getValue());
		}
		server.createContext("/", stub::handle);
		server.start();
		return stub;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		SageApiStub stub = start(
			Integer.parseInt(args[0]),
			args[1],
			Path.of(args.length > 2 ? args[2] : "stubs/data.json"));
		// The server's own thread keeps the process running until it is killed.
		System.out.println("SageApiStub listening on http://127.0.0.1:" + stub.getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				error(exchange, 401, "Unauthorized", "A valid bearer token is required");
				return;
			}
			// "/name" or "/name/{id}"
			String[] segments = exchange.getRequestURI().getPath().split("/");
			if (segments.length < 2 || segments.length > 3 || segments[1].isEmpty()) {
				error(exchange, 404, "RecordNotFound", "No such path");
				return;
			}
			String name = segments[1];
			String id = segments.length == 3 ? segments[2] : null;
			List<Map<String, Object>> records = collections.computeIfAbsent(name, key -> new ArrayList<>());
			String method = exchange.getRequestMethod();

			if (id == null && method.equals("GET")) {
				respond(exchange, 200, list(name, records, query(exchange)));
				return;
			}
			if (id == null && method.equals("POST")) {
				Map<String, Object> body = (Map<String, Object>) read(exchange.getRequestBody());
				String newId = newId(name);
				Map<String, Object> record = new LinkedHashMap<>();
				record.put("id", newId);
				record.putAll(body);
				// the stand-in hands out the id, whatever the body says
				record.put("id", newId);
				record.put("updated_at", now());
				records.add(record);
				respond(exchange, 201, record);
				return;
			}
			if (id == null) {
				error(exchange, 405, "MethodNotAllowed", method + " is not allowed on /" + name);
				return;
			}

			Map<String, Object> record = find(records, id);
			if (record == null) {
				error(exchange, 404, "RecordNotFound", "No " + name + " record with id " + id);
				return;
			}
			switch (method) {
				case "GET":
					respond(exchange, 200, record);
					break;
				case "PUT":
					record.putAll((Map<String, Object>) read(exchange.getRequestBody()));
					// the id stays the one in the path
					record.put("id", id);
					record.put("updated_at", now());
					respond(exchange, 200, record);
					break;
				case "DELETE":
					records.remove(record);
					exchange.sendResponseHeaders(204, -1);
					exchange.close();
					break;
				default:
					error(exchange, 405, "MethodNotAllowed", method + " is not allowed on /" + name + "/" + id);
			}
		} catch (RuntimeException | IOException e) {
			error(exchange, 400, "BadRequest", String.valueOf(e.getMessage()));
		}
	}

/**
 * Builds a list response: the records at or after updated_or_created_since, one page of
 * items_per_page, each with the fields that attributes asks for.
 */
	private static Map<String, Object> list(String name, List<Map<String, Object>> records, Map<String, String> query) {
		String since = query.get("updated_or_created_since");
		List<Map<String, Object>> matching = new ArrayList<>();
		for (Map<String, Object> record : records) {
			Object updated = record.get("updated_at");
			if (since == null || (updated != null && head((String) updated).compareTo(head(since)) >= 0))
				matching.add(record);
		}

		int perPage = Integer.parseInt(query.getOrDefault("items_per_page", "20"));
		int page = Integer.parseInt(query.getOrDefault("page", "1"));
		String attributes = query.get("attributes");
		List<String> fields = attributes == null ? List.of() : Arrays.asList(attributes.split(","));

		List<Object> items = new ArrayList<>();
		for (int i = (page - 1) * perPage; i < Math.min(page * perPage, matching.size()); i++) {
			Map<String, Object> record = matching.get(i);
			Map<String, Object> item = new LinkedHashMap<>();
			for (Map.Entry<String, Object> entry : record.entrySet()) {
				String key = entry.getKey();
				if (fields.contains("all") || key.equals("id") || key.equals("displayed_as") || fields.contains(key))
					item.put(key, entry.getValue());
			}
			items.add(item);
		}

		Map<String, Object> result = new LinkedHashMap<>();
		result.put("$next", page * perPage < matching.size() ? pageLink(name, page + 1, perPage, query) : null);
		result.put("$items", items);
		return result;
	}

	// The path and query of another page, relative to the API base.
	private static String pageLink(String name, int page, int perPage, Map<String, String> query) {
		StringBuilder link = new StringBuilder("/" + name + "?page=" + page + "&items_per_page=" + perPage);
		for (String key : List.of("attributes", "updated_or_created_since")) {
			if (query.containsKey(key))
				link.append('&').append(key).append('=')
					.append(URLEncoder.encode(query.get(key), StandardCharsets.UTF_8));
		}
		return link.toString();
	}

	// The date-time part of an ISO text, without zone or fraction.
	private static String head(String dateTime) {
		return dateTime.length() > 19 ? dateTime.substring(0, 19) : dateTime;
	}

	private static String now() {
		return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new LinkedHashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw == null)
			return query;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(
					URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return query;
	}

	private static Map<String, Object> find(List<Map<String, Object>> records, String id) {
		for (Map<String, Object> record : records) {
			if (id.equals(record.get("id")))
				return record;
		}
		return null;
	}

	// The collection's first letter and a number never handed out before, not in use anywhere.
	private String newId(String name) {
		String id;
		boolean taken;
		do {
			id = name.charAt(0) + String.valueOf(++lastId);
			taken = false;
			for (List<Map<String, Object>> records : collections.values())
				taken |= find(records, id) != null;
		} while (taken);
		return id;
	}

	private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
		Map<String, Object> error = new LinkedHashMap<>();
		error.put("code", code);
		error.put("message", message);
		respond(exchange, status, error);
	}

	private static void respond(HttpExchange exchange, int status, Object body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (JsonGenerator generator = JSON.createGenerator(bytes)) {
			write(generator, body);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.size());
		try (OutputStream out = exchange.getResponseBody()) {
			bytes.writeTo(out);
		}
	}

	// Reads one JSON value into LinkedHashMap, ArrayList and String (scalars keep their text).
	private static Object read(InputStream in) throws IOException {
		try (JsonParser parser = JSON.createParser(in)) {
			parser.nextToken();
			return read(parser);
		}
	}

	private static Object read(JsonParser parser) throws IOException {
		switch (parser.currentToken()) {
			case START_OBJECT:
				Map<String, Object> map = new LinkedHashMap<>();
				while (parser.nextToken() == JsonToken.FIELD_NAME) {
					String key = parser.currentName();
					parser.nextToken();
					map.put(key, read(parser));
				}
				return map;
			case START_ARRAY:
				List<Object> list = new ArrayList<>();
				while (parser.nextToken() != JsonToken.END_ARRAY)
					list.add(read(parser));
				return list;
			case VALUE_NULL:
				return null;
			default:
				return parser.getText();
		}
	}

	private static void write(JsonGenerator generator, Object value) throws IOException {
		if (value instanceof Map) {
			generator.writeStartObject();
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
				generator.writeFieldName(entry.getKey());
				write(generator, entry.getValue());
			}
			generator.writeEndObject();
		} else if (value instanceof List) {
			generator.writeStartArray();
			for (Object element : (List<Object>) value)
				write(generator, element);
			generator.writeEndArray();
		} else if (value == null) {
			generator.writeNull();
		} else {
			generator.writeString((String) value);
		}
	}
}
