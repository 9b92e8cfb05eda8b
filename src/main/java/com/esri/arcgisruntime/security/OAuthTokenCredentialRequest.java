/*
 * Builds an authorization-code token request for a portal and turns its result into an
 * OAuthTokenCredential that carries the portal URL, client id and redirect URI the request was
 * made with. Each constructor normalizes the portal URL once and builds the request up front.
 * fetchCredential runs that request on the calling thread, and executeAsync runs the same call on
 * the background executor. The static getAuthorizationUrl overloads build the browser authorize
 * URL; when culture is not passed it defaults to the device locale, and when PKCE values are not
 * passed they default to null.
 */
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.util.concurrent.Callable;

/**
 * Requests an OAuth token credential from a portal using an authorization code.
 */
public final class OAuthTokenCredentialRequest {

	/**
	 * Built once in the constructor with RequestType.AUTH_CODE; fetchCredential reads its result.
	 */
	private final OAuthTokenRequest mRequest;

	private final String mPortalUrl;

	private final String mClientId;

	private final String mRedirectUri;

	public OAuthTokenCredentialRequest(final String portalUrl,
									   final RequestConfiguration configuration,
									   final String clientId,
									   final String redirectUri,
									   final String authorizationCode) {
		// Delegates with an expiration of 0 and no PKCE values.
		this(portalUrl, configuration, clientId, redirectUri, authorizationCode, 0);
	}

	public OAuthTokenCredentialRequest(final String portalUrl,
									   final RequestConfiguration configuration,
									   final String clientId,
									   final String redirectUri,
									   final String authorizationCode,
									   final long expiration) {
		// Passes null for all three PKCE values, so the request is made without code verifier or
		// challenge.
		this(portalUrl, configuration, clientId, redirectUri, authorizationCode, expiration, null, null, null);
	}

	public OAuthTokenCredentialRequest(final String portalUrl,
									   final RequestConfiguration configuration,
									   final String clientId,
									   final String redirectUri,
									   final String authorizationCode,
									   final long expiration,
									   final String PKCECodeVerifier,
									   final String PKCECodeChallenge,
									   final String PKCECodeChallengeMethod) {
		// The same normalized URL is used for both the request and mPortalUrl, so the returned
		// credential points at the portal the code was exchanged with.
		final String url = ContentLengthReader.normalizePortalUrl(portalUrl);
		mRequest = new OAuthTokenRequest(new HttpRemoteResource(url, null, configuration), clientId, redirectUri,
				authorizationCode, OAuthTokenRequest.RequestType.AUTH_CODE, expiration, PKCECodeVerifier, PKCECodeChallenge, PKCECodeChallengeMethod);

		mPortalUrl = url;
		mClientId = clientId;
		mRedirectUri = redirectUri;
	}

	public static String getAuthorizationUrl(final String portalUrl, final String clientId, final String redirectUri,
			final long expiration) {
		// Fills the culture with the device locale tag.
		return getAuthorizationUrl(portalUrl, clientId, redirectUri, expiration, PortalItemUtils.getDeviceLocaleTag());
	}

	public static String getAuthorizationUrl(final String portalUrl, final String clientId, final String redirectUri,
											 final long expiration, final String culture) {
		return getAuthorizationUrl(portalUrl, clientId, redirectUri, expiration, culture, null, null);
	}

	public static String getAuthorizationUrl(final String portalUrl, final String clientId, final String redirectUri,
											 final long expiration, final String culture, final String PKCECodeChallenge,
											 final String PKCECodeChallengeMethod) {
		// Normalized the same way as in the constructor, so an authorize URL and a later token
		// request for the same portal string target the same address.
		final String url = ContentLengthReader.normalizePortalUrl(portalUrl);
		return OAuthTokenRequest.createAuthorizeUrl(url, clientId, redirectUri, expiration, culture, PKCECodeChallenge, PKCECodeChallengeMethod);
	}

	/**
	 * Retrieves the OAuth token credential from the exchange with the service, as determined in the request.
	 * @return the retrieved credential
	 */
	public OAuthTokenCredential fetchCredential(){
		// getResult can throw, in which case no credential is returned or stamped.
		final OAuthTokenCredential credential = mRequest.getResult();
		// The credential's refresh and revoke calls build their requests from these three fields,
		// so they must match this request. Each setter also calls notifyCredentialChanged, so
		// listeners hear three changes here.
		credential.setPortalUrl(mPortalUrl);
		credential.setClientId(mClientId);
		credential.setRedirectUri(mRedirectUri);

		return credential;
	}

	/**
	 * Executes server exchange (asynchronously) as in {@link #fetchCredential()}.
	 * @return the retrieved credential
	 */
	public ListenableFuture<OAuthTokenCredential> executeAsync(){
		// The task wraps fetchCredential unchanged; any exception it throws reaches the caller
		// through the returned future.
		final CancelableCallableTask<OAuthTokenCredential> cancelableCallableTask = new CancelableCallableTask<>(new Callable<OAuthTokenCredential>() {
			@Override
			public OAuthTokenCredential call() {
				return fetchCredential();
			}
		});
		// Submitted at once; the returned future is the task itself, so cancelling it cancels the
		// work.
		BackgroundExecutor.getInstance().execute(cancelableCallableTask);
		return cancelableCallableTask;
	}
}
