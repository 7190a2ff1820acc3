/*
 * Connection factory for personal WeChat accounts that combines a service provider and an adapter
 * under one provider id.
 */
package org.springframework.social.wechat.connect;

import org.springframework.social.wechat.api.WechatPersonal;

public class WeChatPersonalConnectionFactory  extends WechatConnectionFactory<WechatPersonal>{

    public WeChatPersonalConnectionFactory(String appId, String appSecret) {
        // The provider id is "wechat", and appId and appSecret go only to the service provider.
        super("wechat",new WeChatPersonalServiceProvider(appId, appSecret), new WechatPersonalAdapter());
    }

}
