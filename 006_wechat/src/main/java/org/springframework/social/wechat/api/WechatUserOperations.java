/*
 * Looks up a user profile by open ID, optionally in a chosen language.
 */
package org.springframework.social.wechat.api;

import org.springframework.social.wechat.WechatLangEnum;

public interface WechatUserOperations {

    WechatUser getUserProfile(String openId);

    WechatUser getUserProfile(String openId, WechatLangEnum wechatLang);
}
