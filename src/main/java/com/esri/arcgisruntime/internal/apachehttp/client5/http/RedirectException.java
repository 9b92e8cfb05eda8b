package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.core5.http.HttpException;

/**
 * Signals failure to perform an HTTP redirect.
 */
public class RedirectException extends HttpException {

  private static final long serialVersionUID = 4418824536372559326L;

  /**
   * Carries only a message; no cause is attached.
   */
  public RedirectException(final String message) {
    super(message);
  }
}
