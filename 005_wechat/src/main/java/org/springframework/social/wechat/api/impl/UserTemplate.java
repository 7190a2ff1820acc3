/*
 * Fetches a WeChat user's profile through the shared operations base, which holds the REST client
 * and whether the binding was authorized.
 */
package org.springframework.social.wechat.api.impl;

import org.springframework.social.wechat.api.UserProfileOperations;
import org.springframework.social.wechat.api.impl.entity.WechatUserProfile;
import org.springframework.web.client.RestOperations;

/**
 * 获取已关注用户信息
 */
public class UserTemplate  extends AbstractWechatOperations implements UserProfileOperations {

    /**
     * The flag tells requireAuthorization whether calls are allowed.
     */
    public UserTemplate(RestOperations restOperations,boolean isAuthorizedForUser) {
        super(restOperations,isAuthorizedForUser);
    }

    @Override
    public WechatUserProfile getUserProfile(String openid) {
        // The authorization check runs before any request is sent.
        requireAuthorization();
        // The openid becomes the query parameter value, and the reply is mapped to
        // WechatUserProfile.
        return fetchObject(BASE_URI, WechatUserProfile.class, PARAM_NAME_OPEN_ID,openid);
    }
}
