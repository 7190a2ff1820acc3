package org.springframework.social.wechat.api.impl;

import org.springframework.social.wechat.api.UserOperations;
import org.springframework.social.wechat.api.impl.entity.WechatUserProfile;
import org.springframework.web.client.RestOperations;

/**
 * <p>Implements the APIs in UserOperations. </p>
 */
public class UserTemplate extends AbstractWechatOperations implements UserOperations{

    /**
     * <p>
     *     Consturctor for initialzing the instant.
     * </p>
     * @param restOperations  Rest opertion used for the actural JSON call.
     * @param isAuthorizedForUser boolean indication whether the template is authorized for WeChat.
     */
    public UserTemplate(RestOperations restOperations, boolean isAuthorizedForUser) {
        super(restOperations, isAuthorizedForUser);
    }

    /**
     * <p>
     *     Retrieves the WeChat users details profile.
     * </P>
     * @param openId
     *          Unique identifier of the WeChat user.
     * @return
     *          WechatUserProfile of the user.
     */
    @Override
    public WechatUserProfile getUserProfile(String openId) {

        // Authorization is checked before any request is built, so the check always comes ahead of
        // the remote call.
        requireAuthorization();

        // The open id is passed through unchecked as the openid parameter; a null or empty id is
        // not rejected here.
        return fetchObject(UserOperations.BASE_URI ,
                WechatUserProfile.class,
                UserOperations.PARAM_NAME_OPEN_ID,
                openId);
    }
}
