/*
 * Adapts a ZAuth API to Spring Social's connection framework, using the current login as the
 * provider user id, the display name and the profile username.
 */
package org.springframework.social.zauth.connect;

import org.springframework.social.ApiException;
import org.springframework.social.connect.ApiAdapter;
import org.springframework.social.connect.ConnectionValues;
import org.springframework.social.connect.UserProfile;
import org.springframework.social.connect.UserProfileBuilder;
import org.springframework.social.zauth.api.ZAuth;

public class ZAuthAdapter implements ApiAdapter<ZAuth> {

	@Override
	public boolean test(ZAuth api) {
		// The connection counts as valid only when fetching the current login throws no
		// ApiException; other runtime exceptions propagate.
		try {
			api.getCurrentLogin();
			return true;
		} catch (ApiException e) {
			return false;
		}
	}

	@Override
	public void setConnectionValues(ZAuth api, ConnectionValues values) {
		values.setProviderUserId(api.getCurrentLogin());
		values.setDisplayName(api.getCurrentLogin());
	}

	@Override
	public UserProfile fetchUserProfile(ZAuth api) {
		// Only the username is set, so the other profile fields stay unset.
		return new UserProfileBuilder().setUsername(api.getCurrentLogin()).build();
	}

	@Override
	public void updateStatus(ZAuth api, String message) {
		// NOOP
	}

}
