/*
 * Builds the runtime's OAuthConfiguration from the static AuthConfiguration, with later steps able
 * to override the redirect URL chosen by earlier ones. The configuration field must be assigned
 * before either method runs, because both read it with no null check.
 */
package auth;

import com.esri.arcgisruntime.security.OAuthConfiguration;

import app.auth.AuthSettings;

/**
 * Builds OAuth configurations from the configured auth settings.
 */
public final class OAuthConfigurations {
    public static AuthConfiguration configuration;

    public static OAuthConfiguration getOAuthConfiguration() {
        String redirectUrl = null;
        if (configuration.getPersistCredentials().invoke() && configuration.getLoginMode() != LoginMode.IN_APP) {
            redirectUrl = configuration.getRedirectUrl();
        }

        // The AuthSettings login mode has the final say: IN_APP clears the URL, REDIRECT forces
        // the configured one, and any other value keeps the earlier result.
        switch (AuthSettings.getLoginMode()) {
            case IN_APP:
                redirectUrl = null;
                break;
            case REDIRECT:
                redirectUrl = configuration.getRedirectUrl();
                break;
        }

        return new OAuthConfiguration(
            null,
            configuration.getClientId(),
            redirectUrl,
            configuration.getTokenLifetime().invoke()
        );
    }

    public static OAuthConfiguration getConfigurationForVersion(String version) {
        String redirectUri;
        // A null or non-numeric version such as "abc" counts as below the minimum, so the redirect
        // starts out null.
        Double doubleVersion = version != null
            ? kotlin.text.StringsKt.toDoubleOrNull(version)
            : null;

        if (doubleVersion != null && doubleVersion >= configuration.getMinimumVersion()) {
            redirectUri = configuration.getRedirectUrl();
        } else {
            redirectUri = null;
        }

        switch (configuration.getLoginMode()) {
            case IN_APP:
                redirectUri = null;
                break;
            case REDIRECT:
                redirectUri = configuration.getRedirectUrl();
                break;
        }

        // Example: version "10.8" above the minimum with configured REDIRECT yields a URL.
        // Persistence off then clears it, and an AuthSettings mode of REDIRECT puts it back.
        if (!configuration.getPersistCredentials().invoke()) {
            redirectUri = null;
        }

        switch (AuthSettings.getLoginMode()) {
            case IN_APP:
                redirectUri = null;
                break;
            case REDIRECT:
                redirectUri = configuration.getRedirectUrl();
                break;
        }
        return new OAuthConfiguration(
            null,
            configuration.getClientId(),
            redirectUri,
            configuration.getTokenLifetime().invoke()
        );
    }
}
