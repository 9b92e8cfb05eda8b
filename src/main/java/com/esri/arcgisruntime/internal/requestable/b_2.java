package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.c_2;
import com.esri.arcgisruntime.internal.io.handler.request.l_2;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

public final class b_2 {

  /**
   * Adds the request to the caller's list, which is locked on itself. The request is removed when
   * its future is done. Kind 1 lets the core request cancel the future through c().
   */
  public static void a(CoreRequest coreRequest, ListenableFuture<?> future,
      List<CoreRequest> pendingRequests) {
    // Keep track of pending requests and remove the request from the list
    // of pending requests once its future is done.
    synchronized(pendingRequests) {
      pendingRequests.add(coreRequest);
    }
    future.addDoneListener(() -> a(pendingRequests, coreRequest));

    coreRequest.release(new d_2(future, 1));
  }

  /**
   * Remove the given request from the specified list of pending requests.
   * @param allPending List of pending requests
   * @param toRemove   Request we are removing from the list
   */
  private static void a(List allPending, CoreRequest toRemove) {
    synchronized(allPending) {
      allPending.remove(toRemove);
    }
  }

  public static void a(CoreRequest coreRequest, byte[] data, Throwable exception) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    // Nothing is reported when coreRequest.h() returns true.
    if (!coreRequest.getHandle()) {

      // For these exception types, their response body replaces data, so the core request still
      // receives the error payload.
      if (exception instanceof HttpResponseException) {
        data = ((HttpResponseException) exception).getResponseData();
      } else if (exception instanceof JsonEmbeddedException) {
        data = ((JsonEmbeddedException) exception).getResponseData();
      }
      coreRequest.release(data, "", a(exception), exception);
    }
  }

  /**
   * Status mapping: no exception gives 200, HttpResponseException gives its HTTP status,
   * JsonEmbeddedException gives its code, and any other exception gives 0.
   */
  public static int a(Throwable exception) {
    return exception == null ? 200 :
        exception instanceof HttpResponseException ? ((HttpResponseException) exception).getStatusCode() :
            exception instanceof JsonEmbeddedException ? ((JsonEmbeddedException) exception).getCode() :
                0;
  }

  /**
   * Cancel the given future.
   * @param future Future we wish to cancel
   */
  private static void a(ListenableFuture<?> future) {
    future.cancel(true);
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
  public static c_2 a(CoreRequest coreRequest, PortalItem portalItem) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    Credential credential = null;
    // The credential is taken only when l_2.a accepts the request URI against the portal URI. The
    // configuration is used whenever a portal item exists.
    if (portalItem != null && l_2.a(
        coreRequest.q(), portalItem.getPortal().getUri()) ) {
      credential = portalItem.getPortal().getCredential();
    }
    // A null portalItem gives a resource with no credential and no configuration.
    RequestConfiguration config = portalItem != null ? portalItem.getPortal().getRequestConfiguration() : null;
    return new c_2(coreRequest.q(), credential, config);
  }

  public static void b(List list, CoreRequest toRemove) {
    a(list, toRemove);
  }

  public static void c(ListenableFuture<?> future) {
    a(future);
  }
}
