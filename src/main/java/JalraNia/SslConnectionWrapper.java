/*
 * Owns a SecureConnection set up in the constructor and offers send, exchange, timeout and socket
 * calls that rethrow ConnectionException as ConnectionRuntimeException. The connection reports
 * back through this object as its ConnectionListener, and each callback is passed on to the
 * optional ConnectionEventListener or dropped when none is set.
 */
package JalraNia;

import javax.net.ssl.SSLSocket;

/**
 * Simple SSL socket wrapper.
 * <br>This mostly delegates to a {@link SecureConnection} and an
 * optionally registered {@link ConnectionEventListener}, discarding callbacks
 * from the {@link SecureConnection} when no listener is registered.
 */
public class SslConnectionWrapper implements ConnectionListener {
	
	private SecureConnection connection = null;
	private ConnectionEventListener listener = null;
	
	public SslConnectionWrapper() {
		this(null);
	}
	
	public SslConnectionWrapper(ConnectionEventListener listener) {
		this(listener, null);
	}

	public SslConnectionWrapper(	
		ConnectionEventListener listener, 
		Object installer) 
	{
	this.listener = listener;
		try {
			// A null installer falls back to this wrapper.
			this.connection = new SecureConnection(
				this, 
				installer != null ? installer : this);
			// The settings below are applied while initializing is true; it is cleared after the
			// try block.
			connection.initializing = true;
			connection.setFollowRedirects(false);
			connection.setPostData(new byte[] {});			
			connection.setUseCache(false);
			connection.setAutoReconnect(true);
			// Proxy port 0, an empty proxy host, proxy type 0 and timeout 0 are the starting
			// values; setSocketTimeout can later replace the timeout.
			connection.setProxyPort(0);
			connection.setProxyHost("");
			
			connection.setProxyType(0);
			connection.setTimeout(0);
			
			connection.setMaxRetries(3);  // default retries
			connection.setIdleTimeout(60);
			
		} catch (ConnectionException ce) { 	}
	
		connection.initializing = false;
	}
	
//  *******************************************************************
//  *******************************************************************

	public void sendLine(
		String request
	) {
			try {
				// Wraps the text in a ConnectionRequest; failures surface unchecked, so callers
				// need no throws clause.
				connection.send(new ConnectionRequest(request));
			} catch (ConnectionException ce) {
				throw new ConnectionRuntimeException(ce);
			}
		}

	public void sendRequest(
		int packetSize, 
		String requestType,
		String userName,
		String password
	) {
		try {
			// The request is built from the packet size, request type and credentials in that
			// order.
			connection.send(
				new ConnectionRequest(
					packetSize,
					requestType,
					userName,
					password));
		} catch (ConnectionException ce) {
			throw new ConnectionRuntimeException(ce);
		}
	}
	
	public void setSocketTimeout(
		int milliSeconds
	) {
		try {
			// Replaces the timeout of 0 set at construction.
			connection.setTimeout(milliSeconds);
		}
		catch (ConnectionException e)
		{
			throw new ConnectionRuntimeException(e);
		}
	}
	
	public SSLSocket getSocket()
	{
		return connection.getSocket();
	}

	public String exchange(String request) {
	
		String result;
		try {
			result = connection.exchange(request);
		} catch (ConnectionException ce) {
			throw new ConnectionRuntimeException(ce);
		}

		return result;
	}
// *******************************************************************
// *******************************************************************
	
	// implement ConnectionListener, forwarding to the registered listener
	
    @Override
	public void onConnected(int port, String connectAddr) {
    	// Every callback below follows this pattern: forward when a listener is set, otherwise do
    	// nothing.
    	if (listener != null)
    		listener.onConnected(
    			port, 
    			connectAddr);
    }
    
    @Override
	public void onError(
    	String url,
		int statusCode,		
		String statusLine
	) {
	    if (listener != null)
	    	listener.onError(
	    		url,
				statusCode,
				statusLine);
    }

    @Override
	public void onData(
    	byte[] data, 
		boolean byContentLength)
    {
	    if (listener != null)
	    	listener.onData(
	    		data, 
	    		byContentLength);
	   }

    @Override
	public void onComplete(
    	int contentLength,
		String responseHeaders)
    {
	   if (listener != null)
	    	listener.onComplete(
	    		contentLength,  
	    		responseHeaders);
    }
  
    @Override
	public void onFailure(
		int port,
		String connectAddr
	) {
    	if (listener != null)
    		listener.onFailure(
    			port, 
    			connectAddr);
    }

    @Override
	public void onFinished() {
    	if (listener != null)
    		listener.onFinished();
    }

    @Override
	public void onStreamRequest(
		byte[] bytes,
		String str1,
		String str2,
		String str3, 
		boolean[] ret
	)
 {
	   // ret is passed as the same array reference, so anything the listener stores in it is
	   // visible to the caller.
	   if (listener != null)
	    	listener.onStreamRequest(
	    		bytes,
	    		str1,
	    		str2,
	    		str3,
	    		ret);
 }
  
    @Override
	public void onDataStream(String str) {
	   if (listener != null)
	    	listener.onDataStream(str);
 }
}
