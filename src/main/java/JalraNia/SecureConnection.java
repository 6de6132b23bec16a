/*
 * Sends one HTTP/1.0 request per send call over a new TCP socket, wrapped in TLS with host-name
 * checking for https URLs. It writes the request head and any POST body, then reads the status
 * line, headers and body, reporting each step to the listener. The connection is closed each time.
 * State carries over between calls: lastUrl is reused when a request has no URL, lastBody holds
 * the latest body for exchange, and socket holds the latest TLS socket. The listener hears
 * onConnected, then onData chunks and onComplete, and finally onFinished, whether the request
 * succeeded or threw.
 */
package JalraNia;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A plain HTTP(S) client: each request is HTTP/1.0, so the body comes unchunked, with
 * "Connection: close" on a socket of its own, and the listener hears of each step.
 * <br>Redirects are not followed. The redirect, cache, auto-reconnect, proxy and idle timeout
 * settings have no use for a one-shot request, so their setters keep nothing.
 */
class SecureConnection {

	// Set by the wrapper while it configures the connection.
	boolean initializing = false;

	private ConnectionListener listener;
	/**
	 * Starts empty, so a request without a method goes out as GET; any non-empty array makes it a
	 * POST with a Content-Length.
	 */
	private byte[] postData = new byte[] {};
	/**
	 * Passed to setSoTimeout, where 0 means reads block without a limit; it does not bound the
	 * connect itself.
	 */
	private int timeout = 0;
	/**
	 * Counts extra attempts, so 0 means one attempt and 2 means up to three.
	 */
	private int maxRetries = 0;

	private String lastUrl = null;
	/**
	 * Set by readResponse before onComplete and read by exchange; it stays null until a response
	 * has been read.
	 */
	private byte[] lastBody = null;
	/**
	 * Cleared at the start of each send, so it stays null for plain http and for a connect that
	 * fails.
	 */
	private SSLSocket socket = null;

	// The installer has no use in this client.
	SecureConnection(ConnectionListener listener, Object installer) {
		this.listener = listener;
	}

	void setFollowRedirects(boolean followRedirects) {
	}

	void setPostData(byte[] postData) {
		// Only the reference is kept, and the array is sent with every later POST until it is
		// replaced.
		this.postData = postData;
	}

	void setUseCache(boolean useCache) {
	}

	void setAutoReconnect(boolean autoReconnect) {
	}

	void setProxyPort(int proxyPort) {
	}

	void setProxyHost(String proxyHost) {
	}

	void setProxyType(int proxyType) {
	}

	// The socket read timeout in milliseconds, 0 waits for ever.
	void setTimeout(int milliSeconds) throws ConnectionException {
		if (milliSeconds < 0)
			throw new ConnectionException("Negative timeout: " + milliSeconds);
		this.timeout = milliSeconds;
	}

	// Further attempts when the socket can't connect.
	void setMaxRetries(int maxRetries) {
		// No range check: any value of 0 or below gives a single attempt, since attempt 0 already
		// reaches the limit.
		this.maxRetries = maxRetries;
	}

	void setIdleTimeout(int idleTimeout) {
	}

	SSLSocket getSocket() {
		return socket;
	}

	String exchange(String url) throws ConnectionException {
		send(new ConnectionRequest(url));
		// Decodes the body as UTF-8; an error from send propagates, so lastBody is never read from
		// a failed request.
		return new String(lastBody, StandardCharsets.UTF_8);
	}

	void send(ConnectionRequest request) throws ConnectionException {
		// A request without a URL repeats the last URL that parsed.
		String spec = request.url != null ? request.url : lastUrl;
		try {
			URL url;
			try {
				url = new URL(spec);
			} catch (MalformedURLException e) {
				throw new ConnectionException("Bad URL: " + spec, e);
			}
			// Updated only once the URL parses, so a malformed URL leaves the remembered one in
			// place.
			lastUrl = spec;
			boolean https = url.getProtocol().equalsIgnoreCase("https");
			String host = url.getHost();
			// With no explicit port, getDefaultPort gives 443 for https and 80 for http.
			int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();

			socket = null;
			Socket plain = connect(host, port);
			try {
				Socket s = plain;
				if (https) {
					// TLS is layered over the already connected socket, so the connect retries and
					// the read timeout apply to it as well.
					socket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
						.createSocket(plain, host, port, true);
					SSLParameters params = socket.getSSLParameters();
					// Makes the handshake check the server certificate against the host name of
					// the URL.
					params.setEndpointIdentificationAlgorithm("HTTPS");
					socket.setSSLParameters(params);
					s = socket;
				}
				listener.onConnected(port, host);
				writeRequest(s.getOutputStream(), request, url);
				// The buffer matters because readLine pulls one byte at a time.
				readResponse(new BufferedInputStream(s.getInputStream()), request, spec);
			} finally {
				// Runs on success and on failure, so the TCP connection is released even if
				// writing or reading throws.
				plain.close();
			}
		} catch (IOException e) {
			throw new ConnectionException("Request to " + spec + " failed: " + e.getMessage(), e);
		} finally {
			listener.onFinished();
		}
	}

	private Socket connect(String host, int port) throws ConnectionException {
		// A new Socket is used for every attempt, and there is no delay between attempts.
		for (int attempt = 0; ; attempt++) {
			Socket s = new Socket();
			try {
				s.connect(new InetSocketAddress(host, port));
				s.setSoTimeout(timeout);
				return s;
			} catch (IOException e) {
				try {
					s.close();
				} catch (IOException ignored) {
				}
				// Once the attempts are used up, for example after three failures with maxRetries
				// 2, the listener hears onFailure before the exception.
				if (attempt >= maxRetries) {
					listener.onFailure(port, host);
					throw new ConnectionException("Cannot connect to " + host + ":" + port, e);
				}
			}
		}
	}

	private void writeRequest(
		OutputStream out,
		ConnectionRequest request,
		URL url
	) throws IOException {
		// An explicit method always wins. With 3 bytes of postData and no method, the request
		// becomes POST with Content-Length: 3.
		String method = request.method != null ? request.method : postData.length > 0 ? "POST" : "GET";
		// getFile keeps any query string; an empty path becomes "/".
		String path = url.getFile().isEmpty() ? "/" : url.getFile();
		StringBuilder head = new StringBuilder();
		head.append(method).append(' ').append(path).append(" HTTP/1.0\r\n");
		head.append("Host: ").append(url.getHost());
		if (url.getPort() != -1)
			head.append(':').append(url.getPort());
		head.append("\r\n");
		if (request.authorization != null)
			head.append("Authorization: ").append(request.authorization).append("\r\n");
		// Only POST sends a body, so an explicit other method never sends postData.
		boolean post = method.equals("POST");
		if (post)
			head.append("Content-Length: ").append(postData.length).append("\r\n");
		head.append("Connection: close\r\n\r\n");
		// ISO-8859-1 writes each character of the head as one byte.
		out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
		if (post)
			out.write(postData);
		out.flush();
	}

	private void readResponse(
		InputStream in,
		ConnectionRequest request,
		String url
	) throws IOException, ConnectionException {
		String statusLine = readLine(in);
		// At most three parts, so "HTTP/1.1 404 Not Found" gives "HTTP/1.1", "404" and "Not
		// Found".
		String[] parts = statusLine.split(" ", 3);
		if (parts.length < 2 || !parts[0].startsWith("HTTP/"))
			throw new ConnectionException("No HTTP response from " + url + ": " + statusLine);
		int status = Integer.parseInt(parts[1]);

		StringBuilder headers = new StringBuilder();
		// Stays -1 without a Content-Length header; if the header repeats, the last one counts.
		long contentLength = -1;
		// Headers end at the blank line; because readLine also returns empty at end of stream, a
		// stream that closes early ends the loop too.
		for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
			headers.append(line).append("\r\n");
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length"))
				contentLength = Long.parseLong(line.substring(colon + 1).trim());
		}
		// Error statuses are only reported: the body is still read and send returns normally.
		if (status >= 400)
			listener.onError(url, status, statusLine);

		// The body ends at Content-Length, else where the server closes the stream.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[request.packetSize];
		long remaining = contentLength >= 0 ? contentLength : Long.MAX_VALUE;
		int n;
		while (remaining > 0
			&& (n = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1)
		{
			// Each chunk reaches the listener as its own copy; the flag tells whether the total
			// length is known.
			listener.onData(Arrays.copyOf(buffer, n), contentLength >= 0);
			body.write(buffer, 0, n);
			remaining -= n;
		}
		lastBody = body.toByteArray();
		listener.onComplete(lastBody.length, headers.toString());
	}

	// A line without its CR LF; empty at the end of the stream.
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		// LF ends the line and every CR is dropped wherever it appears; ISO-8859-1 maps each byte
		// to one character.
		while ((b = in.read()) != -1 && b != '\n')
			if (b != '\r')
				line.write(b);
		return line.toString(StandardCharsets.ISO_8859_1);
	}
}
