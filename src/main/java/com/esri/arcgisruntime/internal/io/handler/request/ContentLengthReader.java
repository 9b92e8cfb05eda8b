package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpHeaders;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.UserCredential;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

/**
 * Helpers of the request layer: the size of a response body, request urls and server keys, the referer, the
 * errors hidden in a response body, and the authentication type of each server, probed once and cached by server
 * key.
 * <p>
 * A server key is the lower-case host (with a port other than the scheme's default) followed by the path of the
 * web adaptor, that is the path before "/sharing" or "/rest" ("www.arcgis.com", "myhost/portal").
 */
public final class ContentLengthReader {

  private static final Pattern CONTEXT_END = Pattern.compile("/(sharing|rest|tokens)(/|$)", Pattern.CASE_INSENSITIVE);

  private static final Pattern HTML_TITLE = Pattern.compile("<title>(.*?)</title>",
      Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  private static final Map<String, AuthenticationType> sAuthenticationTypes = new ConcurrentHashMap<>();

  private ContentLengthReader() {
  }

  /**
   * The body's length in bytes from the entity or the Content-Length header; -1 when the server does not say.
   */
  public static long readContentLength(ClassicHttpResponse response) {
    HttpEntity entity = response.getEntity();
    if (entity != null && entity.getContentLength() >= 0) {
      return entity.getContentLength();
    }
    Header header = response.getFirstHeader(HttpHeaders.CONTENT_LENGTH);
    if (header == null || header.getValue() == null) {
      return -1;
    }
    try {
      return Long.parseLong(header.getValue().trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * True when the url cannot be parsed as a URI as it stands.
   */
  public static boolean shouldNormalize(String url) {
    try {
      new URI(url);
      return false;
    } catch (URISyntaxException e) {
      return true;
    }
  }

  /**
   * Quotes the characters of the url that a URI does not allow; characters already escaped stay as they are. A url
   * that cannot be parsed at all is returned unchanged.
   */
  public static String normalize(String url) {
    try {
      URL parsed = new URL(url);
      String authority = (parsed.getUserInfo() == null ? "" : quoteIllegal(parsed.getUserInfo(), ";:&=+$,") + "@")
          + parsed.getHost() + (parsed.getPort() == -1 ? "" : ":" + parsed.getPort());
      return new URI(parsed.getProtocol() + "://" + authority + quoteIllegal(parsed.getPath(), "/;:@&=+$,")
          + (parsed.getQuery() == null ? "" : "?" + quoteIllegal(parsed.getQuery(), "/;:@&=+$,?[]"))
          + (parsed.getRef() == null ? "" : "#" + quoteIllegal(parsed.getRef(), "/;:@&=+$,?[]"))).toASCIIString();
    } catch (MalformedURLException | URISyntaxException e) {
      return url;
    }
  }

  private static String quoteIllegal(String part, String allowed) {
    StringBuilder out = new StringBuilder();
    byte[] bytes = part == null ? new byte[0] : part.getBytes(StandardCharsets.UTF_8);
    for (int i = 0; i < bytes.length; i++) {
      int b = bytes[i] & 0xff;
      if (b == '%' && i + 2 < bytes.length && Character.digit((char) (bytes[i + 1] & 0xff), 16) >= 0
          && Character.digit((char) (bytes[i + 2] & 0xff), 16) >= 0) {
        out.append('%');
      } else if (b < 0x80 && (Character.isLetterOrDigit(b) || "-_.!~*'()".indexOf(b) >= 0 || allowed.indexOf(b) >= 0)) {
        out.append((char) b);
      } else {
        out.append(String.format("%%%02X", b));
      }
    }
    return out.toString();
  }

  public static URI toRequestUri(String url) {
    return URI.create(url);
  }

  /**
   * The server key of a url (see the class comment).
   */
  public static String getServerKey(URL url) {
    String host = url.getHost().toLowerCase(Locale.ENGLISH);
    if (url.getPort() != -1 && url.getPort() != url.getDefaultPort()) {
      host = host + ":" + url.getPort();
    }
    String path = url.getPath() == null ? "" : url.getPath();
    Matcher matcher = CONTEXT_END.matcher(path);
    if (matcher.find()) {
      path = path.substring(0, matcher.start());
    }
    return host + StringUtils.trimTrailingSlash(path);
  }

  public static String toServerContext(URL url) {
    return getServerKey(url);
  }

  public static String canonicalize(URL url) {
    return getServerKey(url);
  }

  public static String toNormalizedUrl(URL url) {
    return getServerKey(url);
  }

  /**
   * The url's scheme followed by its server key, e.g. "https://myhost/portal"; a url that cannot be parsed is
   * returned as it is.
   */
  public static String toHost(String url) {
    try {
      URL parsed = new URL(url);
      return parsed.getProtocol() + "://" + getServerKey(parsed);
    } catch (MalformedURLException e) {
      return url;
    }
  }

  public static String toHostName(String url) {
    return toHost(url);
  }

  public static String normalizePortalUrl(String portalUrl) {
    return portalUrl == null ? null : toHost(StringUtils.normalizeUrl(portalUrl));
  }

  public static String toHttpsUrl(String url) {
    return toHttps(toHost(url));
  }

  public static String toHttpUrl(String url) {
    String host = toHost(url);
    return host.regionMatches(true, 0, "https://", 0, 8) ? "http://" + host.substring(8) : host;
  }

  public static String toHttps(String url) {
    return url != null && url.regionMatches(true, 0, "http://", 0, 7) ? "https://" + url.substring(7) : url;
  }

  /**
   * The lower-case host name of the url, or null when it cannot be parsed.
   */
  public static String getHost(String url) {
    try {
      return new URL(url).getHost().toLowerCase(Locale.ENGLISH);
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public static String getHostFromUrl(String url) {
    return getHost(url);
  }

  /**
   * The server key of the url (see the class comment).
   */
  public static String getHost(URL url) {
    return getServerKey(url);
  }

  /**
   * True when both urls have one server key; a url that cannot be parsed matches nothing.
   */
  public static boolean isSameResource(String url, String otherUrl) {
    try {
      return getServerKey(new URL(url)).equals(getServerKey(new URL(otherUrl)));
    } catch (MalformedURLException | NullPointerException e) {
      return false;
    }
  }

  public static boolean isSameHost(String url, String otherUrl) {
    return isSameResource(url, otherUrl);
  }

  /**
   * The url without its query.
   */
  public static String getBaseUrl(String url) {
    int query = url.indexOf('?');
    return query < 0 ? url : url.substring(0, query);
  }

  /**
   * The url in a form that can be sent (see {@link #normalize(String)}).
   */
  public static String toRequestUrl(String url) {
    return shouldNormalize(url) ? normalize(url) : url;
  }

  public static boolean isArcGisOnlineHost(String host) {
    return host != null && (host.equalsIgnoreCase("arcgis.com") || host.toLowerCase(Locale.ENGLISH).endsWith(
        ".arcgis.com"));
  }

  /**
   * Requests to the public portal's hosts carry a referer, since the tokens there are bound to one.
   */
  public static boolean needsReferer(String url) {
    return isArcGisOnlineHost(getHost(url));
  }

  public static boolean requiresReferer(String url) {
    return needsReferer(url);
  }

  public static boolean isEsriHost(String url) {
    return needsReferer(url);
  }

  /**
   * The referer of a user credential, else the Referer header of the request configuration, else null.
   */
  public static String getReferer(Credential credential, RequestConfiguration configuration) {
    if (credential instanceof UserCredential && ((UserCredential) credential).getReferer() != null) {
      return ((UserCredential) credential).getReferer();
    }
    if (configuration != null && configuration.getHeaders() != null) {
      for (Map.Entry<String, String> header : configuration.getHeaders().entrySet()) {
        if ("Referer".equalsIgnoreCase(header.getKey())) {
          return header.getValue();
        }
      }
    }
    return null;
  }

  public static String buildReferer(Credential credential, RequestConfiguration configuration) {
    return getReferer(credential, configuration);
  }

  /**
   * NTLM takes the user name without a "DOMAIN\" or "@domain" part.
   */
  public static String toNtlmUsername(String username) {
    if (username == null) {
      return null;
    }
    int slash = username.indexOf('\\');
    if (slash >= 0) {
      return username.substring(slash + 1);
    }
    int at = username.indexOf('@');
    return at >= 0 ? username.substring(0, at) : username;
  }

  /**
   * An html body of an error status is reported as that status, with the page title as the reason.
   */
  public static void reportHtmlError(int responseCode, String responseText) throws IOException {
    if (responseCode < 400) {
      return;
    }
    Matcher matcher = HTML_TITLE.matcher(responseText == null ? "" : responseText);
    throw new HttpResponseException(responseCode, matcher.find() ? matcher.group(1).trim() : "HTTP error");
  }

  /**
   * A json body that holds an "error" object is reported as that error.
   */
  public static void reportJsonError(String responseText) throws IOException {
    if (responseText == null || !responseText.trim().startsWith("{") || !responseText.contains("\"error\"")) {
      return;
    }
    JsonEmbeddedException error;
    try {
      error = JsonEmbeddedException.fromJson(responseText);
    } catch (RuntimeException e) {
      return;
    }
    if (error != null) {
      error.setResponseData(responseText.getBytes("UTF-8"));
      throw error;
    }
  }

  /**
   * True for errors that mean the credential was refused: 401, 403, 498 and 499, as a status or as an error in the
   * body, and a token request's 400 (the token endpoint's "Unable to generate token." for a wrong password).
   */
  public static boolean shouldInvalidateCredential(IOException error, Object request) {
    int code = errorCode(error);
    return code == 401 || code == 403 || code == 498 || code == 499 || (code == 400 && request instanceof TokenRequest);
  }

  public static boolean isAuthenticationError(IOException error, Object request) {
    return shouldInvalidateCredential(error, request);
  }

  public static boolean isInvalidTokenError(IOException error) {
    return errorCode(error) == 498;
  }

  public static boolean isTokenRequiredError(IOException error) {
    return errorCode(error) == 499;
  }

  /**
   * An error of the OAuth token endpoint: a 400, 498 or 499 error reported in the json body.
   */
  public static boolean isOAuthError(IOException error) {
    int code = error instanceof JsonEmbeddedException ? errorCode(error) : -1;
    return code == 400 || code == 498 || code == 499;
  }

  public static boolean isClientCertificateError(IOException error) {
    return error instanceof SSLException && error.getMessage() != null
        && error.getMessage().toLowerCase(Locale.ENGLISH).contains("certificate");
  }

  public static boolean hasUserToken(Credential credential) {
    return credential instanceof UserCredential && ((UserCredential) credential).getToken() != null;
  }

  private static int errorCode(IOException error) {
    return error instanceof HttpResponseException ? ((HttpResponseException) error).getStatusCode()
        : error instanceof JsonEmbeddedException ? ((JsonEmbeddedException) error).getCode() : -1;
  }

  /**
   * The redirect's location, resolved against the url. With takeParams, its query is moved into params and the
   * location is returned without it.
   */
  public static String getRedirectUrl(String url, HttpResponseException redirect, Map<String, String> params,
      boolean takeParams) {
    String location = redirect.getReasonPhrase();
    try {
      location = new URL(new URL(url), location).toString();
    } catch (MalformedURLException e) {
      // an absolute location that URL cannot parse is taken as it is
    }
    int query = location.indexOf('?');
    if (!takeParams || query < 0) {
      return location;
    }
    for (String pair : location.substring(query + 1).split("&")) {
      if (!pair.isEmpty()) {
        int equals = pair.indexOf('=');
        params.put(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? "" : pair.substring(equals + 1));
      }
    }
    return location.substring(0, query);
  }

  public static String getPortalUrl(String url) {
    return normalizePortalUrl(url);
  }

  /**
   * The authentication type that an error of a request to the server with the given key asks for: a token error
   * TOKEN, a 401 HTTP, a refused client certificate CERTIFICATE, else the server's probed type.
   */
  public static AuthenticationType getAuthenticationType(IOException error, String host) throws IOException {
    int code = errorCode(error);
    if (code == 498 || code == 499) {
      return AuthenticationType.TOKEN;
    }
    if (code == 401) {
      return AuthenticationType.HTTP;
    }
    if (isClientCertificateError(error)) {
      return AuthenticationType.CERTIFICATE;
    }
    AuthenticationType cached = sAuthenticationTypes.get(host);
    return cached != null ? cached : getAuthenticationType("https://" + host, false);
  }

  public static AuthenticationType getServerAuthenticationType(String url) throws IOException {
    return getAuthenticationType(url, false);
  }

  public static AuthenticationType getAuthenticationTypeForUrl(String url, boolean useTokenRatherThanNone)
      throws IOException {
    return getAuthenticationType(url, useTokenRatherThanNone);
  }

  public static IOException createAuthError() {
    return new HttpResponseException(499, "Token Required.");
  }

  /**
   * The authentication type cached for the server of the url, or null when it has not been probed yet.
   */
  public static AuthenticationType getCachedAuthenticationType(String url) {
    try {
      return sAuthenticationTypes.get(getServerKey(new URL(url)));
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /**
   * The authentication type of the url's server, from the cache or else by an anonymous request for the server's
   * rest info: a 401 means HTTP, a 403 or a refused handshake CERTIFICATE, a token error or token based security in
   * the info TOKEN, else NONE (TOKEN when useTokenRatherThanNone is set). Only a probe's answer is cached.
   */
  public static AuthenticationType getAuthenticationType(String url, boolean useTokenRatherThanNone)
      throws IOException {
    String key = getServerKey(new URL(url));
    AuthenticationType type = sAuthenticationTypes.get(key);
    if (type == null) {
      type = probeAuthenticationType(url);
      sAuthenticationTypes.put(key, type);
    }
    return type == AuthenticationType.NONE && useTokenRatherThanNone ? AuthenticationType.TOKEN : type;
  }

  private static AuthenticationType probeAuthenticationType(String url) throws IOException {
    boolean isPortal = url.toLowerCase(Locale.ENGLISH).contains("/sharing");
    String infoUrl = toHost(url) + (isPortal ? "/sharing/rest/info?f=json" : "/rest/info?f=json");
    String text;
    try {
      text = new ResponseHandler().getText(HttpRequestBuilder.newGet(infoUrl));
    } catch (SSLException e) {
      return AuthenticationType.CERTIFICATE;
    } catch (HttpResponseException | JsonEmbeddedException e) {
      int code = e instanceof HttpResponseException ? ((HttpResponseException) e).getStatusCode()
          : ((JsonEmbeddedException) e).getCode();
      switch (code) {
        case 401:
          return AuthenticationType.HTTP;
        case 403:
          return AuthenticationType.CERTIFICATE;
        case 498:
        case 499:
          return AuthenticationType.TOKEN;
        default:
          throw e;
      }
    }
    try {
      JsonElement info = JsonParser.parseString(text);
      JsonObject authInfo = info.isJsonObject() && info.getAsJsonObject().get("authInfo") != null
          && info.getAsJsonObject().get("authInfo").isJsonObject() ? info.getAsJsonObject().getAsJsonObject("authInfo")
          : null;
      if (authInfo != null && authInfo.get("isTokenBasedSecurity") != null
          && authInfo.get("isTokenBasedSecurity").getAsBoolean()) {
        return AuthenticationType.TOKEN;
      }
    } catch (RuntimeException e) {
      // an answer that is not json says nothing about tokens
    }
    return AuthenticationType.NONE;
  }

  /**
   * Forgets the probed authentication type of every server of the given type.
   */
  public static void clearCachesFor(AuthenticationType type) {
    sAuthenticationTypes.values().removeIf(cached -> cached == type);
  }

  public static void clearAuthentication(AuthenticationType type) {
    clearCachesFor(type);
  }

  /**
   * Forgets the probed authentication type of one server; the key may be a server key or a url.
   */
  public static void removeCachedKey(String key) {
    if (key == null) {
      return;
    }
    try {
      sAuthenticationTypes.remove(getServerKey(new URL(key)));
    } catch (MalformedURLException e) {
      sAuthenticationTypes.remove(key.toLowerCase(Locale.ENGLISH));
    }
  }
}
