package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.request.AbstractRequest;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * This abstract class provides the common Gson instance to be used with all Portal implementation
 * of {@link AbstractRequest}.
 *
 * <p>This should implemented if the request uses a Portal for its url and yields a JSON response.
 */
public abstract class PortalRequest<T> extends AbstractRequest<T> {

  /**
   * Null when the request is built from a remote resource instead of a portal.
   */
  protected final Portal portal;
  private final String mPortalVersion;
  private final boolean mSupportsOauth;
  protected final Class<T> resultClass;
  // by default we don't do custom stuff with GSON. We use the vanilla instance, but we sometimes
  // (optionally) tweak it by replacing its contents.
  private Gson mGson = PortalItemUtils.createDefaultGsonBuilder().create();
  private final boolean mIsPKCESupported;

  public PortalRequest(Portal portal, Class<T> resultClass) {
    this(portal, null, resultClass);
  }

  public void setGson(Gson gson) {
    mGson = gson;
  }

  /**
   * Portal info may be missing; then OAuth support is false and the version is null.
   */
  public PortalRequest(Portal portal, String requestPath, Class<T> resultClass) {
    super(null, portal, requestPath);
    this.portal = portal;
    this.resultClass = resultClass;
    mIsPKCESupported = portal.isPKCESupported();
    PortalInfo portalInfo = portal.getPortalInfo();
    if (portalInfo == null) {
      mSupportsOauth = false;
      mPortalVersion = null;
    } else {
      mSupportsOauth = portalInfo.isSupportsOAuth();
      // get version number from unknown json
      if (portalInfo.getUnknownJson().containsKey("currentVersion")) {
        // The version is kept as the text of whatever value the JSON held.
        mPortalVersion = portalInfo.getUnknownJson().get("currentVersion").toString();
      } else {
        mPortalVersion = null;
      }
    }
  }

  public void addParams(List<Map.Entry<String, String>> searchParams, List<NameValuePair> params) {

    if (searchParams != null) {

      String key;
      String value;

      for (Map.Entry<String, String> searchParam : searchParams) {

        key = searchParam.getKey();
        value = searchParam.getValue();

        // Entries with an empty key or a null value are skipped; an empty value is still sent.
        if (StringUtils.isNotEmpty(key) && value != null) {
          // add the parameter as a name-value pair
          params.add(new BasicNameValuePair(key, value));
        }
      }
    }
  }

  @Override
  public String getRequestPath() {
    return this.url;
  }

  /**
   * For requests without a portal, such as OAuth token requests; the OAuth and PKCE flags come
   * from the caller.
   */
  public PortalRequest(RemoteResource remoteResource, String requestPath, boolean isOAuthEndPoint,
      Class<T> resultClass, boolean isPKCESupported) {
    super(null, remoteResource, requestPath);
    this.portal = null;
    this.resultClass = resultClass;
    mPortalVersion = null;
    mSupportsOauth = isOAuthEndPoint;
    mIsPKCESupported = isPKCESupported;
  }

  @Override
  public T getResult() {
    // Subclasses that pass no result class must override getResult.
    if (resultClass == null) {
      throw new IllegalStateException("You must either pass a jsonClass to the PortalRequest " +
          "constructor or override PortalRequest.execute()");
    }
    // execute the request to get the json
    String json = fetchString();
    // map json to the typed result
    return mGson.fromJson(json, resultClass);
  }

  @Override
  public boolean isPKCESupported() {
    return mIsPKCESupported;
  }

  public String getPortalVersion() {
    return mPortalVersion;
  }

  public boolean isSupportsOauth() {
    return mSupportsOauth;
  }
}
