/*
 * Supplies the WechatPersonal type to the generic WeChat API helper, which uses the users
 * connection repository and user id source to obtain the API.
 */
package org.springframework.social.wechat.config.support;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.social.UserIdSource;
import org.springframework.social.connect.UsersConnectionRepository;
import org.springframework.social.wechat.api.WechatPersonal;

public class WechatPersonalApiHelper extends WechatApiHelper<WechatPersonal> {
    /**
     * Shared by all instances as the logger for this class.
     */
    protected static final Log logger = LogFactory.getLog(WechatPersonalApiHelper.class);

    /**
     * The constructor is private, so only code inside this class can create an instance.
     */
    private WechatPersonalApiHelper(UsersConnectionRepository usersConnectionRepository, UserIdSource userIdSource) {
        super(usersConnectionRepository, userIdSource);
    }

    /**
     * Gives the base class a runtime class token, because the generic type parameter is not
     * available at runtime.
     */
    @Override
    protected Class<WechatPersonal> getWeChatClass() {
        return WechatPersonal.class;
    }

}
