/*
 * Declares profile lookups by openId, with an optional WechatLangEnum selecting the language.
 */
package org.springframework.social.wechat.api;

import org.springframework.social.wechat.WechatLangEnum;

public interface UserOperations{

    User getUserProfile(String openId);

    User getUserProfile(String openId, WechatLangEnum lang);

}
