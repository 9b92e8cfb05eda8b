package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.io.handler.request.TokenRequest;

public final class RequestParameters {

    /**
     * Delegates to the global TokenRequest value, so a change affects all later token requests.
     */
    public static int getTokenExpirationInterval() {
        return TokenRequest.getExpiration();
    }

    /**
     * The requested expiration of the generated token.
     *
     * @param tokenExpiration The token expiration interval.
     */
    public static void setTokenExpirationInterval(final int tokenExpiration) {
        TokenRequest.setExpiration(tokenExpiration);
    }
}
