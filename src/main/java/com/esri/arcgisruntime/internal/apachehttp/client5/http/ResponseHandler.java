/*
 * Turns a ClientResponse and its HttpContext into an untyped Object result.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.core5.http.protocol.HttpContext;

public interface ResponseHandler {

    Object handle(ClientResponse response, HttpContext context);


}
