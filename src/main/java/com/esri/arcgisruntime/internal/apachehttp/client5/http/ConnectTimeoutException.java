package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.net.SocketTimeoutException;

/**
 * A SocketTimeoutException subtype, so handlers for socket timeouts also catch it; the endpoint is
 * kept with the message.
 */
public class ConnectTimeoutException extends SocketTimeoutException {

  private static final long serialVersionUID = -4816682903149535989L;

  private final org.apache.hc.core5.net.NamedEndpoint namedEndpoint;

  /**
   * Creates a ConnectTimeoutException with the given detail message and endpoint.
   *
   * @param message the exception detail message
   * @param namedEndpoint the endpoint the connection was made to
   */
  public ConnectTimeoutException(final String message, final org.apache.hc.core5.net.NamedEndpoint namedEndpoint) {
    super(message);
    this.namedEndpoint = namedEndpoint;
  }
}
