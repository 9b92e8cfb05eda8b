package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.SelfSignedManager;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SecurityChallengeManager provides a simple centralized facility to respond to Authentication Challenges for the
 * system outside of an Authentication Challenge callback. It also provides a way to configure the certificate behavior.
 */
public final class SecurityChallengeManager {
    /**
     * Keyed by the portal URL exactly as the configuration reports it; lookups and removals
     * normalize their argument to a server key first, so a config is only found if that portal URL
     * already has the server-key form.
     */
    private static final Map<String, OAuthConfiguration> sOAuthConfigs = Collections
            .synchronizedMap(new HashMap<String, OAuthConfiguration>());
    /**
     * One entry per thread at most: a thread registers its challenge here before waiting on
     * CHALLENGE_LOCK, so other threads can cancel it while it waits.
     */
    private static final ConcurrentHashMap<Long, PendingChallenge> sPendingChallenges = new ConcurrentHashMap<>();
    /**
     * Serializes challenge handling so only one challenge at a time reaches saved credentials or
     * the handler.
     */
    private static final Object CHALLENGE_LOCK = new Object();

    /**
     * Set the default authentication challenge handler. A null handler is ignored.
     *
     * @param handler the default authentication challenge handler.
     */
    public static void setChallengeHandler(AuthenticationChallengeHandler handler) {
        if (handler != null) {
            sHandler = handler;
        }
    }

    /**
     * A config stored under a null key wins over any per-portal config. A null or empty portalURL
     * skips the per-server lookup and returns null unless the null-key entry exists.
     */
    public static OAuthConfiguration getOAuthConfiguration(String portalURL) throws MalformedURLException {
        OAuthConfiguration config = sOAuthConfigs.get(null);
        if (config == null && StringUtils.isNotEmpty(portalURL)) {
            portalURL = ContentLengthReader.getServerKey(new URL(StringUtils.normalizeUrl(portalURL)));
            config = sOAuthConfigs.get(portalURL);
        }
        return config;
    }

    /**
     * A null portalURL removes the null-key entry rather than failing. Returns true only if an
     * entry was actually removed.
     */
    public static boolean removeOAuthConfiguration(String portalURL) throws MalformedURLException {
        String key = portalURL;
        if (portalURL != null) {
            key = ContentLengthReader.getServerKey(new URL(StringUtils.normalizeUrl(portalURL)));
        }

        return sOAuthConfigs.remove(key) != null;
    }

    /**
     * Stored under getPortalUrl() unnormalized; an equal URL added again replaces the earlier
     * config.
     */
    public static void addOAuthConfiguration(OAuthConfiguration config) {
        sOAuthConfigs.put(config.getPortalUrl(), config);
    }

    /**
     * Marks every waiting challenge whose resource URI contains the given text, ignoring case, as
     * cancelled. Matching is by substring, so a key like a server root also hits every longer URI
     * under it. The string must not be null.
     */
    private static void cancelPendingChallenges(String string) {
        for (PendingChallenge pc : sPendingChallenges.values()) {
            AuthenticationChallenge challenge = pc.getAuthenticationChallenge();
            if (challenge.getRemoteResource() != null && challenge.getRemoteResource().getUri() != null) {
                String uri = challenge.getRemoteResource().getUri();
                // Locale.ENGLISH keeps case folding independent of the device locale.
                if (uri.toLowerCase(Locale.ENGLISH).contains(string.toLowerCase(Locale.ENGLISH))) {
                    pc.setCancelled(true);
                }


            }
        }
    }

    public static void clearSelfSignedResponses() {
        SelfSignedManager.clearResponses();
    }

    public static void clearOAuthConfigurations() {
        sOAuthConfigs.clear();
    }

    /**
     * Respond to any authentication challenges such as user credentials, client certificate, or untrusted certificate
     * by returning a valid response based on the user response.
     *
     * @param challenge containing authentication requirements
     * @return the response from saved credentials or from the handler, or null.
     */
    public static AuthenticationChallengeResponse respondToChallenge(AuthenticationChallenge challenge) {
        AuthenticationChallengeResponse response = null;
        final long tid = Thread.currentThread().getId();
        // Register before taking the lock so a thread that cancels while holding it can reach this
        // challenge.
        sPendingChallenges.put(tid, new PendingChallenge(challenge));

        synchronized (CHALLENGE_LOCK) {
            // Removed on entry so the map never keeps a stale entry for this thread, including on
            // the cancelled return.
            PendingChallenge pendingChallenge = sPendingChallenges.remove(tid);
            AuthenticationChallenge updatedChallenge = pendingChallenge.getAuthenticationChallenge();
            if (pendingChallenge.isCancelled()) {
                return null;
            }
            // Check if we have saved credentials
            final String key = getChallengeKey(updatedChallenge);
            // Saved credentials or a remembered self-signed answer are tried first, so the handler
            // is asked only when nothing is stored for this server.
            response = createChallengeResponse(key, updatedChallenge);
            if (response == null) {
                if (sHandler != null) {
                    response = sHandler.handleChallenge(updatedChallenge);
                }
                // Stores the handler's answer under the server key so the next challenge for the
                // same server is answered without asking again.
                applyChallengeResponse(key, updatedChallenge, response);

                if (response != null && response.getAction() != AuthenticationChallengeResponse.Action.CANCEL) {
                    return response;
                }
                // On a cancel or null answer, challenges already queued for the same server are
                // cancelled too, so the user isn't asked again for each one.
                if (key != null) {
                    cancelPendingChallenges(key);
                }
            }

        }
        return response;
    }

    /**
     * Set a listener which will be invoked when the user makes a selection on a self signed certificate prompt.
     *
     * @param listener a self signed certificate listener
     */
    public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
        SelfSignedManager.setListener(listener);
    }

    /**
     * Allow or disallow and specify whether or not to ask on self signed requests.
     *
     * @param allowed a boolean value indicating if a self signed request should be made or rejected.
     */
    public static void setSelfSignedAllowed(boolean allowed) {
        SelfSignedManager.setAllowed(allowed);
    }

    /**
     * Applies the specified key stores for client connections.
     *
     * @param keyStore      the key store to use for authentication during SSL handshake
     * @param keyStorePass  the key store password
     * @param trustStore    the key store to use for validating the server for SSL handshake
     */
    public static void applyKeyStores(KeyStore keyStore, String keyStorePass, KeyStore trustStore) {
        HttpClientManager.setKeyStores(keyStore, keyStorePass, trustStore);
    }

    /**
     * Clears the key stores and resets the certificate authentication state.
     */
    public static void resetCertificateState() {
        HttpClientManager.clearKeyStores();
        ContentLengthReader.clearAuthentication(AuthenticationType.CERTIFICATE);
    }

    /**
     * Returns null when the challenge, its resource or URI is missing, or when the URI isn't a
     * valid URL.
     */
    private static String getChallengeKey(AuthenticationChallenge authChallenge) {
        String key = null;
        try {
            if (authChallenge != null && authChallenge.getRemoteResource() != null
                    && StringUtils.isNotEmpty(authChallenge.getRemoteResource().getUri())) {
                key = ContentLengthReader.getServerKey(new URL(authChallenge.getRemoteResource().getUri()));
            }
        } catch (MalformedURLException e) {
            // not a valid URL, no key
        }
        return key;
    }

    /**
     * Returns null for an empty key or an OAuth approve challenge, so those always go to the
     * handler.
     */
    private static AuthenticationChallengeResponse createChallengeResponse(String key, AuthenticationChallenge challenge) {
        AuthenticationChallengeResponse response = null;
        if (!StringUtils.isEmpty(key) && challenge != null && !challenge.isOAuthApproveChallenge()) {
            Credential credential;
            switch (challenge.getType()) {
                case CERTIFICATE_CHALLENGE:
                    credential = CredentialStore.getInstance().getCredential(key);
                    if (credential != null) {
                        response = new AuthenticationChallengeResponse(
                                AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, credential);
                    }
                    break;
                case USER_CREDENTIAL_CHALLENGE:
                    credential = CredentialStore.getInstance().getCredential(key);
                    if (credential != null) {
                        response = new AuthenticationChallengeResponse(
                                AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);
                    }
                    break;
                case OAUTH_CREDENTIAL_CHALLENGE:
                    credential = CredentialStore.getInstance().getCredential(key);
                    // An expired OAuth token is not reused; the challenge then falls through to
                    // the handler.
                    if (credential != null && credential instanceof OAuthTokenCredential) {
                        if (!((OAuthTokenCredential) credential).isAccessTokenExpired()) {
                            response = new AuthenticationChallengeResponse(
                                    AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);
                        }
                    }
                    break;
                case SELF_SIGNED_CHALLENGE:
                    // Self-signed answers are looked up by the challenge's exception, not by the
                    // server key.
                    SelfSignedResponse selfSignedResponse = SelfSignedManager.getResponse(challenge.getException());
                    if (selfSignedResponse != null) {
                        response = new AuthenticationChallengeResponse(
                                AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE, selfSignedResponse);
                    }
                    break;
                default:
                    break;
            }
        }
        return response;
    }

    /**
     * Only saves answers that carry a parameter; CANCEL and other actions store nothing.
     */
    private static void applyChallengeResponse(String key, AuthenticationChallenge challenge, AuthenticationChallengeResponse response) {
        if (!StringUtils.isEmpty(key) && challenge != null && response != null && !challenge.isOAuthApproveChallenge()) {
            switch (response.getAction()) {
                case CONTINUE_WITH_SELF_SIGNED_RESPONSE:
                    SelfSignedResponse selfSignedResponse = (SelfSignedResponse) response.getParam();
                    SelfSignedManager.putResponse(challenge.getException(), selfSignedResponse);
                    break;
                case CONTINUE_WITH_CREDENTIAL:
                    // The credential is also set on the resource so the retried request uses it
                    // directly; a portal takes it as its own challenge does (a loaded portal's
                    // setter refuses any change).
                    Credential username_in_url = (Credential) response.getParam();
                    CredentialStore.getInstance().addCredential(key, username_in_url);
                    if (challenge.getRemoteResource() instanceof Portal) {
                        Portal.setChallengeCredentialFor((Portal) challenge.getRemoteResource(), username_in_url);
                    } else {
                        challenge.getRemoteResource().setCredential(username_in_url);
                    }
                    break;
                case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
                    Credential userCert = (Credential) response.getParam();
                    CredentialStore.getInstance().addCredential(key, userCert);
                    challenge.getRemoteResource().setCredential(userCert);

                    break;
                case CANCEL:
                    break;
                default:
                    break;
            }
        }
    }

    public static AuthenticationChallengeHandler getChallengeHandler() {
        return sHandler;
    }

    /**
     * Cancellation flag for one queued challenge, set by another thread under CHALLENGE_LOCK and
     * read by the owner after it takes the same lock.
     */
    public static final class PendingChallenge {
        private final AuthenticationChallenge mAuthenticationChallenge;
        private boolean mIsCancelled = false;

        public PendingChallenge(AuthenticationChallenge authenticationChallenge) {
            mAuthenticationChallenge = authenticationChallenge;
        }

        public boolean isCancelled() {
            return mIsCancelled;
        }

        public void setCancelled(boolean cancelled) {
            mIsCancelled = cancelled;
        }

        public AuthenticationChallenge getAuthenticationChallenge() {
            return mAuthenticationChallenge;
        }
    }

    private static AuthenticationChallengeHandler sHandler;

    public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
        return SelfSignedManager.getListener();
    }

    public static boolean isSelfSignedAllowed() {
        return SelfSignedManager.isAllowed();
    }
}
