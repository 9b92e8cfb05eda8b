/*
 * Downloads one 10 MB byte range of a resource, starting at a given offset. The Range header is
 * fixed at construction, and the parameters become pairs for createHandler. The response headers
 * and bytes are wrapped in a RequestResponse, which parses Content-Range to find the next offset.
 * After a redirect to another host, a token parameter equal to the core request's text is dropped
 * before the request is built. Socket timeouts and socket errors are retried, up to MAX_RETRIES
 * attempts in total.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A request for one byte range of a resource. Used for transferring large data in chunks.
 */
public final class ChunkedRequest extends AbstractRequest<RequestResponse> {

  /**
   * Size of each requested byte range (10 MB).
   */
  private static final int DEFAULT_REQUEST_SIZE = 10 * 1024 * 1024;

  private final Map<String, String> mParams;

  private final boolean mForcePost;

  private String mRangeHeaderValue;

  public ChunkedRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url, Map<String, String> params,
      boolean forcePost, long startByte) {
    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;

    // The range is inclusive. For startByte 0 the header is "bytes=0-10485759", and for startByte
    // 10485760 it is "bytes=10485760-20971519".
    mRangeHeaderValue = String.format("bytes=%s-%s", startByte, startByte + DEFAULT_REQUEST_SIZE - 1);
  }

  @Override
  public String getRequestPath() {
    return url;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    List<NameValuePair> paramList = toParamList(mParams);
    // remove the token if redirected to a different host
    if (redirected && !ContentLengthReader.isSameHost(url, remoteResource.getUri())) {
      // Removal goes through the iterator so the list can shrink while it is walked. Only a token
      // whose value equals coreRequest.getText() is dropped, so other token values and all other
      // parameters stay.
      Iterator<NameValuePair> it = paramList.iterator();
      while (it.hasNext()) {
        NameValuePair header = it.next();
        if (header.getName().equals("token")) {
          String token = header.getValue();
          if (token != null && token.equals(coreRequest.getText())) {
            it.remove();
          }
        }
      }
    }
    HttpRequestBuilder httpRequestBuilder = createHandler(paramList, mForcePost);
    httpRequestBuilder.addHeader("Range", mRangeHeaderValue);
    return httpRequestBuilder;
  }

  @Override
  public RequestResponse getResult() throws SocketException, SocketTimeoutException {
    RawResponse rawResponse = null;
    // With three attempts, a SocketTimeoutException or SocketException on attempt 0 or 1 leads to
    // another try. Any other exception, or a socket failure on attempt 2, is rethrown at once.
    for (short i = 0; i < MAX_RETRIES; i++) {
      try {
        rawResponse = fetchHeadersAndBytes();
        break;
      } catch (Exception e) {
        if (!(e instanceof SocketTimeoutException || e instanceof SocketException) || i >= MAX_RETRIES - 1) {
          throw e;
        }
      }
    }

    // A successful attempt breaks out with a response, so null is returned only when no response
    // was fetched.
    RequestResponse requestResponse = null;
    if (rawResponse != null) {
      requestResponse = new RequestResponse(rawResponse);
    }
    return requestResponse;
  }

  /**
   * The number of attempts getResult makes, counting the first one.
   */
  private static final short MAX_RETRIES = 3;

}
