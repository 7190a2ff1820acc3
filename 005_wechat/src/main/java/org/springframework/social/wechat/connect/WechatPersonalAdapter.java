/*
 * Adapter between the personal WeChat API and Spring Social's connection model; only the
 * availability test works, and every other operation throws.
 */
package org.springframework.social.wechat.connect;

import org.springframework.social.connect.ConnectionValues;
import org.springframework.social.connect.UserProfile;
import org.springframework.social.wechat.api.WechatPersonal;

public class WechatPersonalAdapter implements WechatAdapter<WechatPersonal> {

    /**
     * Always reports the API as available.
     *
     * @return true
     */

    @Override
    public boolean test(WechatPersonal api) {
        // No request is made, so an expired token or an unreachable service still reports the API
        // as available.
        return true;
    }

    /**
     * Not supported.
     */

    @Override
    public void setConnectionValues(WechatPersonal api, ConnectionValues values) {
        // Creating a connection that needs display values from this adapter fails here.
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */

    @Override
    public UserProfile fetchUserProfile(WechatPersonal api) {
        // Callers that need a user profile must use userOperations on the API directly.
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */

    @Override
    public void updateStatus(WechatPersonal api, String message) {
        // The message is ignored and nothing is posted.
        throw new UnsupportedOperationException();
    }

}
