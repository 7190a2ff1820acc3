/*
 * Registers Jackson mix-ins so WechatUserProfile and WechatOkMessage take their JSON mapping
 * annotations from separate mix-in classes.
 */
package org.springframework.social.wechat.api.impl.entity.json;

import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.module.SimpleModule;

import org.springframework.social.wechat.api.impl.entity.WechatOkMessage;
import org.springframework.social.wechat.api.impl.entity.WechatUserProfile;

public class WechatPersonalModule extends SimpleModule {
    public WechatPersonalModule() {
        super("WechatModule");
    }

    @Override
    public void setupModule(Module.SetupContext context) {

        context.setMixInAnnotations(WechatUserProfile.class, WechatUserProfileMixin.class);

        context.setMixInAnnotations(WechatOkMessage.class, WechatOkMessageMixin.class);

    }
}
