package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.io.IOException;

/**
 * An IOException subtype that signals a violation of the HTTP protocol, such as an unexpected response status.
 */
public class ClientProtocolException extends IOException {

  private static final long serialVersionUID = -5596590843227115865L;

  public ClientProtocolException() {
    super();
  }

  public ClientProtocolException(final String message) {
    super(message);
  }

  public ClientProtocolException(final Throwable cause) {
    initCause(cause);
  }

  public ClientProtocolException(final String message, final Throwable cause) {
    super(message);
    initCause(cause);
  }
}
