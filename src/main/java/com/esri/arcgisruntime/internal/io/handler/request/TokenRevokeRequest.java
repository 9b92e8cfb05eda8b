/*
 * Revokes an OAuth refresh token by sending client_id, auth_token, a token_type_hint and an
 * optional code_verifier in a forced POST to the revokeToken endpoint. The path comes from the URL
 * held by the base class, with the trailing slash trimmed and the result normalized by
 * ContentLengthReader. getResult only needs the request to finish without an exception and then
 * reports true.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Request to revoke an OAuth token.
 */
public class TokenRevokeRequest extends AbstractRequest<Boolean> {

  private final String mClientId;
  private final String mToken;
  private final TokenType mTokenType;
  private final String mCodeVerifier;

  public TokenRevokeRequest(RemoteResource remoteResource, String clientId, String refreshToken, TokenType tokenType, String codeVerifier) {
    super(null, remoteResource, null);
    mClientId = clientId;
    mToken = refreshToken;
    mTokenType = tokenType;
    mCodeVerifier = codeVerifier;
  }

  @Override
  public String getRequestPath() {
    return String.format(OAUTH_REVOKE_TOKEN_ENDPOINT, ContentLengthReader.normalizePortalUrl(StringUtils.trimTrailingSlash(url)));
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    List<NameValuePair> headerList = new ArrayList<>();
    headerList.add(new BasicNameValuePair("client_id", mClientId));
    headerList.add(new BasicNameValuePair("auth_token", mToken));
    // Only REFRESH_TOKEN is handled; an ACCESS_TOKEN type makes createRequest throw
    // UnsupportedOperationException.
    switch (mTokenType) {
    case REFRESH_TOKEN:
      headerList.add(new BasicNameValuePair("token_type_hint", "refresh_token"));
      // code_verifier is sent only when it is non-empty; otherwise just the three fixed pairs go
      // out.
      if (StringUtils.isNotEmpty(mCodeVerifier)) {
        headerList.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
      }
      // true forces POST for the revocation call.
      return createHandler(headerList, true);
    default:
      throw new UnsupportedOperationException("Not implemented");
    }
  }

  @Override
  public Boolean getResult() {
    // The returned text is discarded. Failures surface as exceptions from fetchString, so reaching
    // the next line means the call succeeded.
    fetchString();
    return true;
  }

  /**
   * The %s receives the normalized portal URL, and the fixed f=json query asks for a JSON reply.
   */
  private static final String OAUTH_REVOKE_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/revokeToken?f=json";

  /**
   * The kinds of OAuth token.
   */
  public enum TokenType {
    ACCESS_TOKEN, REFRESH_TOKEN
  }
}
