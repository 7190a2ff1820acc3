/*
 * Groups the profile lookup, the token check and the underlying REST client into one API that the
 * personal WeChat connection classes bind to.
 */
package org.springframework.social.wechat.api;

import org.springframework.social.ApiBinding;
import org.springframework.web.client.RestOperations;

/**
 * 微信个人认证.
 */
public interface WechatPersonal extends ApiBinding, WeChat {

    UserProfileOperations userOperations();

    UserValidationOperations validationOperations();

    RestOperations restOperations();
}
