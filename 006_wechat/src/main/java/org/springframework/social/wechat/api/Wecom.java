/*
 * API binding that also hands out the Wecom user lookup operations.
 */
package org.springframework.social.wechat.api;

public interface Wecom extends WechatApiBinding {
	WecomUserOperations userOperations();
}
