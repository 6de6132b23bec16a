/*
 * Tests SslConnectionWrapper against a real HTTP server on a loopback port, with one handler that
 * answers at once, one that answers 404 and one that stalls. Each handler passes through reply,
 * which appends the method, URI and Authorization header to the shared list seen. The tests then
 * compare that list and the listener's recorded events with the expected order.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

class SslConnectionWrapperTest {

	static HttpServer server;
	static String base;
	// "METHOD path authorization" of each request the server saw
	static final List<String> seen = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A pool runs each exchange on its own thread, so the sleeping /stall handler does not
		// hold up other requests.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/path", x -> reply(x, 200, "hello"));
		server.createContext("/missing", x -> reply(x, 404, "no"));
		server.createContext("/stall", x -> {
			try {
				// The 2000 ms sleep is far longer than the 200 ms socket timeout set later, so the
				// client's read times out first.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			reply(x, 200, "late");
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	static void reply(HttpExchange x, int status, String body) throws java.io.IOException {
		// Handlers run on pool threads, so writes to seen are synchronized on the list itself.
		synchronized (seen) {
			seen.add(x.getRequestMethod() + " " + x.getRequestURI() + " "
				+ x.getRequestHeaders().getFirst("Authorization"));
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// a 200 goes without a length, which an HTTP/1.1 answer would send chunked
		x.sendResponseHeaders(status, (status == 200) ? 0 : bytes.length);
		x.getResponseBody().write(bytes);
		x.close();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	/**
	 * Records one string per callback in call order, and both stream callbacks record nothing.
	 */
	static class Recorder implements ConnectionEventListener {
		final List<String> events = new ArrayList<>();
		public void onConnected(int port, String addr) { events.add("connected"); }
		public void onError(String url, int status, String line) { events.add("error " + url + " " + status + " " + line); }
		public void onData(byte[] data, boolean byLength) { events.add("data"); }
		public void onComplete(int length, String headers) { events.add("complete"); }
		public void onFailure(int port, String addr) { events.add("failure " + addr + ":" + port); }
		public void onFinished() { events.add("finished"); }
		public void onStreamRequest(byte[] b, String s1, String s2, String s3, boolean[] ret) { }
		public void onDataStream(String s) { }
	}

	@Test
	void exchangeReturnsBodyWithEventsInOrder() {
		Recorder recorder = new Recorder();
		SslConnectionWrapper wrapper = new SslConnectionWrapper(recorder);
		assertEquals("hello", wrapper.exchange(base + "/path"));
		assertEquals(List.of("connected", "data", "complete", "finished"), recorder.events);
		// After an exchange completes, the wrapper no longer exposes a socket.
		assertNull(wrapper.getSocket());
	}

	@Test
	void sendLineAndSendRequestWithoutListener() {
		synchronized (seen) {
			// seen is shared by every request the server answers, so it is emptied before this
			// test counts entries.
			seen.clear();
		}
		// No listener: the callbacks are dropped.
		SslConnectionWrapper wrapper = new SslConnectionWrapper();
		wrapper.sendLine(base + "/path?a=1");
		// The expected DELETE entry shows that sendRequest reuses the URL from the last sendLine,
		// and the header holds Basic credentials for u and p.
		wrapper.sendRequest(16, "DELETE", "u", "p");
		// The GET carried no Authorization header, so getFirst returned null and the entry ends in
		// "null".
		assertEquals(List.of("GET /path?a=1 null", "DELETE /path?a=1 Basic dTpw"), seen);
	}

	@Test
	void errorsReachTheListenerOrThrow() throws Exception {
		Recorder recorder = new Recorder();
		SslConnectionWrapper wrapper = new SslConnectionWrapper(recorder);
		String missing = base + "/missing";
		// A 404 still returns its body, and the listener gets onError with the URL, the status and
		// the status line.
		assertEquals("no", wrapper.exchange(missing));
		assertTrue(recorder.events.contains("error " + missing + " 404 HTTP/1.1 404 Not Found"));

		int closed;
		// Binding and then closing a socket frees a port with nothing listening on it, so the
		// connect is refused.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			closed = s.getLocalPort();
		}
		recorder.events.clear();
		assertThrows(ConnectionRuntimeException.class,
			() -> wrapper.exchange("http://127.0.0.1:" + closed + "/"));
		// A refused connect reports failure and finished but never connected.
		assertEquals(List.of("failure 127.0.0.1:" + closed, "finished"), recorder.events);

		wrapper.setSocketTimeout(200);
		assertThrows(ConnectionRuntimeException.class, () -> wrapper.exchange(base + "/stall"));
		// A negative timeout is rejected with the wrapper's runtime exception.
		assertThrows(ConnectionRuntimeException.class, () -> wrapper.setSocketTimeout(-1));
	}
}
