/*
 * Answers authentication challenges on the thread that raises them, and blocks that thread until
 * an answer exists. A client-certificate challenge first tries to load the certificate's key
 * material from the Android KeyChain without any UI. User, self-signed and remaining certificate
 * challenges show a dialog through CredentialChallengeHandler. OAuth challenges start
 * DefaultOAuthIntentReceiver and wait on a static one-count latch until signalOAuthResult delivers
 * a credential or an error. The OAuth login manager and the latch are static, so one waiting OAuth
 * challenge can be tracked at a time.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.security.KeyChain;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthLoginManager;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.MalformedURLException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.CountDownLatch;

public final class AuthenticationUiHandler implements AuthenticationChallengeHandler {

	private final CredentialChallengeHandler mViewController;
	/**
	 * Static so the launched OAuth activity can reach the manager through getOAuthLoginManager;
	 * each OAuth challenge replaces it.
	 */
	private static OAuthLoginManager sOAuthLoginManager;
	/**
	 * Non-null only while an OAuth challenge is waiting; a new challenge overwrites it.
	 */
	private static OAuthCountDownLatch sOAuthCountDownLatch;

	private static boolean mChromeCustomTabsEnabled = true;
	private static Integer mChromeCustomTabsToolbarColor;

	public static OAuthLoginManager getOAuthLoginManager() {
		return sOAuthLoginManager;
	}

	/**
	 * Both values are stored before countDown, so the waiting thread sees them once await returns.
	 * With no challenge waiting the call does nothing.
	 */
	public static void signalOAuthResult(OAuthTokenCredential credential, IOException e) {
		if (sOAuthCountDownLatch != null) {
			sOAuthCountDownLatch.setCredential(credential);
			sOAuthCountDownLatch.setAuthenticationError(e);
			sOAuthCountDownLatch.countDown();
		}
	}

	public static void setChromeCustomTabsEnabled(boolean enabled) {
		AuthenticationUiHandler.mChromeCustomTabsEnabled = enabled;
	}

	public static boolean isChromeCustomTabsEnabled() {
		return mChromeCustomTabsEnabled;
	}

	public static void setChromeCustomTabsToolbarColor(Integer toolbarColor) {
		AuthenticationUiHandler.mChromeCustomTabsToolbarColor = toolbarColor;
	}

	public static Integer getChromeCustomTabsToolbarColor() {
		return mChromeCustomTabsToolbarColor;
	}

	public AuthenticationUiHandler(Activity activity) {
		mViewController = new CredentialChallengeHandler(activity);
	}

	@Override
	public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge) {
		// Stays null when a dialog returns nothing, when OAuth ends without a credential or error,
		// or for an unhandled challenge type.
		AuthenticationChallengeResponse result = null;
		switch (challenge.getType()) {
		case CERTIFICATE_CHALLENGE:
			Object creds = challenge.getRemoteResource().getCredential();
			boolean didApply = false;
			if (creds instanceof CertificateCredential) {
				CertificateCredential certificateCredential = (CertificateCredential) creds;
				String alias = certificateCredential.getAlias();
				// An alias without a loaded private key points at a KeyChain entry. The KeyChain
				// calls block, which is acceptable here because this method already runs off the
				// UI thread while it waits for input.
				if (alias != null && certificateCredential.getPrivateKey() == null) {
					Context applicationContext = mViewController.getContext().getApplicationContext();
					try {
						X509Certificate[] chain = KeyChain.getCertificateChain(applicationContext, alias);
						PrivateKey privateKey = KeyChain.getPrivateKey(applicationContext, alias);
						if (chain != null && privateKey != null) {
							// Registers the key with the HTTP client and marks the existing
							// credential as loaded. Any exception leaves didApply false, so the
							// dialog below is shown instead.
							HttpClientManager.setPrivateKeyEntry(alias, privateKey, chain);
							certificateCredential.getInternal().setCertificateChain(chain);
							certificateCredential.getInternal().setPrivateKey(privateKey);
							certificateCredential.getInternal().setCredentialSetOnClientKeyStore(true);
							didApply = true;
							// The response carries a fresh credential built from the loaded key
							// and chain, not the caller's instance.
							CertificateCredential cred = new CertificateCredential(alias, privateKey, chain);
							result = new AuthenticationChallengeResponse(
									AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, cred);
						}
					} catch (Exception ignored) {
					}
				}
			}
			if (!didApply) {
				Object cred = mViewController.requestCredential(challenge, R.layout.arcgisruntime_cert_dialog);
				if (cred != null) {
					result = new AuthenticationChallengeResponse(
							AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, cred);
				}
			}
			break;
		case USER_CREDENTIAL_CHALLENGE:
			UserCredential userCredential = (UserCredential) mViewController.requestCredential(challenge, R.layout.arcgisruntime_cred_dialog);
			if (userCredential != null) {
				result = new AuthenticationChallengeResponse(
						AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, userCredential);
			}
			break;
		case OAUTH_CREDENTIAL_CHALLENGE:
			// The latch is created before the activity starts, so a result signalled before await
			// is not lost.
			sOAuthCountDownLatch = new OAuthCountDownLatch(1);
			String domain;
			// A federated resource authenticates against its owning system, so the OAuth
			// configuration is looked up by that host instead.
			if (challenge.isRemoteResourceFederated()) {
				domain = ContentLengthReader.toHostName(challenge.getRemoteResourceOwningSystemUrl());
			} else {
				domain = ContentLengthReader.toHostName(challenge.getRemoteResource().getUri());
			}
			OAuthConfiguration oAuthConfiguration = null;
			try {
				oAuthConfiguration = AuthenticationManager.getOAuthConfiguration(domain);
			} catch (MalformedURLException e) {
				// ignore, a missing configuration is handled below
			}
			// A MalformedURLException from the lookup also ends up here, as a missing
			// configuration.
			if (oAuthConfiguration == null) {
				throw new IllegalStateException("Missing OAuthConfiguration for host name " + domain
						+ ". Unable to authenticate, make sure an OAuthConfiguration was added via "
						+ "AuthenticationManager for the specified host name.");
			}
			sOAuthLoginManager = new OAuthLoginManager(domain, oAuthConfiguration.getClientId(),
					oAuthConfiguration.getRedirectUri(), oAuthConfiguration.getExpiration());
			sOAuthLoginManager.setCulture(oAuthConfiguration.getCulture());
			if (challenge.isPKCESupported()) {
				sOAuthLoginManager.setupPKCEParameters();
			}

			final Intent intent = new Intent(mViewController.getContext(), DefaultOAuthIntentReceiver.class);
			intent.putExtra("redirectUri", oAuthConfiguration.getRedirectUri());
			mViewController.getContext().startActivity(intent);

			try {
				// If interrupted, the flag is restored and the code reads whatever the latch
				// holds, which may be nothing, giving a null result.
				sOAuthCountDownLatch.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}

			final OAuthTokenCredential credential = sOAuthCountDownLatch.getCredential();
			final IOException authenticationError = sOAuthCountDownLatch.getAuthenticationError();
			// When both values are set, the credential wins over the error.
			if (credential != null) {
				result = new AuthenticationChallengeResponse(
						AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);
			} else if (authenticationError != null) {
				result = new AuthenticationChallengeResponse(authenticationError);
			}

			// Cleared so late signals are ignored until the next OAuth challenge.
			sOAuthCountDownLatch = null;
			break;
		case SELF_SIGNED_CHALLENGE:
			SelfSignedResponse selfSignedCredential = (SelfSignedResponse) mViewController
					.requestCredential(challenge, R.layout.arcgisruntime_selfsigned_dialog);
			if (selfSignedCredential != null) {
				result = new AuthenticationChallengeResponse(
						AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE,
						selfSignedCredential);
			}
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * A CountDownLatch that also carries the OAuth outcome. Writes made before countDown are
	 * visible after await returns, so the fields need no other synchronisation.
	 */
	public static final class OAuthCountDownLatch extends CountDownLatch {

		private OAuthTokenCredential mCredential;
		private IOException mAuthenticationError;

		public void setCredential(OAuthTokenCredential credential) {
			this.mCredential = credential;
		}

		public IOException getAuthenticationError() {
			return mAuthenticationError;
		}

		public void setAuthenticationError(IOException authenticationError) {
			this.mAuthenticationError = authenticationError;
		}

		public OAuthCountDownLatch(int count) {
			super(count);
		}

		public OAuthTokenCredential getCredential() {
			return mCredential;
		}
	}
}
