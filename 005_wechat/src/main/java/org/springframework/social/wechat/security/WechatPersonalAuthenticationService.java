/*
 * Authentication service for personal WeChat sign-in, built on a personal connection factory made
 * from the app key and secret.
 */
package org.springframework.social.wechat.security;

import org.springframework.social.wechat.api.WechatPersonal;
import org.springframework.social.wechat.connect.WeChatPersonalConnectionFactory;

public class WechatPersonalAuthenticationService extends WechatAuthenticationService<WechatPersonal> {

    public WechatPersonalAuthenticationService(String apiKey, String appSecret) {
        // apiKey is passed on as the app id of the connection factory.
        super(new WeChatPersonalConnectionFactory(apiKey, appSecret));
    }

}
