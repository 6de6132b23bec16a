import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * Example: runs one SQL statement through the driver and prints the rows or the update count.
 * <br>Arguments: the connection URL, the SQL, then a value for each "?" of the SQL.
 */
public class RunSql {

	public static void main(String[] args) throws Exception {
		try (Connection conn = DriverManager.getConnection(args[0]);
				PreparedStatement stmt = conn.prepareStatement(args[1])) {
			// Parameters are 1-based, so args[2] binds the first "?"; every value is bound as a
			// string.
			for (int i = 2; i < args.length; i++)
				stmt.setString(i - 1, args[i]);
			// execute() is false when the statement gives an update count instead of rows.
			if (!stmt.execute()) {
				System.out.println(stmt.getUpdateCount() + " row(s) affected");
				return;
			}
			ResultSet rs = stmt.getResultSet();
			ResultSetMetaData md = rs.getMetaData();
			StringBuilder line = new StringBuilder();
			for (int i = 1; i <= md.getColumnCount(); i++)
				line.append(i > 1 ? "\t" : "").append(md.getColumnLabel(i));
			System.out.println(line);
			while (rs.next()) {
				line.setLength(0);
				for (int i = 1; i <= md.getColumnCount(); i++)
					line.append(i > 1 ? "\t" : "").append(rs.getString(i));
				System.out.println(line);
			}
		}
	}
}
