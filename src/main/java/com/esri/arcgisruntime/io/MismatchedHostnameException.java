package com.esri.arcgisruntime.io;

import javax.net.ssl.SSLException;

/**
 * Thrown when a server's certificate was issued for another host name than the one requested.
 */
public class MismatchedHostnameException extends SSLException {

  private static final long serialVersionUID = 1L;

  public MismatchedHostnameException(String message) {
    super(message);
  }
}
