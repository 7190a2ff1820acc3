package org.springframework.social.wechat.api;

import org.springframework.social.wechat.api.impl.entity.WechatUserProfile;

/**
 * <p>Wrapper for UserInfo API set. </p>
 */
public interface UserOperations extends WeChatBaseOperation {

    String BASE_URI = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Query parameter name that getUserProfile pairs with the open id; it must match what the
     * userinfo endpoint reads.
     */
    String PARAM_NAME_OPEN_ID = "openid";

    /**
     * <p>Get user profile of WeChat users . </p>
     *
     * @param openId
     *          Unique identifier of the WeChat user.
     * @return
     *          WechatUserProfile describing user detail.
     */
    WechatUserProfile getUserProfile(String openId);
}
