/*
 * Exposes a Spring Social API binding whose user operations and underlying RestOperations are
 * reached through two accessors.
 */
package org.springframework.social.wechat.api;

import org.springframework.social.ApiBinding;
import org.springframework.web.client.RestOperations;

public interface Wechat extends ApiBinding{

    public UserOperations userOperations();

    public RestOperations restOperations();

}
