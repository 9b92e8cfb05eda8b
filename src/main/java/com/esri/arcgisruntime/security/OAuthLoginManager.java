package com.esri.arcgisruntime.security;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.security.AuthenticationUiHandler;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import lombok.SneakyThrows;

import androidx.core.app.BundleCompat;

import androidx.core.content.ContextCompat;

public final class OAuthLoginManager {

    /**
     * Sent with the challenge so the portal knows the challenge is the SHA-256 of the verifier.
     */
    private static final String PKCE_CODE_CHALLENGE_METHOD = "S256";
    /**
     * Both PKCE values stay null until setupPKCEParameters is called, and are cleared together if
     * hashing is unavailable.
     */
    private String mCodeChallenge;
    private String mCodeVerifier;

    /**
     * The locale tag for the web page that is loaded during OAuth user authentication.
     * For example, "en" for English, "en-US" for English in the United States,
     * "de" for German, "de-DE" for German in Germany, etc.
     */
    private String mCulture = PortalItemUtils.getDeviceLocaleTag();

    /**
     * The url of the ArcGIS portal to authenticate against.
     */
    private final String mPortalUrl;

    /**
     * The client id of the OAuth application being used.
     */
    private final String mClientId;

    /**
     * The redirect uri registered with an application.
     */
    private final String mRedirectUri;

    /**
     * The expiration time of the refresh token used during authentication.
     */
    private final int mExpiration;

    public OAuthLoginManager(final String portalUrl, final String clientId,
                               final String redirectUri, final int expiration) {

        // Normalized once here so the authorization URL and the token request use the same portal
        // URL.
        mPortalUrl = ContentLengthReader.normalizePortalUrl(portalUrl);
        mClientId = clientId;
        mRedirectUri = redirectUri;
        mExpiration = expiration;
    }

    /**
     * Static entry point that delegates to the instance, so the background task in
     * fetchOAuthTokenCredentialAsync reads this manager's PKCE state.
     */
    public static OAuthTokenCredentialRequest parseRedirectIntentFor(final OAuthLoginManager instance, final Intent intent) {
        return instance.parseRedirectIntent(intent);
    }

    @SneakyThrows
    private OAuthTokenCredentialRequest parseRedirectIntent(final Intent intent) {
        if (intent == null){
            // Missing intent or URI data is a caller error, not a failed login.
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "intent"));
        } else if (intent.getData() == null) {
            throw new IllegalArgumentException("Passed intent contains no URI data.");
        }
        final Uri uri = intent.getData();
        if (uri.getScheme() == null) {
            throw new IOException("Invalid schema could not be parsed: " + uri.toString());
        }

        final String errorCode = uri.getQueryParameter("error");
        final String errorDescription = uri.getQueryParameter("error_description");
        final String code = uri.getQueryParameter("code");
        // An error parameter wins over any code; access_denied is reported as a cancellation,
        // while other errors become IOException.
        if (StringUtils.isNotEmpty(errorCode)) {
            final String message = "Error code - " + errorCode + ", with description: \"" + errorDescription + "\"";
            if (errorCode.equals("access_denied")) {
                final CancellationException t = new CancellationException("User cancelled authentication challenge");
                // Here the code parameter is treated as an HTTP status; a non-numeric value falls
                // back to a plain IOException cause.
                if (StringUtils.isNotEmpty(code)) {
                    try {
                        t.initCause(new HttpResponseException(Integer.parseInt(code), message));
                    } catch (NumberFormatException e) {
                        t.initCause(new IOException(message));
                    }
                } else {
                    t.initCause(new IOException(message));
                }
                throw t;
            }
            throw new IOException(message, null);
        } else if (StringUtils.isEmpty(code)) {
            throw new IOException("Authorization code was not found in the return URL: " + uri.toString());
        }
        // The challenge method is sent only when a challenge exists, so a login without PKCE sends
        // none.
        final String codeChallengeMethod = StringUtils.isNotEmpty(mCodeChallenge) ? PKCE_CODE_CHALLENGE_METHOD : null;
        return new OAuthTokenCredentialRequest(mPortalUrl, null, mClientId, mRedirectUri,
                code, mExpiration, mCodeVerifier, mCodeChallenge, codeChallengeMethod);
    }

    private static String generateCodeVerifier() {
        // The 96 random bytes are encoded by StringUtils.encode to form the verifier.
        int STRING_SIZE_IN_BYTES = 96;
        final byte[] rand = new byte[STRING_SIZE_IN_BYTES];
        final SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(rand);

        return StringUtils.encode(rand);
    }

    private static String computeCodeChallenge(final String codeVerifier) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();

        // The verifier is hashed as UTF-8 bytes, and the digest is encoded the same way as the
        // verifier.
        return StringUtils.encode(digest.digest(codeVerifier.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Creates an authorization url to the portal's OAuth Authorization
     * page.
     * @return The url that redirects to an authorization page.
     */
    public String buildAuthorizationUrl() {
        return OAuthTokenCredentialRequest.getAuthorizationUrl(mPortalUrl, mClientId, mRedirectUri,
                mExpiration, mCulture, mCodeChallenge, PKCE_CODE_CHALLENGE_METHOD);
    }

    /**
     * The intent is parsed on the background thread, so parse errors surface through the returned
     * future.
     */
    public ListenableFuture<OAuthTokenCredential> fetchOAuthTokenCredentialAsync(final Intent intent) {
        final CancelableCallableTask<OAuthTokenCredential> task = new CancelableCallableTask<>(new Callable<OAuthTokenCredential>() {
            @Override
            public OAuthTokenCredential call() {
                // The PKCE fields are read when the task runs, so setupPKCEParameters must not be
                // called again between launching the browser and this call.
                return parseRedirectIntentFor(OAuthLoginManager.this, intent).fetchCredential();
            }
        });
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    public String getCulture() {
        return mCulture;
    }

    public void launchOAuthBrowserPage(final Context context) {
        final String url = buildAuthorizationUrl();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // No-history and exclude-from-recents keep the login page from staying in the back stack
        // or recents after the redirect.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        context.startActivity(intent);
    }

    public void launchOAuthBrowserPageInCustomTabs(final Context context) {
        final String url = buildAuthorizationUrl();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Override the toolbar color, made fully opaque, only if one has been provided.
        final Integer primaryColor = AuthenticationUiHandler.getChromeCustomTabsToolbarColor();
        // OR-ing with 0xff000000 forces the alpha to full, so a translucent color shows opaque.
        final Integer colorScheme = (primaryColor != null) ? primaryColor | 0xff000000 : null;
        // Custom tabs need the session extra to be present, even with a null binder, for the
        // intent to be handled as a custom tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle b = new Bundle();
            BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(b);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle b = new Bundle();
        if(colorScheme != null) {
            b.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorScheme);
        }
        intent.putExtras(b);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        intent.setData(Uri.parse(url));
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * The locale tag should be used to localize the web page that is loaded during OAuth user authentication.
     * For example, "en" for English, "en-US" for English in the United States,
     * "de" for German, "de-DE" for German in Germany, etc. When no set,
     * the current device's {@link java.util.Locale} is used.
     * @param culture The locale tag for the web page that is loaded during OAuth user authentication.
     */
    public void setCulture(final String culture) {
        mCulture = culture;
    }

    /**
     * Must run before buildAuthorizationUrl so the same verifier and challenge are used for both
     * the authorize and token requests.
     */
    public void setupPKCEParameters() {
        mCodeVerifier = generateCodeVerifier();

        try {
            mCodeChallenge = computeCodeChallenge(mCodeVerifier);
        } catch (NoSuchAlgorithmException e) {
            // If SHA-256 is missing, both values are cleared so PKCE is skipped instead of sending
            // a verifier without a challenge.
            mCodeVerifier = null;
            mCodeChallenge = null;
        }
    }
}
