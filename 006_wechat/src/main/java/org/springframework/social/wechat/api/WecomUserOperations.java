/*
 * Maps a code to a user ID and fetches profiles by ID, optionally as any class.
 */
package org.springframework.social.wechat.api;

public interface WecomUserOperations {

	public <T> T getUserProfile(String userId, Class<T> clazz);

	public WecomUser getUserProfile(String userId);

	public String getUserId(String code);
}
