package com.esri.arcgisruntime.security;

/**
 * Answers the authentication challenges of requests, for example by asking the user for a credential.
 */
public interface AuthenticationChallengeHandler {

  /**
   * Answers a challenge.
   *
   * @param authenticationChallenge the challenge
   * @return the response: continue with a credential, continue without one, or cancel
   */
  AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge);
}
