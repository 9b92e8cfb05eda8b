/*
 * Holds a URI, credential and request configuration for one remote resource. The URI is fixed at
 * construction, while the credential and configuration can be replaced through the setters; each
 * getter returns whatever was last stored, null included.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * A remote resource for a plain URI with its own credential and request configuration.
 */
public final class HttpRemoteResource implements RemoteResource {

  private final String mUri;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * No argument is checked, so any of the three may be null.
   */
  public HttpRemoteResource(String uri, Credential credential, RequestConfiguration requestConfiguration) {
    mUri = uri;
    mCredential = credential;
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mUri;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
