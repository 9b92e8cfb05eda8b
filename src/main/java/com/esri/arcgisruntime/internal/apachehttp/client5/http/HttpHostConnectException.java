package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.net.ConnectException;

/**
 * Extends ConnectException, so existing connect-failure handlers catch it; the target endpoint is
 * kept alongside the message.
 */
public class HttpHostConnectException extends ConnectException {

  private static final long serialVersionUID = -3194482710275220224L;

  private final org.apache.hc.core5.net.NamedEndpoint namedEndpoint;

  /**
   * Creates an HttpHostConnectException with the given detail message and endpoint.
   *
   * @param message the exception detail message
   * @param namedEndpoint the endpoint the connection was made to
   */
  public HttpHostConnectException(final String message, final org.apache.hc.core5.net.NamedEndpoint namedEndpoint) {
    super(message);
    this.namedEndpoint = namedEndpoint;
  }
}
