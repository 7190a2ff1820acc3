/*
 * Groups the binding's calls into three operation sets: user, search and projects.
 */
package org.springframework.social.jira.api;

import org.springframework.social.ApiBinding;

public interface Jira extends ApiBinding {
	MyselfOperations myselfOperations();
    SearchOperations searchOperations();
    ProjectOperations projectOperations();
}
