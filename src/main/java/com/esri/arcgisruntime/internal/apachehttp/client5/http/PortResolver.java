/*
 * Contract for mapping an HttpHost to an integer port number.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.core5.http.HttpHost;

public interface PortResolver {

    public int resolvePort(HttpHost hostname);

}
