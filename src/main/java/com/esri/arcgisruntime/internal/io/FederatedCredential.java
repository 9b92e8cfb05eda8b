package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.security.Credential;

/**
 * A credential of a federated server: the credential of its owning system (portal) together with
 * the server's URL, for which a token is obtained from the portal.
 */
public final class FederatedCredential extends Credential {

  private final String mUrl;
  private Credential mCredential;

  public FederatedCredential(String url, Credential credential) {
    mUrl = url;
    mCredential = credential;
  }

  @Override
  public Credential copy() {
    return new FederatedCredential(mUrl, mCredential != null ? mCredential.copy() : null);
  }

  public Credential getCredential() {
    return mCredential;
  }

  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  public String getUrl() {
    return mUrl;
  }
}
