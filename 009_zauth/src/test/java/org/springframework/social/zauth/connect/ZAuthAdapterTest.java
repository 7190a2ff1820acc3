/*
 * Tests ZAuthAdapter against a fake ZAuth API whose current login is fixed, or whose call throws
 * when the login is null. It checks the connection test, the values copied into a connection and
 * the profile username.
 */
package org.springframework.social.zauth.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.social.ApiException;
import org.springframework.social.connect.ConnectionValues;
import org.springframework.social.zauth.api.ZAuth;

public class ZAuthAdapterTest {

	private final ZAuthAdapter adapter = new ZAuthAdapter();

	/**
	 * A null login makes getCurrentLogin throw ApiException, the way a failing service would.
	 */
	private static ZAuth api(final String login) {
		return new ZAuth() {
			public String getCurrentLogin() {
				if (login == null) {
					throw new ApiException("zauth", "down");
				}
				return login;
			}

			public String getAccessToken() {
				return "token";
			}
		};
	}

	@Test
	public void testIsFalseOnlyWhenTheApiFails() {
		// The adapter's test is true while the API answers and false once getCurrentLogin throws.
		assertTrue(adapter.test(api("bob")));
		assertFalse(adapter.test(api(null)));
	}

	@Test
	public void loginIsIdNameAndUsername() {
		// Keeps only the provider user id and display name, joined by "/" in toString for one
		// comparison.
		ConnectionValues values = new ConnectionValues() {
			String id, name;
			public void setProviderUserId(String providerUserId) { id = providerUserId; }
			public void setDisplayName(String displayName) { name = displayName; }
			public void setProfileUrl(String profileUrl) { }
			public void setImageUrl(String imageUrl) { }
			@Override public String toString() { return id + "/" + name; }
		};
		adapter.setConnectionValues(api("bob"), values);
		// Both the provider user id and the display name come from the login.
		assertEquals("bob/bob", values.toString());
		assertEquals("bob", adapter.fetchUserProfile(api("bob")).getUsername());
		// Nothing is asserted here; the call only has to return without throwing.
		adapter.updateStatus(api("bob"), "hi");
	}
}
