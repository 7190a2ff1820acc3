/*
 * Names a Wechat binding variant that adds no members beyond those it inherits.
 */
package org.springframework.social.wechat.api;

public interface WechatMp extends Wechat {

}
