/*
 * Sends a raw byte body as an HTTP POST to the base URL that ContentLengthReader.getBaseUrl
 * derives, with a Content-Type header chosen by the caller. When the resource has a credential, a
 * token is fetched first and sent as a bearer header if the configuration uses an authorization
 * header. A referer is added for hosts that ContentLengthReader.isEsriHost accepts. The result is
 * the response body as bytes.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

public class BodyRequest extends AbstractRequest<byte[]> {

  private static final String HEADER_CONTENT_TYPE = "Content-Type";

  private final byte[] mRequestBody;

  private final String mContentTypeHeader;

  public BodyRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url, byte[] body,
      String contentTypeHeader) {
    super(coreRequest, remoteResource, url);
    mContentTypeHeader = contentTypeHeader;
    mRequestBody = body;
  }

  @Override
  public String getRequestPath() {
    return url;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    // The token stays null when there is no credential, so no authorization header is added in
    // that case.
    String token = null;
    if (remoteResource.getCredential() != null) {
      token = fetchToken();
    }
    String urlStr = getRequestPath();
    String baseUrl = ContentLengthReader.getBaseUrl(urlStr);
    HttpRequestBuilder request = HttpRequestBuilder
        .newPostWithEntity(baseUrl, new ByteArrayEntity(mRequestBody, ContentType.APPLICATION_OCTET_STREAM));

    // This header carries the caller's content type, while the entity itself is created with
    // application/octet-stream.
    request.addHeader(HEADER_CONTENT_TYPE, mContentTypeHeader);
    if (token != null && usesAuthorizationHeader()) {
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }
    // The referer is added only for hosts that ContentLengthReader.isEsriHost accepts.
    if (ContentLengthReader.isEsriHost(urlStr)) {
      request.addHeader("referer", ContentLengthReader.getReferer(remoteResource.getCredential(), getRequestConfiguration()));
    }
    // The same request configuration is used both for the referer lookup above and for the builder
    // that is returned.
    return request.setConfiguration(getRequestConfiguration());
  }

  @Override
  public byte[] getResult() {
    return fetchBytes();
  }
}
