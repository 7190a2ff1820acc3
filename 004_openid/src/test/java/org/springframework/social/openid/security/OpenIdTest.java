/*
 * Checks that the OpenId provider gives an API that is authorized only when built with an id, and
 * that the filter treats a request as a rejection only when it lacks both OpenId parameters.
 */
package org.springframework.social.openid.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.social.openid.api.OpenId;
import org.springframework.social.openid.connect.OpenIdServiceProvider;

public class OpenIdTest {

	@Test
	public void providerGivesTemplateAuthorizedOnlyWithAnId() {
		OpenId api = new OpenIdServiceProvider().getApi("https://id.example/alice");
		assertEquals("https://id.example/alice", api.getVerifiedOpenId());
		assertTrue(api.isAuthorized());

		// A null id gives no verified id and no authorization.
		OpenId none = new OpenIdServiceProvider().getApi(null);
		assertNull(none.getVerifiedOpenId());
		assertFalse(none.isAuthorized());
	}

	@Test
	public void filterRejectsOnlyRequestsWithoutOpenIdParameters() {
		OpenIdSocialAuthenticationFilter filter = new OpenIdSocialAuthenticationFilter(null, null, null, null);
		// Either openid_identifier or openid.identity counts as an OpenId answer; a request with
		// any other parameter, such as error, is a rejection.
		assertFalse(filter.detectRejection(request("openid_identifier")));
		assertFalse(filter.detectRejection(request("openid.identity")));
		assertTrue(filter.detectRejection(request("error")));
	}

	private static MockHttpServletRequest request(String parameter) {
		// A request with the one named parameter set to "x".
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter(parameter, "x");
		return request;
	}
}
