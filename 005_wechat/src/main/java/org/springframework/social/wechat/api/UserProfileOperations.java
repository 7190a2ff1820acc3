/*
 * Declares the call that fetches a followed user's WeChat profile, together with the userinfo
 * endpoint and the openid query parameter name that implementations use to build the request.
 */
package org.springframework.social.wechat.api;

import org.springframework.social.wechat.api.impl.entity.WechatUserProfile;

/**
 * 获取已关注用户信息
 */
public interface UserProfileOperations extends WeChatBaseOperation {

    /**
     * 获取用户信息
     * 失败：
     * {
     * "errcode":40003,
     * "errmsg":" invalid openid "
     * }
     */
    public static final String BASE_URI = "https://api.weixin.qq.com/sns/userinfo";
    //用户的唯一标识
    public static final String PARAM_NAME_OPEN_ID = "openid";

    /**
     * Implementations send the given openid as the value of PARAM_NAME_OPEN_ID against BASE_URI.
     */
    public WechatUserProfile getUserProfile(String openid);

}
