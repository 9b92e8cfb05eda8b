package com.esri.arcgisruntime.internal.io.handler.request;

/**
 * Hook that sees a checked response before its stream is handed out.
 */
public interface ResponseCallback {
    
    /**
     * Handles the response before its content is returned.
     */
    void handle(final org.apache.hc.core5.http.ClassicHttpResponse response);

}
