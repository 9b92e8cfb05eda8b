package auth;

import com.esri.arcgisruntime.security.CredentialPersistence;

import kotlin.jvm.functions.Function0;

public interface AuthConfiguration {

    LoginMode getLoginMode();

    /** The OAuth client ID. */
    String getClientId();

    /** The OAuth redirect URL. */
    String getRedirectUrl();

    /**
     * Compared with a parsed version number to decide whether the redirect flow applies.
     */
    double getMinimumVersion();

    /** Whether credentials should be persisted. */
    Function0<Boolean> getPersistCredentials();

    /** The token lifetime, in minutes. */
    Function0<Integer> getTokenLifetime();

    /** The credential persistence schema. */
    CredentialPersistence getCredentialPersistence();
}
