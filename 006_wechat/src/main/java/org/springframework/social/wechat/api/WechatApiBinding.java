/*
 * Spring Social API binding that also exposes its underlying REST client.
 */
package org.springframework.social.wechat.api;

import org.springframework.social.ApiBinding;
import org.springframework.web.client.RestOperations;

public interface WechatApiBinding extends ApiBinding {
	RestOperations restOperations();
}
