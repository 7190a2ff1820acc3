/*
 * Service provider for personal WeChat accounts that runs OAuth2 with the app credentials and then
 * binds an API instance to each access token.
 */
package org.springframework.social.wechat.connect;

import org.springframework.social.wechat.api.WechatPersonal;
import org.springframework.social.wechat.api.impl.WechatUserTemplate;

public class WeChatPersonalServiceProvider extends WechatServiceProvider<WechatPersonal> {

    public WeChatPersonalServiceProvider(String appId, String appSecret) {
        // The app id and secret are held by the OAuth2 template used for the authorization flow.
        super(new WechatOAuth2Template(appId, appSecret));
    }

    @Override
    public WechatPersonal getApi(String accessToken) {
        // Each call builds a new API binding for the given token; no instance is reused between
        // calls.
        return new WechatUserTemplate(accessToken);
    }

}
