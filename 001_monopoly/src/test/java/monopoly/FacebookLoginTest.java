/*
 * Logs in through packet 2 with a Facebook id and a token, against the local Graph server that
 * rereads its token file on each request. A token of another id is refused; a matching token
 * registers the user, and a later token for the same id is accepted and stored.
 */
package monopoly;

import static monopoly.TestServer.row;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import monopoly.TestServer.Client;

import org.junit.Test;

/**
 * Needs the Graph stand-in of stubs/facebook running (test.sh starts it).
 */
public class FacebookLoginTest {

	@Test
	public void tokenOfTheLoginRegistersOrUpdatesTheUserAndAnotherIdIsRefused() throws Exception {
		// The time-based id makes each run's tokens and user row new.
		String id = "fb" + System.nanoTime();
		// Three lines are appended: one token for a different Facebook id, and two tokens for this
		// id under the name "Fay Book".
		Files.write(Paths.get("../stubs/facebook/work/tokens.txt"), Arrays.asList(
				"other-" + id + " someone-else Some One", "first-" + id + " " + id + " Fay Book", "second-" + id + " " + id + " Fay Book"),
				StandardCharsets.UTF_8, StandardOpenOption.APPEND);
		try (Client client = new Client()) {
			client.send(2, id, "other-" + id);
			// In answer packet 10 the second value is 1 when the token belongs to another id.
			assertEquals(1, client.expect(10).get(1));
			client.send(2, id, "first-" + id);
			List<Object> answer = client.expect(10);
			// A good token answers uid and 0, and the user data that follows starts with that uid
			// and the name from the Graph server.
			assertEquals(Arrays.asList(row(id).uid, 0), answer);
			assertEquals(Arrays.asList(row(id).uid, "Fay Book"), client.expect(11).subList(0, 2));
		}
		try (Client client = new Client()) {
			client.send(2, id, "second-" + id);
			// A second token for the same id is accepted, and the row's password column now holds
			// that token.
			assertEquals(0, client.expect(10).get(1));
			assertEquals("second-" + id, row(id).password);
		}
	}
}
