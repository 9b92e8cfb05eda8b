/*
 * Runs an OAuth sign-in inside an Activity and reports the outcome through
 * AuthenticationUiHandler.signalOAuthResult. onCreate picks a path: without intent data it opens
 * the login page, either in an embedded WebView when no redirect uri is given or in the browser or
 * Chrome custom tabs otherwise; with data starting with the redirect uri it hands the intent to
 * handleIntent. handleIntent asks the OAuthLoginManager to exchange the intent for a token
 * credential, and handleTokenResult reports the credential or an IOException and finishes. In the
 * embedded WebView, certificate, self-signed and HTTP auth prompts run on the BackgroundExecutor,
 * and failures end the flow with an error.
 */
package com.esri.arcgisruntime.security;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.security.AuthenticationUiHandler;
import com.esri.arcgisruntime.internal.security.CredentialChallengeHandler;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.SSLException;

/**
 * Activity class that handles routing web traffic through an embedded webview and capturing authentication response.
 */
public final class DefaultOAuthIntentReceiver extends Activity {

    /**
     * The key in the bundle used to set the redirectUri of the OAuth flow.
     */
    public static final String REDIRECT_KEY = "redirectUri";

    /**
     * Set only once a redirect intent is accepted, so that onWindowFocusChanged does not take the
     * regained focus during the token fetch as an abandoned browser login.
     */
    private boolean mDidReceiveIntent = false; // Flag for verifying that an intent was positively received.
    /**
     * Non-null only after loadAuthPage, which marks the embedded flow; onBackPressed and
     * onWindowFocusChanged use it to tell that flow from the browser flow.
     */
    private WebView mWebView; // Keep track of whether or not there is a web view.
    /**
     * Read from REDIRECT_KEY in onCreate; incoming data URIs are accepted only when they start
     * with this value.
     */
    private String mRedirectUri = null; // The redirect uri given with the launching intent.
    private boolean mIsResumed = false; // Flag for when the app is currently the foreground activity.

    /**
     * Called from the done listener added in handleIntent; the raw future is cast to
     * OAuthTokenCredential inside handleTokenResult.
     */
    public static void deliverFuture(
            DefaultOAuthIntentReceiver receiver,
            ListenableFuture received) {
        receiver.handleTokenResult(received);
    }

    /**
     * Lets shouldOverrideUrlLoading push the approval URL through the same handling as a redirect
     * intent arriving from outside.
     */
    public static void deliverIntent(
            DefaultOAuthIntentReceiver receiver,
            Intent intent) {
        receiver.handleIntent(intent);
    }

    @Override
    public final void onBackPressed() {
        // In the browser flow there is no web view, so a back press only finishes the activity
        // without signaling here.
        if (mWebView != null) {
            // Report the cancelled login to the waiting authentication handler.
            AuthenticationUiHandler.signalOAuthResult(null, null);
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without intent data the login page is opened, in the embedded web view if no redirect uri is given,
        // otherwise in the browser. With intent data, the redirect carrying the authorization result is handled.
        Intent intent = getIntent();
        mRedirectUri = intent.getStringExtra(REDIRECT_KEY);
        Uri uri = intent.getData();
        if (uri == null) {
            OAuthLoginManager oauthManager = AuthenticationUiHandler.getOAuthLoginManager();
            if (oauthManager != null) {
                if (StringUtils.isEmpty(mRedirectUri)) {
                    // An empty or missing redirect uri means the authorization page is shown in
                    // the embedded WebView.
                    loadAuthPage(oauthManager.buildAuthorizationUrl());
                } else {
                    if (AuthenticationUiHandler.isChromeCustomTabsEnabled()) {
                        oauthManager.launchOAuthBrowserPageInCustomTabs(this);
                    } else {
                        oauthManager.launchOAuthBrowserPage(this);
                    }
                }
            } else {
                // Without a login manager there is nothing to drive, so the activity closes
                // without signaling a result.
                finish();
            }
        } else {
            String data = uri.toString();
            // Data that does not start with the redirect uri, or a missing redirect uri, closes
            // the activity without a result.
            if (StringUtils.isNotEmpty(mRedirectUri)
                    && StringUtils.isNotEmpty(data)
                    && data.startsWith(mRedirectUri)) {
                mDidReceiveIntent = true;
                handleIntent(intent);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // check if the new intent has the valid redirect page. if so, catch it.
        if (intent.getData() != null && intent.getData().toString().startsWith(mRedirectUri)) {
            // An intent delivered to the running instance is handled only when its data starts
            // with the redirect uri; any other intent is ignored and the activity stays open.
            mDidReceiveIntent = true;
            handleIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
    }

    @Override
    public void onWindowFocusChanged(boolean isFocused) {
        super.onWindowFocusChanged(isFocused);

        // Worked case: in the browser flow the user comes back without completing the login, so
        // focus is true, no intent was received, the activity is resumed and there is no web view;
        // an empty result is signaled and the activity closes. The embedded flow never gets here
        // because mWebView is set.
        if (isFocused && !mDidReceiveIntent) {
            if (mIsResumed && mWebView == null) {
                AuthenticationUiHandler.signalOAuthResult(null, null);
                finish();
            }
        }
    }

    /**
     * Handles Intent
     *
     * @param intent receive intent
     */
    private void handleIntent(Intent intent) {
        OAuthLoginManager oauthManager = AuthenticationUiHandler.getOAuthLoginManager();
        if (oauthManager != null) {
            // The exchange runs asynchronously; the activity stays open until the done listener
            // fires.
            final ListenableFuture<OAuthTokenCredential> result = oauthManager.fetchOAuthTokenCredentialAsync(intent);
            // The listener runs only after the future is done, so the get call in
            // handleTokenResult returns or throws without waiting.
            result.addDoneListener(() -> deliverFuture(this, result));
        } else {
            finish();
        }
    }

    /**
     * Reports the fetched OAuth token credential, or the error that occurred, and closes the activity.
     *
     * @param future with oauth token credential
     */
    private void handleTokenResult(ListenableFuture future) {
        OAuthTokenCredential result = null;
        IOException error = null;
        try {
            result = (OAuthTokenCredential) future.get();
        } catch (Exception e) {
            // An IOException cause is passed on as is. Other failures and interrupts are reported
            // wrapped in an IOException.
            if (e instanceof ExecutionException && e.getCause() instanceof IOException) {
                error = (IOException) e.getCause();
            } else {
                error = new IOException(e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e);
            }
        } finally {
            // Done in finally so that every path, success or any exception, signals exactly one
            // result and closes the activity.
            AuthenticationUiHandler.signalOAuthResult(result, error);
            finish();
        }
    }

    /**
     * Sets the webview content with the given remote URL.
     *
     * @param fullUrl Url to the web page to be set in the web view.
     */
    private void loadAuthPage(String fullUrl) {

        // Show the full URL as the title.
        setTitle(fullUrl);

        // Set the web view content.
        mWebView = new WebView(this);
        setContentView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setDisplayZoomControls(false);
        // JavaScript is turned on so the login page can run its scripts.
        settings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {

            // Last HTTP error status seen by onReceivedHttpError and read by onPageFinished; it
            // stays 0 until an error arrives.
            private int mLastErrorCode = 0;
            // Created lazily on the first prompt and reused for later prompts in this web view.
            private CredentialChallengeHandler mViewController;

            private void cancelHttpAuth(HttpAuthHandler handler) {
                handler.cancel();
                AuthenticationUiHandler.signalOAuthResult(null, null);
                finish();
            }

            private void handleClientCertRequest(ClientCertRequest request) {
                // These helpers run on the BackgroundExecutor, as the callbacks below dispatch
                // them, so the WebView callback returns at once and the request or handler is
                // answered later.
                Object response = showChallengeDialog(AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE, request.getHost(), R.layout.arcgisruntime_cert_dialog);
                if (response instanceof CertificateCredential) {
                    CertificateCredential credential = (CertificateCredential) response;
                    // Any response other than a CertificateCredential, including null, makes the
                    // WebView continue without a client certificate.
                    request.proceed(credential.getPrivateKey(), (X509Certificate[]) credential.getCertificateChain());
                } else {
                    request.ignore();
                }
            }

            private void handleSslError(SslError error, SslErrorHandler handler) {
                // Only untrusted-authority errors that carry a certificate get a prompt; other
                // error kinds, a missing certificate or a declined prompt go to reportSslError,
                // which cancels and ends the login.
                if (error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                    SslCertificate cert = error.getCertificate();
                    if (cert != null) {
                        Object response = showChallengeDialog(AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE, error.getUrl(), R.layout.arcgisruntime_selfsigned_dialog);
                        if (response instanceof SelfSignedResponse && ((SelfSignedResponse) response).isTrusted()) {
                            handler.proceed();
                            return;
                        }
                    }
                }
                reportSslError(handler, error);
            }

            private Object showChallengeDialog(AuthenticationChallenge.Type type, String host, int layoutId) {
                if (mViewController == null) {
                    mViewController = new CredentialChallengeHandler(DefaultOAuthIntentReceiver.this);
                }
                // A challenge is built just for the dialog, with no cause, a failure count of 0
                // and a resource made from the host alone.
                AuthenticationChallenge challenge = new AuthenticationChallenge(type, null, new HttpRemoteResource(host, null, null), 0);
                return mViewController.requestCredential(challenge, layoutId);
            }

            private void proceedWithHttpAuth(String host, HttpAuthHandler handler) {
                Object response = showChallengeDialog(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, host, R.layout.arcgisruntime_cred_dialog);
                if (response instanceof UserCredential) {
                    UserCredential userCredential = (UserCredential) response;
                    // The credential is also registered with HttpClientManager for this host
                    // before the WebView gets the username and password.
                    HttpClientManager.registerCredentials(host, -1, userCredential);
                    handler.proceed(userCredential.getUsername(), userCredential.getPassword());
                } else {
                    // Anything other than a UserCredential cancels the HTTP auth and ends the
                    // login with an empty result.
                    cancelHttpAuth(handler);
                }
            }

            private void reportHttpError(int code, String description) {
                AuthenticationUiHandler.signalOAuthResult(null, new HttpResponseException(code, description));
                finish();
            }

            private void reportSslError(SslErrorHandler handler, SslError error) {
                // The handler is cancelled first so the WebView stops the load whatever message is
                // built below.
                handler.cancel();

                String msg;
                SslCertificate certificate = error.getCertificate();
                // Example: SSL_EXPIRED with a certificate yields "The certificate has expired.
                // Certificate: " followed by the certificate's toString, sent as an SSLException.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_IDMISMATCH:
                        msg = "Hostname mismatch.";
                        break;
                    case SslError.SSL_DATE_INVALID:
                        msg = "The date of the certificate is invalid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        msg = "The certificate has expired.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        msg = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        msg = "The certificate authority is not trusted.";
                        break;
                    default:
                        msg = "Invalid certificate.";
                }
                if (certificate != null) {
                    StringBuilder builder = new StringBuilder(msg);
                    builder.append(" Certificate: ");
                    builder.append(certificate.toString());
                    msg = builder.toString();
                }
                AuthenticationUiHandler.signalOAuthResult(null, new SSLException(msg));
                finish();
            }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A 400 status followed by a page whose title contains "invalid client_id", in any
            // case, ends the login with an HttpResponseException of 400 and "Invalid client ID".
            if (mLastErrorCode == 400
                    && StringUtils.isNotEmpty(view.getTitle())
                    && view.getTitle().toLowerCase(Locale.ENGLISH).contains("invalid client_id")) {
                reportHttpError(mLastErrorCode, "Invalid client ID");
            }
        }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                BackgroundExecutor.getInstance().execute(() -> handleClientCertRequest(request));
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                BackgroundExecutor.getInstance().execute(() -> proceedWithHttpAuth(host, handler));
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only the status is recorded here; the error page still loads and onPageFinished
                // decides whether to report it.
                mLastErrorCode = errorResponse.getStatusCode();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                BackgroundExecutor.getInstance().execute(() -> handleSslError(error, handler));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs without "/oauth2/approval", in any letter case, load normally inside the
                // WebView.
                if (url == null || !url.toLowerCase(Locale.ENGLISH).contains("/oauth2/approval")) {
                    return false;
                }

                // Handle the approval page like an incoming redirect intent.
                DefaultOAuthIntentReceiver.deliverIntent(DefaultOAuthIntentReceiver.this, new Intent().setData(Uri.parse(url)));

                // Returning true keeps the WebView from loading the approval URL itself.
                return true;
            }

        });

        // Loading starts only after the client is installed, so the first page's callbacks go
        // through it.
        mWebView.loadUrl(fullUrl);
    }
}
