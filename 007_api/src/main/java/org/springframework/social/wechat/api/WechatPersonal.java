package org.springframework.social.wechat.api;

import org.springframework.social.ApiBinding;
import org.springframework.web.client.RestOperations;

/**
 * <p> WeChat personal user API. </p>
 */
public interface WechatPersonal extends ApiBinding, WeChat {

    /**
     * <p>
     *     Returns the interface for the API.
     * </p>
     *
     * @return UserOperations instant.
     */
    UserOperations userOperations();

    /**
     * <p>
     *     Returns the interface for API for validation operations.
     * </p>
     *
     * @return UserValidationOperations instant.
     */
    UserValidationOperations validationOperations();

    /**
     * <p>
     *     Returns the interface for API for rest operations.
     * </p>
     *
     * @return RestOperations which handles the communication to WeChat cloud.
     */
    RestOperations restOperations();
}
