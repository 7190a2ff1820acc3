/*
 * Builds a Spring Social OAuth2 authentication service typed to WechatMp by wrapping the given key
 * and secret in a new WechatMpConnectionFactory that the superclass keeps.
 */
package org.springframework.social.wechat.security;

import org.springframework.social.security.provider.OAuth2AuthenticationService;
import org.springframework.social.wechat.api.WechatMp;
import org.springframework.social.wechat.connect.WechatMpConnectionFactory;

/**
 * An {@link OAuth2AuthenticationService} implementation for Wechat's OAuth 2 API
 *
 */
public class WechatMpAuthenticationService extends OAuth2AuthenticationService<WechatMp> {

    /**
     * Both arguments pass unchanged to the connection factory, with no checks here.
     */
    public WechatMpAuthenticationService(String apiKey, String appSecret) {
        super(new WechatMpConnectionFactory(apiKey, appSecret));
    }
}
