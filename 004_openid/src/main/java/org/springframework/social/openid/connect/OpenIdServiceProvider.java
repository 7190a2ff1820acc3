package org.springframework.social.openid.connect;

import org.springframework.social.ServiceProvider;
import org.springframework.social.openid.api.OpenId;
import org.springframework.social.openid.api.impl.OpenIdTemplate;

/**
 * <P>
 * Service Provider for OpenId
 * </P>
 * 
 */
public class OpenIdServiceProvider implements ServiceProvider<OpenId> {


	public OpenIdServiceProvider() {
	}

	/**
     * Returns high-level API binding that allows apps to perform operation as provide Open Id .
     * 
     * @param verifiedOpenId verified open id identifier.
     * @return The OpenId template.
     */
	public OpenId getApi(String verifiedOpenId) {
		// Each call builds a new template around the given identifier; a null identifier yields a
		// template whose isAuthorized is false.
		return new OpenIdTemplate(verifiedOpenId);
	}

}
