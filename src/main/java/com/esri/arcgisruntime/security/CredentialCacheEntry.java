package com.esri.arcgisruntime.security;

/**
 * A credential together with the server context (the URL prefix) it is used for.
 */
public final class CredentialCacheEntry {

  private final String mServerContext;

  private final Credential mCredential;

  public CredentialCacheEntry(String serverContext, Credential credential) {
    mServerContext = serverContext;
    mCredential = credential;
  }

  public String getServerContext() {
    return mServerContext;
  }

  public Credential getCredential() {
    return mCredential;
  }
}
