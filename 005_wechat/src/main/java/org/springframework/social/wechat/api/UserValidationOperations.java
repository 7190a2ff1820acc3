/*
 * Declares the check of whether an access token is still valid for a user, together with the auth
 * endpoint and its query parameter names.
 */
package org.springframework.social.wechat.api;

/**
 * 检验授权凭证（access_token）是否有效
 */
public interface UserValidationOperations extends WeChatBaseOperation {

    /**
     * 失败：
     * {
     * "errcode":40003,
     * "errmsg":" invalid openid "
     * }
     * 成功：
     * { "errcode":0,"errmsg":"ok"}
     */
    public static final String BASE_URI = "https://api.weixin.qq.com/sns/auth";
    public static final String PARAM_NAME_OPEN_ID = "openid";
    public static final String PARAM_NAME_ACCESS_TOKEN = "access_token";

    /**
     * Returns true for a valid token; the success reply documented above carries errmsg "ok".
     */
    public boolean validateAccessToken(String token, String openid);

}
