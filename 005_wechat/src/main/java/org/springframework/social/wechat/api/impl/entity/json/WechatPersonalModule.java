/*
 * Jackson module that attaches JSON mapping annotations to the WeChat entity classes through
 * mix-ins, so the entities carry no Jackson annotations of their own.
 */
package org.springframework.social.wechat.api.impl.entity.json;

import com.fasterxml.jackson.databind.module.SimpleModule;

import org.springframework.social.wechat.api.impl.entity.WechatOkMessage;
import org.springframework.social.wechat.api.impl.entity.WechatUserProfile;

public class WechatPersonalModule extends SimpleModule {

    public WechatPersonalModule() {
        // Registers the module under the name "WechatModule".
        super("WechatModule");
    }

    /**
     * Each mix-in's annotations are applied to its entity class when the module is registered with
     * an ObjectMapper.
     */
    public void setupModule(SetupContext context) {
        context.setMixInAnnotations(WechatUserProfile.class, WechatUserProfileMixin.class);
        context.setMixInAnnotations(WechatOkMessage.class, WechatOkMessageMixin.class);
    }
}
