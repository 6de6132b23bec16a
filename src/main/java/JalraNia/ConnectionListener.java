package JalraNia;

/**
 * Callbacks of a {@link SecureConnection} request.
 */
public interface ConnectionListener {

	// The socket is connected.
	void onConnected(int port, String connectAddr);

	// The response has a status of 400 and up.
	void onError(String url, int statusCode, String statusLine);

	// A part of the response body; byContentLength is true when the body length was given.
	void onData(byte[] data, boolean byContentLength);

	// The response is read: the body length and the header lines.
	void onComplete(int contentLength, String responseHeaders);

	// The socket could not be connected.
	void onFailure(int port, String connectAddr);

	// The request is over, whatever its outcome.
	void onFinished();

	/**
	 * ret is an array so the listener can hand a boolean back to the caller.
	 */
	void onStreamRequest(byte[] bytes, String str1, String str2, String str3, boolean[] ret);

	/**
	 * Gets one piece of text per call.
	 */
	void onDataStream(String str);
}
