package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.AccessToken;

/**
 * Defines a credential that can contain a token.
 */
public interface TokenCredential {

	/**
	 * Retrieves the token being handled by this credential.
	 *
	 * @return a {@link AccessToken}
	 */
	AccessToken getToken();

	/**
	 * Sets a token for this credential.
	 *
	 * @param token to be handled.
	 */
	void setToken(final AccessToken token);
}
