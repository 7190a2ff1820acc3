/*
 * Declares operations on activities: process also takes a callback of per-kind handlers, while
 * typing and reply take the activity alone.
 */
package org.springframework.social.botframework.service;

import org.springframework.social.botframework.api.data.Activity;

public interface BotService {

    void process(Activity activity, ActivityProcessorCallback activityProcessorCallback);
    void typing(Activity activity);
    void reply(Activity activity);
}
