package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

/**
 * This class is used to get the raw text response from a request (no JSON mapping).
 */
public final class RawResponseRequest extends PortalRequest<String> {

  /**
   * When false, the handler decides whether to use get or post.
   */
  private final boolean mForcePost;

  /**
   * Creates a request for the raw text response at the given path.
   *
   * @param portal a portal to be used for this request handler
   * @param path the request path
   * @param forcePost specify whether or not the request should be posted to the requestPath
   */
  public RawResponseRequest(Portal portal, String path, boolean forcePost) {
    // The given path is used as the request url, and no result class is set because getResult
    // returns the raw text.
    super(portal, path, null);
    mForcePost = forcePost;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    return createHandler(getDefaultParams(), mForcePost);
  }

  @Override
  public String getResult() {
    return fetchString();
  }
}
