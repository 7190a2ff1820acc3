package org.springframework.social.openid.api;

import org.springframework.social.ApiBinding;

/**
 * <P>
 * OpenId Identity Service
 * </P>
 * 
 */
public interface OpenId extends ApiBinding {

    /**
     * Return claimed identifier that was verified by the OpenID provider.
     * 
     * @return the verified identity
     */
    String getVerifiedOpenId();
}
