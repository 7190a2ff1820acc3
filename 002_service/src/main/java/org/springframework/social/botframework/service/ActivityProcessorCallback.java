/*
 * Handlers for incoming activities, one per kind; every default body does nothing, so an
 * implementation overrides only the kinds it handles.
 */
package org.springframework.social.botframework.service;

import org.springframework.social.botframework.api.data.Activity;

public interface ActivityProcessorCallback {

    /**
     * Each handler returns nothing, so any response must be produced through other calls.
     */
    default void onPersonalMessage(Activity toPost) {}

    default void onGroupMessage(Activity toPost) {}

    default void onContactRelationUpdate(Activity toPost) {}

    default void onConversationUpdate(Activity toPost) {}

    default void onTyping(Activity toPost) {}

    default void onPing(Activity toPost) {}

    default void onDeleteUserData(Activity toPost) {}

    default void onEndOfConversation(Activity toPost) {}

}
