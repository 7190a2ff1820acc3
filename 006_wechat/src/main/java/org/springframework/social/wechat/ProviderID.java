/*
 * Holds the string keys naming the three supported provider variants.
 */
package org.springframework.social.wechat;

public class ProviderID {
	public static final String WECHAT = "wechat";
	public static final String WECHAT_MINI_PROGRAM = "wechatmp";
	public static final String WECHAT_WORK = "wecom";
}
