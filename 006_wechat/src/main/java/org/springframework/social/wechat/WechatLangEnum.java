/*
 * Maps the two language codes, "zh-CN" and "en", to enum constants; getValue returns each one's
 * string.
 */
package org.springframework.social.wechat;

public enum WechatLangEnum {

    	ZH_CN("zh-CN"),
    	EN("en");

    	private String value;

    	private WechatLangEnum(String value) {
    		this.value = value;
    	}

    	public String getValue() {
    		return this.value;
    	}
}
