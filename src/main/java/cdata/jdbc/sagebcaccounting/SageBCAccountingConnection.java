/*
 * Implements a JDBC Connection over one fixed ConnectionSettings object. It starts closed, becomes
 * usable only after initialize, and hands those same settings to every statement it makes.
 * createStatement and prepareStatement both build a SageBCAccountingStatement and differ only in
 * whether the SQL is given up front. Auto-commit is the only mode: commit, rollback and turning
 * auto-commit off all throw. The remaining methods throw SQLFeatureNotSupportedException, or
 * SQLClientInfoException for the client-info setters.
 */
package cdata.jdbc.sagebcaccounting;

import JalraNia.ConnectionInitializer;
import JalraNia.ConnectionSettings;
import JalraNia.SageBCAccountingStatement;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A connection to Sage Business Cloud Accounting, made by the driver from its merged settings.
 * <br>Every statement runs on its own (auto-commit only).
 */
public class SageBCAccountingConnection implements Connection, ConnectionInitializer {
	/**
	 * Passed by reference to every statement made here; getSettings returns this same object,
	 * which is how the driver tests read the merged properties.
	 */
	private final ConnectionSettings settings;
	/**
	 * True from construction until initialize runs, so a connection that is built but never
	 * initialized rejects statements; close sets it again.
	 */
	private boolean closed = true;

	public SageBCAccountingConnection(ConnectionSettings settings) {
		this.settings = settings;
	}

	/**
	 * Only opens the connection; the driver and info arguments are not read. It must run before
	 * createStatement or prepareStatement, or checkOpen throws.
	 */
	@Override
	public void initialize(Driver driver, Properties info) throws SQLException {
		closed = false;
	}

	// The settings were made from the connection string already.
	@Override
	public void setConnectionString(String url) {
	}

	public ConnectionSettings getSettings() {
		return settings;
	}

	/**
	 * Both statement factories call this guard. It throws a plain SQLException with a fixed
	 * message, so a closed connection is told apart from an unsupported call.
	 */
	private void checkOpen() throws SQLException {
		if (closed)
			throw new SQLException("The connection is closed.");
	}

	@Override
	public Statement createStatement() throws SQLException {
		checkOpen();
		// Null takes the place of SQL text; the text arrives later through the execute call, as
		// the statement tests do with executeQuery and executeUpdate.
		return new SageBCAccountingStatement(settings, null);
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		checkOpen();
		// The SQL is handed over now, so values can be bound by index with setString before
		// execution.
		return new SageBCAccountingStatement(settings, sql);
	}

	/**
	 * Only sets the flag; statements already created keep their settings reference and are not
	 * touched here.
	 */
	@Override
	public void close() throws SQLException {
		closed = true;
	}

	@Override
	public boolean isClosed() throws SQLException {
		return closed;
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		return true;
	}

	/**
	 * True is a no-op and false throws, since no transaction can be opened.
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		if (!autoCommit)
			throw new SQLFeatureNotSupportedException("Transactions are not supported.");
	}

	/**
	 * With auto-commit permanent this always throws, unlike the SQL statement COMMIT, which the
	 * statement tests run through executeUpdate and which returns 0.
	 */
	@Override
	public void commit() throws SQLException {
		throw new SQLException("The connection is in auto-commit mode.");
	}

	/**
	 * Throws for the same reason as commit; the Savepoint overload below throws
	 * SQLFeatureNotSupportedException instead.
	 */
	@Override
	public void rollback() throws SQLException {
		throw new SQLException("The connection is in auto-commit mode.");
	}

	// Not supported by this driver.

	@Override
	public boolean isValid(int timeout) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * From here down, each method is a one-line refusal, so supporting a feature means replacing
	 * its throw.
	 */
	@Override
	public int getTransactionIsolation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean isReadOnly() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public SQLWarning getWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void clearWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * unwrap and isWrapperFor throw rather than answer false, so code that probes for an interface
	 * through them gets an exception.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public CallableStatement prepareCall(String sql) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public String nativeSQL(String sql) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getMetaData throws, so a tool that reads DatabaseMetaData before it queries fails on this
	 * connection.
	 */
	@Override
	public DatabaseMetaData getMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setReadOnly(boolean readOnly) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setCatalog(String catalog) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public String getCatalog() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setTransactionIsolation(int level) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setHoldability(int holdability) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Savepoint setSavepoint() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Savepoint setSavepoint(String name) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void rollback(Savepoint savepoint) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Clob createClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Blob createBlob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public NClob createNClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public SQLXML createSQLXML() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The client-info setters throw SQLClientInfoException, the only checked type their signatures
	 * allow; the getters use SQLFeatureNotSupportedException.
	 */
	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException { throw new SQLClientInfoException(); }
	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException { throw new SQLClientInfoException(); }
	@Override
	public String getClientInfo(String name) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Properties getClientInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setSchema(String schema) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public String getSchema() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * abort and the network-timeout methods throw too, so no timeout or cancel can be set through
	 * them.
	 */
	@Override
	public void abort(Executor executor) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getNetworkTimeout() throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
