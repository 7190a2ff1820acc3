/*
 * Declares the API that yields the current login and its access token.
 */
package org.springframework.social.zauth.api;

public interface ZAuth {

	public String getCurrentLogin();

	public String getAccessToken();
}
