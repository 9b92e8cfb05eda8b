package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

/**
 * Object used to contain information about a particular authentication challenge that is communicated to an
 * {@link AuthenticationChallengeHandler}.
 * <p>
 * The challenge handler is responsible for obtaining the appropriate credentials if possible and returning an
 * {@link AuthenticationChallengeResponse} to allow the request to be processed or canceled.
 * 
 * @see AuthenticationManager
 * @see AuthenticationChallengeResponse
 * @see AuthenticationChallengeHandler
 * @see Type
 */
public final class AuthenticationChallenge {

    /**
     * Enumeration of the possible authentication challenge types.
     */
    public enum Type {

        /**
         * Challenge indicating that a specific {@link UserCredential} is required.
         */
        USER_CREDENTIAL_CHALLENGE,

        /**
         * Challenge indicating the server is using a self-signed SSL certificate.
         */
        SELF_SIGNED_CHALLENGE,

        /**
         * Challenge indicating that a client certificate should be provided.
         */
        CERTIFICATE_CHALLENGE,

        /**
         * Challenge indicating that an {@link OAuthTokenCredential} is required.
         */
        OAUTH_CREDENTIAL_CHALLENGE,

        /**
         * Unknown challenge type.
         */
        UNKNOWN
    }

    /**
     * The cause may be null; it is stored as given and returned unchanged by getException.
     */
    private final IOException mException;
    private final String mRemoteResourceOwningSystemUrl;
    /**
     * Stored exactly as passed, with no range check, so a negative or zero count reaches the
     * handler unchanged.
     */
    private final int mFailureCount;
    private final RemoteResource mRemoteResource;
    private final Type mChallengeType;
    private final boolean mIsRemoteResourceFederated;
    private final boolean mIsOAuthApproveChallenge;
    /**
     * This is the only mutable field. It is not set by any constructor, so it stays false until
     * setPKCESupported is called.
     */
    private boolean mIsPKCESupported;

    /**
     * Creates an authentication challenge without an owning system url.
     *
     * @param challengeType  the type of the challenge, must not be null
     * @param cause          the detailed cause of the authentication challenge, may be null
     * @param remoteResource the remote resource causing the challenge, may be null
     * @param failureCount   the number of failed attempts so far
     * @throws IllegalArgumentException if challengeType is null
     */
    public AuthenticationChallenge(Type challengeType, IOException cause, RemoteResource remoteResource,
            int failureCount) {
        // The short form passes no owning system URL and marks the challenge as neither federated
        // nor from the approve page.
        this(challengeType, cause, remoteResource, failureCount, null, false, false);
    }

    /**
     * Creates an authentication challenge.
     *
     * @param challengeType                 the type of the challenge, must not be null
     * @param cause                         the detailed cause of the authentication challenge, may be null
     * @param remoteResource                the remote resource causing the challenge, may be null
     * @param failureCount                  the number of failed attempts so far
     * @param remoteResourceOwningSystemUrl the url of the owning system of the remote resource, may be null
     * @param isRemoteResourceFederated     whether the remote resource is federated
     * @param isOAuthApproveChallenge       whether the challenge comes from the OAuth approve page
     * @throws IllegalArgumentException if challengeType is null
     */
    public AuthenticationChallenge(Type challengeType, IOException cause, RemoteResource remoteResource,
                                    int failureCount, String remoteResourceOwningSystemUrl, boolean isRemoteResourceFederated, boolean isOAuthApproveChallenge) {
        // The type is the only required argument. Every other reference may be null, so handlers
        // must check the resource, cause and URL before using them.
        if (challengeType == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "challengeType"));
        }
        this.mChallengeType = challengeType;
        this.mException = cause;
        this.mRemoteResource = remoteResource;
        this.mRemoteResourceOwningSystemUrl = remoteResourceOwningSystemUrl;
        this.mIsRemoteResourceFederated = isRemoteResourceFederated;
        this.mFailureCount = failureCount;
        this.mIsOAuthApproveChallenge = isOAuthApproveChallenge;
    }

    /**
     * Get the number of failed attempts to complete the operation that resulted in this
     * AuthenticationChallenge request.
     *
     * @return the number of failed requests that culminated in this AuthenticationChallenge.
     */
    public int getFailureCount() {
        // Handlers can use this count to stop prompting after repeated failures. The first attempt
        // reports whatever count the caller passed, for example 0.
        return mFailureCount;
    }

    /**
     * Returns the remote resource causing the authentication challenge.
     *
     * @return the remote resource causing the authentication challenge, or null if there is no RemoteResource for this
     *         use case.
     */
    public RemoteResource getRemoteResource() {
        return mRemoteResource;
    }

    /**
     * Returns the url of the owning system of the remote resource that spawned the challenge.
     *
     * @return the url of the owning system that spawned the challenge, or null if there is not one for this use case.
     */
    public String getRemoteResourceOwningSystemUrl() {
        return mRemoteResourceOwningSystemUrl;
    }

    /**
     * Returns the authentication challenge type.
     *
     * @return the authentication challenge type.
     */
    public Type getType() {
        return mChallengeType;
    }

    /**
     * Returns whether the remote resource causing the challenge is federated.
     *
     * @return true if the remote resource is federated.
     */
    public boolean isRemoteResourceFederated() {
        return mIsRemoteResourceFederated;
    }

    /**
     * Returns the IOException that caused this authentication challenge.
     *
     * @return IOException that caused this authentication challenge, or null
     */
    public IOException getException() {
        return mException;
    }

    /**
     * Determine whether the challenge comes from the OAuth approve page.
     *
     * @return true if this challenge originated from the OAuth approve page.
     */
    public boolean isOAuthApproveChallenge() {
        return mIsOAuthApproveChallenge;
    }

    /**
     * Determines if the {@link AuthenticationChallenge} supports a PKCE-enabled OAuth flow.
     *
     * @return {@code true} if the challenge supports PKCE.
     */
    public boolean isPKCESupported() {
        return mIsPKCESupported;
    }

    /**
     * Set the PKCE support indicated by the authentication challenge.
     *
     * @param isPKCESupported true if PKCE is supported.
     */
    public void setPKCESupported(boolean isPKCESupported) {
        // This may be called after construction, so a handler can see a different value depending
        // on when it reads it.
        mIsPKCESupported = isPKCESupported;
    }
}
