package core.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import monopoly.data.UserData;

import org.apache.log4j.Logger;

/**
 * JDBC access to the MariaDB database named by the settings.
 */
public class DBManager {
	private static Logger log = Logger.getLogger(DBManager.class.getName());

	private String url;
	private String user;
	private String password;

	private Connection connect() throws SQLException {
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * Runs the given SQL as it is.
	 */
	public void insert(String query) {
		try (Connection connection = connect(); Statement statement = connection.createStatement()) {
			statement.execute(query);
		} catch (SQLException e) {
			log.error("query failed: " + query, e);
		}
	}

	/**
	 * Runs the statement with its values bound as parameters.
	 */
	public void insert(DBQueryData data) {
		try (Connection connection = connect();
				PreparedStatement statement = connection.prepareStatement(data.getStatement())) {
			for (int i = 0; i < data.getValues().size(); i++) {
				statement.setObject(i + 1, data.getValues().get(i));
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			log.error("query failed: " + data.getStatement(), e);
		}
	}

	/**
	 * The user row of this login, each column in the UserData field of its name; null when there is
	 * none.
	 */
	public UserData getUserData(String login) {
		try (Connection connection = connect();
				PreparedStatement statement = connection.prepareStatement("SELECT * FROM user WHERE login = ?")) {
			statement.setString(1, login);
			try (ResultSet row = statement.executeQuery()) {
				if (!row.next()) {
					return null;
				}
				UserData userData = new UserData();
				ResultSetMetaData columns = row.getMetaData();
				for (int i = 1; i <= columns.getColumnCount(); i++) {
					UserData.class.getField(columns.getColumnLabel(i)).set(userData, row.getObject(i));
				}
				return userData;
			}
		} catch (SQLException | ReflectiveOperationException e) {
			log.error("reading user " + login, e);
			return null;
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
