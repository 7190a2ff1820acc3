/*
 * Checks two core helpers: DBQueryData builds an SQL statement with placeholders and keeps the
 * bound values in order, and LinkedList.nextOf walks round the list and skips removed items.
 */
package monopoly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import core.collections.LinkedList;
import core.db.DBQueryData;

import java.util.Arrays;

import org.junit.Test;

public class CoreRulesTest {

	@Test
	public void queryDataBindsEachValueInOrder() {
		DBQueryData query = new DBQueryData();
		// Each addData is expected to render as "name = ?", with consecutive ones joined by ", ",
		// while its value goes to the value list instead of the text.
		DBQueryData data = query.addArgument("UPDATE").addArgument("user").addArgument("SET").addData("energy", 3)
				.addData("password", "it's").addArgument("WHERE").addData("uid", 7).getData();
		// Clearing and reusing the builder after getData must not change the data already taken.
		query.clear().addArgument("DELETE");
		assertEquals("UPDATE user SET energy = ?, password = ? WHERE uid = ?", data.getStatement());
		// The quote in "it's" stays a bound value and never reaches the statement text.
		assertEquals(Arrays.asList(3, "it's", 7), data.getValues());
	}

	@Test
	public void nextOfGoesRoundTheList() {
		LinkedList<String> list = new LinkedList<String>();
		list.add("a");
		list.add("b");
		list.add("c");
		// After the last item "c", nextOf wraps to "a"; once "b" is removed, "a" is followed by
		// "c", and asking for the removed item gives null.
		assertEquals("b", list.nextOf("a"));
		assertEquals("a", list.nextOf("c"));
		list.remove("b");
		assertEquals("c", list.nextOf("a"));
		assertNull(list.nextOf("b"));
	}
}
