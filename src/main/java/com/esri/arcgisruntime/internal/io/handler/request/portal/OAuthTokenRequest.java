/*
 * Builds OAuth 2.0 token POST requests to a portal's token endpoint, and a static helper builds
 * the browser authorization URL that comes before them. Each request is made for one of three
 * grant kinds. createRequest checks the code or refresh token, picks the grant_type, and adds a
 * PKCE code_verifier when one was given. getResult maps the JSON reply to an OAuthTokenCredential
 * and copies this request's refresh-token expiration and PKCE values onto it.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * All OAuth token requests
 */
public final class OAuthTokenRequest extends PortalRequest<OAuthTokenCredential> {

  private static final String OAUTH_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/token";

  /**
   * Used whenever the caller passes a null or empty redirect URI. This is the standard OAuth
   * out-of-band URN.
   */
  private static final String DEFAULT_REDIRECT_URI = "urn:ietf:wg:oauth:2.0:oob";

  //  OAuth2 params
  private static final String GRANT_TYPE = "grant_type";
  private static final String REFRESH_TOKEN = "refresh_token";
  private static final String EXCHANGE_REFRESH_TOKEN = "exchange_refresh_token";

  /**
   * The last three placeholders take the optional expiration, locale and PKCE segments, each of
   * which is either empty or starts with &.
   */
  private static final String AUTHORIZATION_ENDPOINT =
      "%s/sharing/rest/oauth2/authorize?client_id=%s&hideCancel=false&response_type=code&redirect_uri=%s%s%s%s";

  private final String mClientId;
  private final String mRedirectUri;
  private final String mParameter;
  private final RequestType mRequestType;
  private final long mExpiration;
  private final String mCodeVerifier;
  private final String mCodeChallenge;
  private final String mCodeChallengeMethod;

  public OAuthTokenRequest(RemoteResource remoteResource, String clientId, String redirectUri,
      String parameter, RequestType requestType, long expiration, String codeVerifier,
      String codeChallenge, String codeChallengeMethod) {

    // No request path and no result class are passed, which is why getResult is overridden below.
    // The endpoint is flagged as OAuth, and PKCE counts as supported exactly when a code verifier
    // is present.
    super(remoteResource, null, true, null,
        StringUtils.isNotEmpty(codeVerifier));

    mClientId = clientId;
    mRedirectUri = resolveRedirectUri(redirectUri);
    mParameter = parameter;
    mRequestType = requestType;
    mExpiration = expiration;
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
  }

/**
   * Create the default OAuth2 authorization URL.
   *
   * @param url The portal url
   * @param clientId The appid required to connect
   * @param redirectUri The OAuth callback as configured in the Portal
   * @param expiration The access token expiration time
   * @param locale The end-user's locale setting
   * @param codeChallenge The PKCE code-challenge
   * @param codeChallengeMethod The PKCE code-challenge method
   */
  public static String createAuthorizeUrl(String url, String clientId, String redirectUri,
      long expiration, String locale, String codeChallenge, String codeChallengeMethod) {


    String expirationParam = "";
    // An expiration of 0 leaves the parameter out, while 120 gives "&expiration=120".
    if (expiration != 0) {
      expirationParam = "&expiration=" + String.valueOf(expiration);
    }

    String localeParam = "";
    if (StringUtils.isNotEmpty(locale)) {
      localeParam = "&locale=" + locale;
    }

    String codeChallengeRequestParams = "";
    if (StringUtils.isNotEmpty(codeChallenge)) {
      codeChallengeRequestParams = "&code_challenge=" + codeChallenge + "&code_challenge_method=" + codeChallengeMethod;
    }

    String redirectUriFormatted = resolveRedirectUri(redirectUri);
    // A redirect URI that contains % is taken as already encoded and left as it is, which avoids
    // turning %3A into %253A. Otherwise the default URN becomes
    // urn%3Aietf%3Awg%3Aoauth%3A2.0%3Aoob.
    if (!redirectUriFormatted.contains("%")) {
      try {
        redirectUriFormatted = URLEncoder.encode(redirectUriFormatted, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // ignore an error - in this case we will just leave the redirect uri unchanged
      }
    }

    // The portal URL passes through normalizeUrl and toHost before the authorize path is appended
    // to it.
    return String.format(AUTHORIZATION_ENDPOINT,
        ContentLengthReader.toHost(StringUtils.normalizeUrl(url)), clientId,
        redirectUriFormatted, expirationParam,
        localeParam, codeChallengeRequestParams);
  }

  @Override
  public String getRequestPath() {
    return String.format(OAUTH_TOKEN_ENDPOINT, url);
  }

  /**
   * For refresh and exchange grants, a non-empty refresh token on the resource's
   * OAuthTokenCredential replaces the token given to the constructor. With any other credential
   * type, or an empty token, mParameter is used.
   */
  private String resolveParameter() {
    String parameter = mParameter;
    Credential credential = remoteResource.getCredential();
    if (credential instanceof OAuthTokenCredential) {
      String refreshToken = ((OAuthTokenCredential) credential).getRefreshToken();
      if (StringUtils.isNotEmpty(refreshToken)) {
        parameter = refreshToken;
      }
    }
    return parameter;
  }

  private static String resolveRedirectUri(String redirectUri) {
    if (!StringUtils.isNotEmpty(redirectUri)) {
      return DEFAULT_REDIRECT_URI;
    }
    return redirectUri;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    // Fails before any parameter is built. For AUTH_CODE the message is "Authorization code cannot
    // be null or empty.", and for both refresh kinds it starts with "Refresh token". The check is
    // made on mParameter even when resolveParameter would later use the credential's token.
    if (StringUtils.isEmpty(mParameter)) {
      // check that the parameter has a valid value
      String parameterType = "";
      switch (mRequestType) {
        case AUTH_CODE:
          parameterType = "Authorization code";
          break;
        case REFRESH_TOKEN:
        case EXCHANGE_REFRESH_TOKEN:
          parameterType = "Refresh token";
          break;
      }
      String errorMessage = parameterType.concat(" cannot be null or empty.");
      throw new IllegalArgumentException(errorMessage);
    }

    List<NameValuePair> params = new ArrayList<>();

    // Starts from a new list instead of getDefaultParams, so the POST body holds only the OAuth
    // fields added here.
    params.add(new BasicNameValuePair("client_id", mClientId));
    params.add(new BasicNameValuePair("redirect_uri", mRedirectUri));

    switch (mRequestType) {
      case AUTH_CODE:
        params.add(new BasicNameValuePair(GRANT_TYPE, "authorization_code"));
        params.add(new BasicNameValuePair("code", mParameter));
        break;
      case REFRESH_TOKEN:
        params.add(new BasicNameValuePair(GRANT_TYPE, REFRESH_TOKEN));
        params.add(new BasicNameValuePair(REFRESH_TOKEN, resolveParameter()));
        break;
      case EXCHANGE_REFRESH_TOKEN:
        params.add(new BasicNameValuePair(GRANT_TYPE, EXCHANGE_REFRESH_TOKEN));
        params.add(new BasicNameValuePair(REFRESH_TOKEN, resolveParameter()));
        break;
      default:
        throw new UnsupportedOperationException("Not implemented");
    }

    // Sent only for PKCE flows, which matches the isPKCESupported flag given to the superclass.
    if (StringUtils.isNotEmpty(mCodeVerifier)) {
      params.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
    }

    return createHandler(params, true);
  }

  @Override
  public OAuthTokenCredential getResult() {
    // The reply JSON fills the credential, and then the expiration interval and PKCE values are
    // set from this request's own fields.
    OAuthTokenCredential result = GsonUtils.fromJson(fetchString(), OAuthTokenCredential.class);
    result.setRefreshTokenExpirationInterval(mExpiration);
    result.setPKCEParameters(mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
    return result;
  }

  public enum RequestType {
    AUTH_CODE,
    REFRESH_TOKEN,
    EXCHANGE_REFRESH_TOKEN
  }
}
