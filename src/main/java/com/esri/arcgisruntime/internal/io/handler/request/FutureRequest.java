/*
 * Builds a parameter request whose result is the raw headers and bytes, and links a future of such
 * a result back to its core request. handleFuture registers a done listener that runs on
 * completion. On success it either reports a cache hit or passes the content and ETag with status
 * 200. On failure it unwraps the exception and reports the status code derived from it, with null
 * content.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A request that is created from a set of parameters and whose result is the raw response headers and bytes.
 */
public final class FutureRequest extends AbstractRequest<RawResponse> {

  private final Map<String, String> mParams;

  private final boolean mForcePost;

  public FutureRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params, boolean forcePost) {
    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;
  }

  @Override
  public String getRequestPath() {
    return url;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    List<NameValuePair> paramList = toParamList(mParams);
    return createHandler(paramList, mForcePost);
  }

  @Override
  public RawResponse getResult() {
    return fetchHeadersAndBytes();
  }

  /**
   * Returns at once after registering the listener; the core request is updated only when the
   * future completes.
   */
  public static void handleFuture(final ListenableFuture<RawResponse> future, final CoreRequest request) {
    future.addDoneListener(new Runnable() {
      @Override
      public void run() {
        try {
          RawResponse finalResponse = future.get();
          String eTag = finalResponse.getETag();
          // A cache hit needs three things: a non-empty ETag, data the core request already
          // cached, and a case-insensitive match with the cached ETag ("abc" matches "ABC").
          // Responses without an ETag header, for which RawResponse.getETag returns an empty
          // string, always go to handleResponse.
          if (!eTag.equalsIgnoreCase("") && request.isDataAlreadyCached() && eTag.equalsIgnoreCase(request.getEtag())) {
            // check against already cached value
            request.handleCachedResponse();
          } else {
            request.handleResponse(finalResponse.getContent(), eTag, 200, null);
          }
        } catch (Exception e) {
          // Failures from get() arrive wrapped. The unwrapped cause gives the status code, which
          // is passed with null content and an empty ETag.
          Throwable finalCause = ExceptionWrapper.unwrap(e);
          int statusCode = RequestCompletionHandler.getStatusCode(finalCause);
          request.handleResponse(null, "", statusCode, finalCause);
        }
      }
    });
  }
}
