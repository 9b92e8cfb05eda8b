package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.security.CredentialStore;
import com.esri.arcgisruntime.internal.security.SecurityChallengeManager;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.net.MalformedURLException;
import java.security.KeyStore;
import java.util.EventObject;
import java.util.Map;

/**
 * Manager class that handles authentication.
 */
public final class AuthenticationManager {

    /**
     * The private constructor prevents instances. All state is held by SecurityChallengeManager
     * and CredentialStore, so every setter here changes process-wide behaviour.
     */
    private AuthenticationManager() {
        // Purely static class, and therefore private constructor.
    }

    /**
     * Adds a OAuthConfiguration to the authentication manager.
     * <p>
     * See {@link #getOAuthConfiguration(String)} for how this configuration may be retrieved.
     *
     * @param oAuthConfiguration to be added to the authentication manager
     *
     * @throws IllegalArgumentException if oAuthConfiguration is null.
     * @see #getOAuthConfiguration(String)
     */
    public static void addOAuthConfiguration(OAuthConfiguration oAuthConfiguration) {
        // Null is rejected here, before the configuration reaches the shared manager.
        ArgumentChecks.checkNotNull(oAuthConfiguration, "oAuthConfiguration");
        SecurityChallengeManager.addOAuthConfiguration(oAuthConfiguration);
    }

    /**
     * Used to clear all of the currently loaded certificate information that was loaded with
     * setKeyStores().
     */
    @Deprecated
    public static void clearKeyStores() {
        // Clearing the key stores resets all certificate state held by the shared manager, not
        // only the stores passed to setKeyStores.
        SecurityChallengeManager.resetCertificateState();
    }

    /**
     * Clears all of the OAuth configuration information that has been loaded through addOAuthConfiguration().
     */
    public static void clearOAuthConfigurations() {
        SecurityChallengeManager.clearOAuthConfigurations();
    }

    /**
     * Used to clear all of the currently accepted self signed certificates.
     */
    public static void clearTrustedCertificates() {
        // After this call, self-signed certificates that were accepted earlier are challenged
        // again.
        SecurityChallengeManager.clearSelfSignedResponses();
    }

    /**
     * Returns the currently loaded instance of AuthenticationChallengeHandler.
     *
     * @return the currently loaded instance of AuthenticationChallengeHandler.
     */
    public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
        return SecurityChallengeManager.getChallengeHandler();
    }

    /**
     * Returns the configuration data for a particular portal url.
     *
     * @param portalUrl to determine if OAuth settings have been configured
     * @return OAuthConfiguration associated with that portal's URL, or null if not found
     * @throws MalformedURLException if portalUrl string is malformed
     */
    public static OAuthConfiguration getOAuthConfiguration(String portalUrl) throws MalformedURLException {
        // Lookup is by portal URL string. A malformed string throws instead of returning null.
        return SecurityChallengeManager.getOAuthConfiguration(portalUrl);
    }

    /**
     * Returns the listener that is notified of self signed certificates.
     *
     * @return the current SelfSignedCertificateListener.
     */
    public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
        return SecurityChallengeManager.getSelfSignedCertificateListener();
    }

    /**
     * If true, all self signed certificates will be trusted.
     *
     * @return {@code true} if all self signed certificates will be trusted, {@code false} otherwise
     */
    public static boolean isTrustAllSigners() {
        return SecurityChallengeManager.isSelfSignedAllowed();
    }

    /**
     * Removes an {@link OAuthConfiguration} from the authentication manager.
     * <p>
     * See {@link #getOAuthConfiguration(String)} for retrieving {@link OAuthConfiguration}s from this manager.
     *
     * @param portalUrl to be removed
     * @return true if the configuration was successfully removed.
     * @throws MalformedURLException if portalUrl string is malformed
     */
    public static boolean removeOAuthConfiguration(String portalUrl) throws MalformedURLException {
        // The portal URL must be well formed, as in getOAuthConfiguration. A URL with no stored
        // configuration returns false.
        return SecurityChallengeManager.removeOAuthConfiguration(portalUrl);
    }

    /**
     * Sets the AuthenticationChallengeHandler to use for resolving AuthenticationChallenge instances.
     *
     * @param authenticationChallengeHandler to use for resolving AuthenticationChallenge instances
     */
    public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler authenticationChallengeHandler) {
        // The handler is not checked for null before it is stored.
        SecurityChallengeManager.setChallengeHandler(authenticationChallengeHandler);
    }

    /**
     * Sets the KeyStores to use when authenticating with PKI certificates.
     *
     * @param privateKeyStore a private key store (for identity)
     * @param password        private key store password
     * @param trustStore      trust store (for self-signed certs and others)
     */
    @Deprecated
    public static void setKeyStores(KeyStore privateKeyStore, String password, KeyStore trustStore) {
        // The password is passed through with the stores. Unlike addOAuthConfiguration, no
        // argument is checked for null.
        SecurityChallengeManager.applyKeyStores(privateKeyStore, password, trustStore);
    }

    /**
     * Set the listener on the implementation.
     *
     * @param listener to set on the implementation.
     */
    public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
        SecurityChallengeManager.setSelfSignedCertificateListener(listener);
    }

    /**
     * Set the flag to trust all self signed certificates. Applies to all hosts. Use with caution.
     *
     * @param trustAllSigners if true, all self signed certificates will be trusted.
     */
    public static void setTrustAllSigners(boolean trustAllSigners) {
        // Setting this to true trusts self-signed certificates from every host, not one chosen
        // host.
        SecurityChallengeManager.setSelfSignedAllowed(trustAllSigners);
    }

    /**
     * A static facade over the single CredentialStore instance. Every application component sees
     * the same cache.
     */
    public static final class CredentialCache {

        /**
         * Adds a listener to track credentials added or removed.
         *
         * @param listener to notify of events
         * @see #removeCredentialCacheChangedListener(CredentialCache.CredentialCacheChangedListener)
         */
        public static void addCredentialCacheChangedListener(CredentialCacheChangedListener listener) {
            CredentialStore.getInstance().addListener(listener);
        }

        /**
         * Removes all credentials from the {@link CredentialCache}.
         */
        public static void clear() {
            CredentialStore.getInstance().clearAll();
        }

        /**
         * Gets the credential cached by using the supplied string.
         *
         * @param key The key used to retrieve a credential.
         * @return The matching credential.
         */
        public static Credential getCredential(String key) {
            return CredentialStore.getInstance().getCredential(key);
        }

        /**
         * Gets the definitions for where the credential cache is persisted.
         *
         * @return definitions for persisting this credential cache
         */
        public static CredentialPersistence getPersistence() {
            // Persistence is read from CredentialStore itself rather than from its instance, so it
            // is shared state.
            return CredentialStore.getPersistence();
        }

        /**
         * Removes and revokes all credentials.
         *
         * @return a future that completes when the credentials have been removed and revoked, with the exceptions
         *         that occurred per credential.
         */
        public static ListenableFuture<Map<Credential, Exception>> removeAndRevokeAllCredentialsAsync() {
            // The future reports failures per credential in a map instead of failing as a whole,
            // so one revoke error does not stop the others.
            return CredentialStore.getInstance().revokeAll();
        }

        /**
         * Removes and revokes the supplied credential.
         *
         * @param credential the credential to be removed and revoked.
         * @return a ListenableFuture that completes when the credential has been removed and/or revoked.
         * @throws IllegalArgumentException if credential is null.
         */
        public static ListenableFuture<Void> removeAndRevokeCredentialAsync(Credential credential) {
            // Null is rejected here, before the asynchronous removal starts.
            ArgumentChecks.checkNotNull(credential, "credential");
            return CredentialStore.getInstance().revokeCredential(credential);
        }

        /**
         * Removes a listener from the credential cache.
         *
         * @param listener to remove
         * @return true if the listener was removed
         * @see #addCredentialCacheChangedListener(CredentialCache.CredentialCacheChangedListener)
         */
        public static boolean removeCredentialCacheChangedListener(CredentialCacheChangedListener listener) {
            return CredentialStore.getInstance().removeListener(listener);
        }

        /**
         * Loads a credential cache that was saved using the toJson() method.
         *
         * @param jsonText JSON generated by the toJson method.
         */
        public static void restoreFromJson(String jsonText) {
            // Expects JSON in the format produced by toJson.
            CredentialStore.getInstance().loadJson(jsonText);
        }

        /**
         * Sets the definitions for where the credential cache is persisted.
         *
         * @param persistence definitions for persisting this credential cache
         */
        public static void setPersistence(CredentialPersistence persistence) {
            CredentialStore.setPersistence(persistence);
        }

        /**
         * Converts all credentials into a Json string, including user passwords and tokens.
         * <p>
         * Great care should be taken to protect any JSON generated by this method.
         *
         * @return A string containing all the credentials in the credential cache in JSON format. This JSON may be
         *         passed to {@link #restoreFromJson(String)} in order to restore a credential cache.
         */
        public static String toJson() {
            // The output contains passwords and tokens in readable form.
            return CredentialStore.getInstance().toJson();
        }

        /**
         * Event listener for changes of the credential cache.
         *
         * @see CredentialCache.CredentialCacheChangedEvent
         */
        public interface CredentialCacheChangedListener {

            /**
             * Called back when a CredentialCacheChangedEvent occurs.
             *
             * @param event the CredentialCacheChangedEvent that occurred
             * @see CredentialCache.CredentialCacheChangedEvent
             */
            void credentialCacheChanged(CredentialCacheChangedEvent event);
        }

        /**
         * Event object that is broadcast when the credential cache changes.
         *
         * @see CredentialCache.CredentialCacheChangedListener
         */
        public static final class CredentialCacheChangedEvent extends EventObject {

            /**
             * Creates a new CredentialCacheChangedEvent.
             */
            public CredentialCacheChangedEvent() {
                // EventObject rejects a null source, so a placeholder object is passed. getSource
                // then hides it by returning null.
                super(new Object());
            }

            /**
             * @return null
             */
            @Override
            public Object getSource() {
                // Listeners cannot learn which credential changed from this event.
                return null;
            }
        }
    }
}
