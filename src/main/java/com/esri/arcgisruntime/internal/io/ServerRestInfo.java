package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.internal.util.StringUtils;

/**
 * The server's rest info (the JSON of a server's /rest/info or a portal's /sharing/rest/info), read with GsonUtils.
 */
public final class ServerRestInfo {

  private String mCurrentVersion;

  private String mFullVersion;

  private String mOwningSystemUrl;

  private AuthInfo mAuthInfo;

  public String getCurrentVersion() {
    return mCurrentVersion;
  }

  public String getFullVersion() {
    return mFullVersion;
  }

  /**
   * Returns the URL of the portal that owns this server, or null if none does.
   */
  public String getOwningSystemUrl() {
    return mOwningSystemUrl;
  }

  public AuthInfo getAuthInfo() {
    return mAuthInfo != null ? mAuthInfo : new AuthInfo();
  }

  /**
   * A server is federated when a portal owns it; a portal's own sharing/rest info names itself as owner, so it never
   * counts as federated.
   *
   * @param isSharingRest whether the request goes to a portal's sharing/rest
   * @return whether tokens for this server come from the owning portal
   */
  public boolean isFederated(boolean isSharingRest) {
    return !isSharingRest && StringUtils.isNotEmpty(mOwningSystemUrl);
  }

  /**
   * The "authInfo" part of the rest info.
   */
  public static final class AuthInfo {

    private boolean mIsTokenBasedSecurity;

    private String mTokenServicesUrl;

    public boolean isTokenBasedSecurity() {
      return mIsTokenBasedSecurity;
    }

    public String getTokenServicesUrl() {
      return mTokenServicesUrl;
    }
  }
}
