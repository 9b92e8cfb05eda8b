/*
 * Sends the parameter map as a request built by the inherited createHandler and returns the raw
 * response headers and bytes. Unlike FutureRequest, it never forces POST.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A request that is created from a set of parameters and whose result is the raw response headers and bytes.
 */
public final class ParamsRequest extends AbstractRequest<RawResponse> {

  private final Map<String, String> mParams;

  public ParamsRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params) {
    super(coreRequest, remoteResource, url);
    mParams = params;
  }

  @Override
  public String getRequestPath() {
    return url;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    List<NameValuePair> paramList = toParamList(mParams);
    // Passing false leaves the choice of HTTP method to createHandler.
    return createHandler(paramList, false);
  }

  @Override
  public RawResponse getResult() {
    return fetchHeadersAndBytes();
  }
}
