package core.db;

import java.util.ArrayList;

/**
 * Builds one statement from words and column values: addArgument("UPDATE").addArgument("user")
 * .addArgument("SET").addData("a", 1).addData("b", 2).addArgument("WHERE").addData("uid", 3) gives
 * "UPDATE user SET a = ?, b = ? WHERE uid = ?" with the values 1, 2, 3 bound in that order.
 */
public class DBQueryData {

	private StringBuilder statement = new StringBuilder();
	private ArrayList<Object> values = new ArrayList<Object>();
	private boolean lastWasData = false;

	public DBQueryData clear() {
		statement.setLength(0);
		values = new ArrayList<Object>();
		lastWasData = false;
		return this;
	}

	public DBQueryData addArgument(String word) {
		append(word);
		lastWasData = false;
		return this;
	}

	public DBQueryData addData(String column, Object value) {
		if (lastWasData) {
			statement.append(',');
		}
		append(column + " = ?");
		values.add(value);
		lastWasData = true;
		return this;
	}

	private void append(String text) {
		if (statement.length() > 0) {
			statement.append(' ');
		}
		statement.append(text);
	}

	/**
	 * A copy of the statement and its values, which the next clear leaves as they are.
	 */
	public DBQueryData getData() {
		DBQueryData data = new DBQueryData();
		data.statement.append(statement);
		data.values = values;
		return data;
	}

	public String getStatement() {
		return statement.toString();
	}

	public ArrayList<Object> getValues() {
		return values;
	}
}
