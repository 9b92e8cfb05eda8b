package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

public final class RequestCompletionHandler {

  /**
   * Adds the request to the caller's list, which is locked on itself. The request is removed when
   * its future is done. The core request can cancel the future.
   */
  public static void trackRequest(CoreRequest coreRequest, ListenableFuture<?> future,
      List<CoreRequest> pendingRequests) {
    // Keep track of pending requests and remove the request from the list
    // of pending requests once its future is done.
    synchronized(pendingRequests) {
      pendingRequests.add(coreRequest);
    }
    future.addDoneListener(() -> remove(pendingRequests, coreRequest));

    coreRequest.setCancelRequestCallback(() -> future.cancel(true));
  }

  /**
   * Remove the given request from the specified list of pending requests.
   * @param allPending List of pending requests
   * @param toRemove   Request we are removing from the list
   */
  public static void remove(List allPending, CoreRequest toRemove) {
    synchronized(allPending) {
      allPending.remove(toRemove);
    }
  }

  public static void complete(CoreRequest coreRequest, byte[] data, Throwable exception) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    // Nothing is reported when the request was canceled.
    if (!coreRequest.isCanceled()) {

      // For these exception types, their response body replaces data, so the core request still
      // receives the error payload.
      if (exception instanceof HttpResponseException) {
        data = ((HttpResponseException) exception).getResponseData();
      } else if (exception instanceof JsonEmbeddedException) {
        data = ((JsonEmbeddedException) exception).getResponseData();
      }
      coreRequest.handleResponse(data, "", getStatusCode(exception), exception);
    }
  }

  /**
   * Status mapping: no exception gives 200, HttpResponseException gives its HTTP status,
   * JsonEmbeddedException gives its code, and any other exception gives 0.
   */
  public static int getStatusCode(Throwable exception) {
    return exception == null ? 200 :
        exception instanceof HttpResponseException ? ((HttpResponseException) exception).getStatusCode() :
            exception instanceof JsonEmbeddedException ? ((JsonEmbeddedException) exception).getCode() :
                0;
  }

  /**
   * Create a remote resource for a CoreRequest. The request configuration comes from the
   * portal item's portal; its credential is only taken when the request URI passes the
   * check against the portal URI.
   *
   * @param coreRequest request that is retrieving the remote resource
   * @param portalItem  portal item associated with the request (may be null)
   * @return remote resource that the request should be sent to
   */
  public static HttpRemoteResource createRemoteResource(CoreRequest coreRequest, PortalItem portalItem) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    Credential credential = null;
    // The credential is taken only when the request URI is on the portal's host. The
    // configuration is used whenever a portal item exists.
    if (portalItem != null && isSameHost(
        coreRequest.getURI(), portalItem.getPortal().getUri()) ) {
      credential = portalItem.getPortal().getCredential();
    }
    // A null portalItem gives a resource with no credential and no configuration.
    RequestConfiguration config = portalItem != null ? portalItem.getPortal().getRequestConfiguration() : null;
    return new HttpRemoteResource(coreRequest.getURI(), credential, config);
  }

  private static boolean isSameHost(String uri, String portalUri) {
    String host = uri != null ? java.net.URI.create(uri).getHost() : null;
    return host != null && portalUri != null && host.equalsIgnoreCase(java.net.URI.create(portalUri).getHost());
  }

  // Other names callers use for trackRequest and getStatusCode.
  public static void handle(CoreRequest coreRequest, ListenableFuture<?> future, List<CoreRequest> pendingRequests) { trackRequest(coreRequest, future, pendingRequests); }
  public static void handleRequest(CoreRequest coreRequest, ListenableFuture<?> future, List<CoreRequest> pendingRequests) { trackRequest(coreRequest, future, pendingRequests); }
  public static void track(CoreRequest coreRequest, ListenableFuture<?> future, List<CoreRequest> pendingRequests) { trackRequest(coreRequest, future, pendingRequests); }
  public static void completeWhenDone(CoreRequest coreRequest, ListenableFuture<?> future, List<CoreRequest> pendingRequests) { trackRequest(coreRequest, future, pendingRequests); }
  public static int toErrorCode(Throwable exception) { return getStatusCode(exception); }
}
