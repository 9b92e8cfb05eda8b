package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.TokenRevokeRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.security.AccessToken;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.Callable;

import com.google.gson.annotations.SerializedName;

public final class OAuthTokenCredential extends Credential implements TokenCredential {

	/**
	 * The annotations map these fields to JSON keys of the token response.
	 */
	@SerializedName("access_token")
	private String mAccessToken;

	@SerializedName("expires_in")
	private long mExpiresIn;

	@SerializedName("refresh_token")
	private String mRefreshToken;

	private String mPortalUrl;

	private String mClientId;

	private String mRedirectUri;

	private boolean mCanExchangeRefreshToken;

	private long mRefreshTokenExpirationInterval;

	/**
	 * Creation time in epoch milliseconds; the access token expiration is counted from it.
	 */
	private long mCreation = System.currentTimeMillis();

	private AccessToken mServerToken;

	private long mRefreshTokenCreation = System.currentTimeMillis();

	/**
	 * The value is 86,400,000, which fits in an int.
	 */
	private static final int TWENTYFOUR_HOURS_IN_MILLISECONDS = 86400 * 1000;

	private String mCodeChallengeMethod;

	private String mCodeVerifier;

	private String mCodeChallenge;

	/**
	 * mServerToken is not copied, so a copy starts with no server token.
	 */
	@Override
	public OAuthTokenCredential copy() {
		final OAuthTokenCredential credential = new OAuthTokenCredential();
		credential.mAccessToken = mAccessToken;
		credential.mUsername = mUsername;
		credential.mExpiresIn = mExpiresIn;
		credential.mRefreshToken = mRefreshToken;
		credential.mCreation = mCreation;
		credential.mPortalUrl = mPortalUrl;
		credential.mClientId = mClientId;
		credential.mRedirectUri = mRedirectUri;
		credential.mRefreshTokenExpirationInterval = mRefreshTokenExpirationInterval;
		credential.mRefreshTokenCreation = mRefreshTokenCreation;
		credential.mCanExchangeRefreshToken = mCanExchangeRefreshToken;
		credential.mCodeVerifier = mCodeVerifier;
		credential.mCodeChallenge = mCodeChallenge;
		credential.mCodeChallengeMethod = mCodeChallengeMethod;

		return credential;
	}

	private OAuthTokenCredential() {
	}

	private boolean canExchangeRefreshToken() {
		return mCanExchangeRefreshToken;
	}

	/**
	 * Always 24 hours after the refresh token was created, whatever the configured interval.
	 */
	private long getRefreshTokenExpiration() {
		return mRefreshTokenCreation + TWENTYFOUR_HOURS_IN_MILLISECONDS;
	}

	private long getRefreshTokenExpirationInterval() {
		return mRefreshTokenExpirationInterval;
	}

	/**
	 * Checks a {@link OAuthTokenCredential}'s access and refresh tokens and restores them if necessary.
	 *
	 * @return true if the refresh token was exchanged or replenished; false otherwise
	 */
	public synchronized boolean checkTokensAndRefresh() {
		// The exchange runs first, so a refresh that follows uses the newest refresh token.
		boolean success = exchangeRefreshToken();
		if(isAccessTokenExpired()){
			refreshToken();
			success = true;
		}
		return success;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		final OAuthTokenCredential that = (OAuthTokenCredential) obj;
		// mServerToken takes no part in equality or the hash code.
		return mExpiresIn == that.mExpiresIn && mCreation == that.mCreation
				&& mRefreshTokenExpirationInterval == that.mRefreshTokenExpirationInterval
				&& mRefreshTokenCreation == that.mRefreshTokenCreation
				&& mCanExchangeRefreshToken == that.mCanExchangeRefreshToken
				&& Objects.equals(getUsername(), that.getUsername())
				&& Objects.equals(mAccessToken, that.mAccessToken)
				&& Objects.equals(mRefreshToken, that.mRefreshToken)
				&& Objects.equals(mPortalUrl, that.mPortalUrl)
				&& Objects.equals(mClientId, that.mClientId)
				&& Objects.equals(mRedirectUri, that.mRedirectUri)
				&& Objects.equals(mCodeVerifier, that.mCodeVerifier)
				&& Objects.equals(mCodeChallenge, that.mCodeChallenge)
				&& Objects.equals(mCodeChallengeMethod, that.mCodeChallengeMethod);
	}

	/**
	 * Exchanges the refresh token for an access token for use in secured
	 * services. The refresh token is only exchanged if exchanging is allowed,
	 * the refresh token expiration interval is negative and the current
	 * refresh token is older than twenty-four hours.
	 *
	 * @return {@code true} if the refresh token was exchanged; {@code false}
	 * otherwise
	 */
	public boolean exchangeRefreshToken() {
		// A negative interval is what allows exchanges; a positive or zero interval never
		// exchanges.
		if ((getRefreshTokenExpirationInterval() < 0) && (getRefreshTokenExpiration() < System.currentTimeMillis())
				&& canExchangeRefreshToken()) {

			final HttpRemoteResource remoteResource = new HttpRemoteResource(mPortalUrl, null, null);
			final OAuthTokenRequest tokenRequest = new OAuthTokenRequest(remoteResource, mClientId, mRedirectUri,
					mRefreshToken, OAuthTokenRequest.RequestType.EXCHANGE_REFRESH_TOKEN, mRefreshTokenExpirationInterval,
					mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
			try {
				final OAuthTokenCredential credential = tokenRequest.getResult();

				mCreation = System.currentTimeMillis();
				mAccessToken = credential.mAccessToken;
				mExpiresIn = credential.mExpiresIn;
				mRefreshToken = credential.mRefreshToken;
			} finally {
				// Runs even when the request throws, so a failed exchange still resets the 24-hour
				// window and notifies listeners.
				mRefreshTokenCreation = System.currentTimeMillis();
				notifyCredentialChanged();
			}

			return true;
		}

		return false;
	}

	/**
	 * Obtains the OAuth access token.
	 *
	 * @return The token.
	 */
	public String getAccessToken() {
		return mAccessToken;
	}

	/**
	 * Gets the expiration time for the OAuth token.
	 *
	 * @return A Calendar instance containing date/time of expiration.
	 */
	public Calendar getExpiration() {
		// mExpiresIn is in seconds. For example, a creation time of 1,000,000 ms and 3600 seconds
		// give 4,600,000 ms.
		return PortalItemUtils.toCalendar(mCreation + mExpiresIn * 1000L);
	}

	/**
	 * Gets the length of time, in seconds, until the {@link #getAccessToken()}
	 * expires.
	 *
	 * @return The length of time, in seconds, until the access token expires.
	 */
	public long getExpiresIn() {
		return mExpiresIn;
	}

	/**
	 * Gets the refresh token that can be exchanged for a new OAuth 2.0 access
	 * token for use in secured services.
	 *
	 * @return The refresh token.
	 */
	public String getRefreshToken() {
		return mRefreshToken;
	}

	@Override
	public AccessToken getToken() {

		// if the token has expired, set it to null
		if (mServerToken != null
				&& mServerToken.getExpiration().getTimeInMillis() <= System.currentTimeMillis()) {
			// The expired token is dropped, and listeners are notified through setToken.
			setToken(null);
		}
		return mServerToken;
	}

	/**
	 * The username for this credential.
	 *
	 * @return The username.
	 */
	@Override
	public String getUsername() {
		return mUsername;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mAccessToken, getUsername(), mExpiresIn, mRefreshToken, mCreation, mPortalUrl, mClientId,
				mRedirectUri, mRefreshTokenExpirationInterval, mRefreshTokenCreation,
				mCanExchangeRefreshToken, mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
	}

	public boolean isAccessTokenExpired() {
		return getExpiration().getTimeInMillis() <= System.currentTimeMillis();
	}

	/**
	 * Retrieves and sets a new access token from the server being accessed,
	 * using PKCE Parameters when provided. Replaces the current token if
	 * successful.
	 *
	 * @return the new access token
	 */
	public String refreshToken() {
		final RemoteResource remoteResource = new HttpRemoteResource(mPortalUrl, null, null);
		final OAuthTokenRequest tokenRequest = new OAuthTokenRequest(remoteResource, mClientId, mRedirectUri,
				mRefreshToken, OAuthTokenRequest.RequestType.REFRESH_TOKEN, mRefreshTokenExpirationInterval,
				mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
		final OAuthTokenCredential credential = tokenRequest.getResult();

		// Expiration counts from when the response arrived, not from when the request was sent.
		mCreation = System.currentTimeMillis();
		mAccessToken = credential.getAccessToken();
		mExpiresIn = credential.getExpiresIn();

		// The refresh token is replaced only when the resource has an OAuth credential attached;
		// otherwise the old one is kept.
		final Credential c = remoteResource.getCredential();
		if (c instanceof OAuthTokenCredential) {
			final OAuthTokenCredential oatc = (OAuthTokenCredential) c;
			mRefreshToken = oatc.getRefreshToken();
			mRefreshTokenCreation = System.currentTimeMillis();
		}
		notifyCredentialChanged();
		return mAccessToken;
	}

	/**
	 * Refreshes (asynchronously) as in {@link #refreshToken()}.
	 *
	 * @return the new access token
	 */
	public ListenableFuture<String> refreshTokenAsync() {
		final CancelableCallableTask<String> cancelableCallableTask = new CancelableCallableTask<>(new Callable<String>() {
			@Override
			public String call() {
				return refreshToken();
			}
		});
		BackgroundExecutor.getInstance().execute(cancelableCallableTask);
		return cancelableCallableTask;
	}

	public boolean revokeToken() {
		final RemoteResource remoteResource = new HttpRemoteResource(mPortalUrl, null, null);
		final TokenRevokeRequest revokeTokenRequest = new TokenRevokeRequest(remoteResource, mClientId,
				mRefreshToken, TokenRevokeRequest.TokenType.REFRESH_TOKEN, mCodeVerifier);

		return revokeTokenRequest.getResult();
	}

	public void setCanExchangeRefreshToken(final boolean canExchangeRefreshToken) {
		mCanExchangeRefreshToken = canExchangeRefreshToken;

		notifyCredentialChanged();
	}

	public void setClientId(final String clientId) {
		mClientId = clientId;

		notifyCredentialChanged();
	}

	public void setPKCEParameters(final String codeVerifier, final String codeChallenge, final String codeChallengeMethod) {
		mCodeVerifier = codeVerifier;
		mCodeChallenge = codeChallenge;
		mCodeChallengeMethod = codeChallengeMethod;

		notifyCredentialChanged();
	}

	public void setPortalUrl(final String url) {
		mPortalUrl = url;

		notifyCredentialChanged();
	}

	public void setRedirectUri(final String redirectUri) {
		mRedirectUri = redirectUri;

		notifyCredentialChanged();
	}

	public void setRefreshTokenExpirationInterval(final long refreshTokenExpirationInterval) {
		mRefreshTokenExpirationInterval = refreshTokenExpirationInterval;

		notifyCredentialChanged();
	}

	@Override
	public void setToken(final AccessToken token) {
		mServerToken = token;

		notifyCredentialChanged();
	}
}
