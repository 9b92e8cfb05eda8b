/*
 * Declares one callback that receives the authentication challenges for an AuthScope, keyed by
 * string, along with the HttpContext, and returns the chosen AuthScheme instances as a list.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.client5.http.auth.AuthChallenge;
import org.apache.hc.client5.http.auth.AuthScheme;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.core5.http.protocol.HttpContext;

import java.util.List;
import java.util.Map;

public interface AuthSchemeSelector {

  /**
   * Selects the authentication schemes for the given challenges.
   */
  List<AuthScheme> select(
      AuthScope scope,
      Map<String, AuthChallenge> challenges,
      HttpContext context);

}
