package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;

import java.net.URL;

import lombok.SneakyThrows;

/**
 * Holds configuration data for OAuth logins to token-secured portals.
 */
public final class OAuthConfiguration {

	/**
	 * Defaults to the device locale tag at construction; it stays mutable so it can be overridden
	 * before the login page is built.
	 */
	private String mCulture = PortalItemUtils.getDeviceLocaleTag();

	private final String mPortalUrl;

	private final String mClientId;

	private final String mRedirectUri;

	private final int mExpiration;

	/**
	 * Uses 0 as the refresh token expiration.
	 */
	public OAuthConfiguration(final String portalUrl, final String clientId, final String redirectUri) {
		this(portalUrl, clientId, redirectUri, 0);
	}

	/**
	 * @param portalUrl   of the token secured resource or portal, or null
	 * @param clientId    of the OAuth 2.0 Application, as registered with the portal.
	 * @param redirectUri of the OAuth 2.0 Application - the redirect URL registered
	 *                    with the application.
	 * @param expiration  refresh token expiration (covering the period of
	 *                    time between refresh token renewals)
	 */
	@SneakyThrows
	public OAuthConfiguration(final String portalUrl, final String clientId, final String redirectUri,
									   final int expiration) {
		// Only clientId is required; portalUrl and redirectUri may be null.
		ArgumentChecks.checkNotNull(clientId, "clientId");

		// A null portal URL stays null; otherwise it is normalized and parsed as a URL, so a
		// malformed URL throws MalformedURLException unchecked through SneakyThrows.
		mPortalUrl = portalUrl == null ? null
				: ContentLengthReader.toNormalizedUrl(new URL(StringUtils.normalizeUrl(portalUrl)));
		mClientId = clientId;
		mRedirectUri = redirectUri;
		mExpiration = expiration;
	}

	/**
	 * A string representing the client identifier for the OAuth process. This
	 * value can be generated in the ArcGIS for Developers portal or the
	 * organization settings/applications portal.
	 *
	 * @return client id
	 */
	public String getClientId() {
		return mClientId;
	}

	/**
	 * The locale tag should be used to localize the web page that is loaded
	 * during OAuth user authentication. Examples are "en" for English, "en-US"
	 * for English in the United States, "de" for German, "de-DE" for German in
	 * Germany, etc. When not set, the current device's {@link java.util.Locale}
	 * is used.
	 *
	 * @return the locale tag
	 */
	public String getCulture() {
		return mCulture;
	}

	/**
	 * Expiration of the OAuth refresh token.
	 *
	 * @return expiration of the OAuth refresh token
	 */
	public int getExpiration() {
		return mExpiration;
	}

	/**
	 * The ArcGIS portal to authenticate against.
	 *
	 * @return portal url
	 */
	public String getPortalUrl() {
		return mPortalUrl;
	}

	/**
	 * The redirect URI registered with an application.
	 *
	 * @return redirect uri
	 */
	public String getRedirectUri() {
		return mRedirectUri;
	}

	/**
	 * The locale tag for the web page that is loaded during OAuth user authentication.
	 * For example, "en" for English, "en-US" for English in the United States,
	 * "de" for German, "de-DE" for German in Germany, etc.
	 * @param culture The locale tag for the web page that is loaded during OAuth user authentication.
	 */
	public void setCulture(final String culture) {
		mCulture = culture;
	}
}
