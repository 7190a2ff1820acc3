/*
 * Runs one search, with all criteria carried in SearchParameters, returning SearchResults.
 */
package org.springframework.social.jira.api;

public interface SearchOperations {
	SearchResults search(SearchParameters parameters);
}
