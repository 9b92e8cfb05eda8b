package com.esri.arcgisruntime.security;

/**
 * Object used to respond to a particular authentication challenge.
 * <p>
 * An instance is provided by the developer in response to approve or decline an
 * {@link AuthenticationChallenge} by using an {@link AuthenticationChallengeHandler}.
 *
 * @see AuthenticationManager
 * @see AuthenticationChallenge
 * @see AuthenticationChallengeHandler
 * @see Action
 */
public final class AuthenticationChallengeResponse {

    /**
     * Enumeration of the possible authentication challenge response actions.
     */
    public enum Action {

        /**
         * Continue processing a request that is waiting for the credential currently provided as the parameter.
         */
        CONTINUE_WITH_CREDENTIAL,

        /**
         * Continue processing a request by providing the self-signed certificate response as the parameter.
         * Self-signed certificate state can be reset with AuthenticationManager.clearTrustedCertificates.
         */
        CONTINUE_WITH_SELF_SIGNED_RESPONSE,

        /**
         * Continue processing a request by providing the private key and certificate chain as the parameter.
         */
        CONTINUE_AFTER_APPLYING_CLIENT_CERT,

        /**
         * Should not advance the current request.
         */
        CANCEL
    }

    /**
     * The action is not checked for null and not checked against the parameter type, so a CONTINUE
     * action may carry an unrelated or null parameter.
     */
    private final Action mAction;
    private final Object mParam;
    private final Exception mAuthenticationError;

    /**
     * Initialize an AuthenticationChallengeResponse object with challenge response parameters.
     *
     * @param action  the desired action for the challenge, one of CONTINUE_WITH_CREDENTIAL,
     *                CONTINUE_WITH_SELF_SIGNED_RESPONSE, or CONTINUE_AFTER_APPLYING_CLIENT_CERT
     * @param inParam required parameters for the challenge to resolve, a credential, self signed
     *                response, or list of client certs.
     */
    public AuthenticationChallengeResponse(Action action, Object inParam) {
        this.mAction = action;
        this.mParam = inParam;
        // A response that continues never carries an error, even when its parameter is null.
        this.mAuthenticationError = null;
    }

    /**
     * Initialize an AuthenticationChallengeResponse object that cancels the challenge.
     *
     * @param error an exception indicating the challenge response cancellation error
     */
    public AuthenticationChallengeResponse(Exception error) {
        // The error is not checked, so a cancel response may carry a null error.
        this.mAuthenticationError = error;
        // This constructor always produces CANCEL, so it is the only way to attach an error to a
        // response.
        this.mAction = Action.CANCEL;
        this.mParam = null;
    }

    /**
     * Returns the response action of this instance of AuthenticationChallengeResponse.
     *
     * @return the response action of this instance of AuthenticationChallengeResponse.
     */
    public Action getAction() {
        return mAction;
    }

    /**
     * Returns the exception which was thrown while handling the authentication request for this instance of
     * AuthenticationChallengeResponse.
     *
     * @return the exception which was thrown while handling the authentication request for this instance of
     *         AuthenticationChallengeResponse.
     */
    public Exception getAuthenticationError() {
        return mAuthenticationError;
    }

    /**
     * Returns the parameter of this instance of AuthenticationChallengeResponse.
     *
     * @return the parameter of this instance of AuthenticationChallengeResponse.
     */
    public Object getParam() {
        // The type of the parameter depends on the action: a credential, a self-signed response or
        // a client certificate list. Callers must cast it to match.
        return mParam;
    }
}
