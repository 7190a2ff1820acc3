/*
 * Returns projects as one list, with no filter or paging parameters.
 */
package org.springframework.social.jira.api;

import java.util.List;

public interface ProjectOperations {
	List<Project> getAllProjects();
}
