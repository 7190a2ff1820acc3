package org.springframework.social.openid.api.impl;

import org.springframework.social.openid.api.OpenId;

/**
 * <P>
 * Clients to get the User's identity that was verified by the OpenID provider.
 * </P>
 * 
 */
public class OpenIdTemplate implements OpenId {
	private final String verifiedOpenId;

	public OpenIdTemplate(String verifiedOpenId) {
		this.verifiedOpenId = verifiedOpenId;
	}

	/**
	 * Authorized only when a verified identifier was given; a null identifier makes this false.
	 */
	public boolean isAuthorized() {
		return this.verifiedOpenId != null;
	}

    @Override
    public String getVerifiedOpenId() {
        return verifiedOpenId;
    }
}
