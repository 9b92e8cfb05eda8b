package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.security.Credential;

/**
 * A resource fetched from a URI, with the credential and request settings used to fetch it.
 */
public interface RemoteResource {

  Credential getCredential();

  RequestConfiguration getRequestConfiguration();

  String getUri();

  void setCredential(Credential credential);

  void setRequestConfiguration(RequestConfiguration requestConfiguration);
}
