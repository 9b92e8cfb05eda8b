/*
 * Builds a parameter request whose response is exposed as an InputStream through the inherited
 * getStream, which receives the callback given to the constructor. After a redirect to a host
 * other than the resource's, a token parameter equal to the core request's text is removed before
 * createHandler builds the request. That token is therefore not sent to the new host.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A request that is created from a set of parameters and whose response is read as an InputStream.
 */
public final class StreamRequest extends AbstractRequest<InputStream> {

  private final Map<String, String> mParams;

  private final ResponseCallback mResponseListener;

  private final boolean mForcePost;

  public StreamRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params, boolean forcePost, ResponseCallback responseListener) {
    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;
    mResponseListener = responseListener;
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
      // The iterator's remove lets the list shrink during the walk. A token parameter with any
      // other value is kept, as are all other parameters.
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
    return createHandler(paramList, mForcePost);
  }

  @Override
  public InputStream getResult() {
    return getStream(mResponseListener);
  }
}
