/*
 * Narrows the superclass's rejection detection so that a request counts as rejected only when the
 * superclass rejects it and the request carries neither OpenID parameter name. The static
 * parameter check, which reads the shared list of expected names, supplies the second test and can
 * also be called on its own.
 */
package org.springframework.social.openid.security;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.social.UserIdSource;
import org.springframework.social.connect.UsersConnectionRepository;
import org.springframework.social.security.SocialAuthenticationFilter;
import org.springframework.social.security.SocialAuthenticationServiceLocator;

/**
 * The extension of {@link SocialAuthenticationFilter}.
 */
public class OpenIdSocialAuthenticationFilter extends SocialAuthenticationFilter {
  /**
   * Matched against parameter names by exact, case-sensitive key lookup; the list is unmodifiable.
   */
  private static final List<String> EXPECTED_OPENID_PARAMS =
      Collections.unmodifiableList(Arrays.asList("openid_identifier", "openid.identity"));

  public OpenIdSocialAuthenticationFilter(AuthenticationManager authManager, UserIdSource userIdSource,
      UsersConnectionRepository usersConnectionRepository, SocialAuthenticationServiceLocator authServiceLocator) {
    super(authManager, userIdSource, usersConnectionRepository, authServiceLocator);
  }

  @Override
  protected boolean detectRejection(HttpServletRequest request) {
    // Short-circuits: when the superclass finds no rejection, the parameter check never runs.
    if (!super.detectRejection(request)) {
      return false;
    }

    // Example: a request the superclass rejects but that carries openid.identity yields false, so
    // it is not handled as a rejection.
    return isOpenIdRequest(request);
  }

  /**
   * Returns true when the request carries none of the expected OpenID parameters.
   */
  public static boolean isOpenIdRequest(HttpServletRequest request) {
    Set<?> parameterKeys = request.getParameterMap().keySet();
    // An empty parameter map skips the loop and falls through to true.
    if (!parameterKeys.isEmpty()) {
      for (String expected : EXPECTED_OPENID_PARAMS) {
        // Only parameter names are checked; their values are never read.
        if (parameterKeys.contains(expected)) {
          return false;
        }
      }
    }
    return true;
  }

}
