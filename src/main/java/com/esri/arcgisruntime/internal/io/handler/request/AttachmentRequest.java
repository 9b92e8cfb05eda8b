/*
 * Builds an attachment upload request for a core request. The stored parameter map is turned into
 * name/value pairs and passed, together with the attachment, to the inherited attachment handler
 * builder. The response body is returned as bytes. The request path is the URL given to the
 * constructor, unchanged.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class AttachmentRequest extends AbstractRequest<byte[]> {

  private final CoreRequestAttachment mCoreRequestAttachment;

  private final Map<String, String> mParams;

  public AttachmentRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params, CoreRequestAttachment coreRequestAttachment) {
    super(coreRequest, remoteResource, url);
    // The attachment is required and is checked here, while the parameter map is stored without
    // any check, so a null map reaches toParamList as is.
    ArgumentChecks.checkNotNull(coreRequestAttachment, "coreRequestAttachment");
    mCoreRequestAttachment = coreRequestAttachment;
    mParams = params;
  }

  @Override
  public String getRequestPath() {
    return url;
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    List<NameValuePair> paramList = toParamList(mParams);
    return createAttachmentHandler(paramList, mCoreRequestAttachment);
  }

  @Override
  public byte[] getResult() {
    return fetchBytes();
  }
}
