package JalraNia;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * One request sent by a {@link SecureConnection}.
 */
class ConnectionRequest {

	// Null for the connection's last URL.
	final String url;
	// Null for GET, or POST when the connection has post data.
	final String method;
	final String authorization;
	// The read buffer size.
	final int packetSize;

	ConnectionRequest(String url) {
		this.url = url;
		this.method = null;
		this.authorization = null;
		// A default read buffer of 8192 bytes.
		this.packetSize = 8192;
	}

	ConnectionRequest(
		int packetSize,
		String requestType,
		String userName,
		String password
	) {
		this.url = null;
		this.method = requestType;
		// HTTP Basic credentials: user name and password joined by ":" in UTF-8, then Base64
		// encoded.
		this.authorization = "Basic " + Base64.getEncoder().encodeToString(
			(userName + ":" + password).getBytes(StandardCharsets.UTF_8));
		this.packetSize = packetSize;
	}
}
