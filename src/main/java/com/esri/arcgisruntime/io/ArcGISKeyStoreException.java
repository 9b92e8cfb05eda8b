package com.esri.arcgisruntime.io;

import java.io.IOException;

/**
 * Thrown when a client certificate cannot be put into the key store that requests authenticate with.
 */
public class ArcGISKeyStoreException extends IOException {

  private static final long serialVersionUID = 1L;

  public ArcGISKeyStoreException(String message, Throwable cause) {
    super(message, cause);
  }
}
