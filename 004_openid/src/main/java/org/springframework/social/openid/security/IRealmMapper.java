package org.springframework.social.openid.security;

/**
 * Callers must handle a null result when a realm has no mapping.
 */
public interface IRealmMapper {

    /**
     * get mapping for realm. Return null if not available
     * 
     * @return the mapping, or null if not available
     */
    String getMapping(String realmName);
}
