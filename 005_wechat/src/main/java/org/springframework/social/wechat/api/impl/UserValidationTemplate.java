/*
 * Checks a token by calling the auth endpoint through the shared operations base and reducing the
 * returned message to a boolean.
 */
package org.springframework.social.wechat.api.impl;

import org.springframework.social.wechat.api.UserValidationOperations;
import org.springframework.social.wechat.api.impl.entity.WechatOkMessage;
import org.springframework.web.client.RestOperations;

/**
 * 检验授权凭证（access_token）是否有效
 */
public class UserValidationTemplate extends AbstractWechatOperations implements UserValidationOperations {

    public UserValidationTemplate(RestOperations restOperations,boolean isAuthorized) {
        super(restOperations,isAuthorized);
    }


    @Override
    public boolean validateAccessToken(String token, String openid) {
        requireAuthorization();
        // The reply is mapped to WechatOkMessage, whose error message field holds the errmsg text.
        WechatOkMessage wechatOkMessage= fetchObject(BASE_URI, WechatOkMessage.class, PARAM_NAME_OPEN_ID,openid);
        // A null reply falls through to false.
        if(wechatOkMessage != null) {
            // Only the exact text "ok" counts as success, so a failure reply such as " invalid
            // openid " gives false.
            if(wechatOkMessage.getErrorMessage().equals("ok")){
                return true;
            }

        }
        return false;
    }
}
