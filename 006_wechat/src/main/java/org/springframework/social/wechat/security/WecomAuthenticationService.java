package org.springframework.social.wechat.security;

import org.springframework.social.security.provider.OAuth2AuthenticationService;
import org.springframework.social.wechat.api.Wecom;
import org.springframework.social.wechat.connect.WecomConnectionFactory;

public class WecomAuthenticationService extends OAuth2AuthenticationService<Wecom> {

    /**
     * Instantiates a new wecom authentication service.
     *
     * @param apiKey    the api key
     * @param agentId   the agent id
     * @param appSecret the app secret
     */
    public WecomAuthenticationService(String apiKey, String agentId, String appSecret) {
        // The three-argument factory constructor passes no state-check flag, unlike the
        // auto-configured factory.
        super(new WecomConnectionFactory(apiKey, agentId, appSecret));
    }
}
