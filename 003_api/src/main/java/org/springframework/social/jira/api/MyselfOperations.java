/*
 * Returns a single JiraUser; the call takes no argument choosing which user.
 */
package org.springframework.social.jira.api;

public interface MyselfOperations {
	JiraUser getUser();
}
