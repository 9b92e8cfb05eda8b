package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.core5.http.HttpHost;

import java.net.InetAddress;

/**
 * Route descriptor modeling the route from the start to the destination point
 * via all intermediate hops and proxies.
 */
public interface RouteDescriptor {

  /**
   * Returns the target of this route.
   *
   * @return the target
   */
  HttpHost getTargetHost();

  /**
   * Obtains the local address to connect from.
   *
   * @return the local address to route from, or
   * {@code null} for the default
   */
  InetAddress getLocalAddress();

  /**
   * Returns the number of hops in this route.
   *
   * @return hop count
   */
  int getHopCount();

  /**
   * Returns the host at the specified position of this route.
   *
   * @param hop hop index, starting at zero
   * @return the host at the requested position in this route
   */
  HttpHost getHopHost(int hop);

  /**
   * Returns the proxy host of this route.
   *
   * @return the proxy, or {@code null} for a direct route
   */
  HttpHost getProxyHost();

  /**
   * Tests whether this route is tunnelled through a proxy.
   *
   * @return {@code true} if tunnelled, {@code false} otherwise
   */
  boolean isTunnelled();

  /**
   * Tests whether this route includes a layered protocol.
   *
   * @return {@code true} if layered, {@code false} otherwise
   */
  boolean isLayered();

  /**
   * Tests whether the route is secure.
   *
   * @return {@code true} if secure, {@code false} otherwise
   */
  boolean isSecure();


  /**
   * Only two tunnel states exist; PLAIN is the untunnelled case.
   */
  public static enum TunnelType {
    PLAIN,
    TUNNELLED
  }

  /**
   * Signals the protocol layers involved in a route.
   */
  public static enum LayerType {
    PLAIN,
    /**
     * LAYERED marks a route that adds a protocol layer over the plain connection, the case
     * isLayered reports.
     */
    LAYERED
  }

}
