/*
 * Sends a request built from a caller-supplied map of string parameters and returns the response
 * body as bytes. createRequest turns the map into name/value pairs and passes them, with the
 * force-post flag, to the inherited createHandler. getResult returns whatever the inherited
 * fetchBytes produces.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ParamsRequest extends AbstractRequest<byte[]> {

    private final Map<String, String> mParams;
    /**
     * Passed to createHandler with the parameter list on every createRequest call.
     */
    private final boolean mForcePost;
    
    public ParamsRequest(final CoreRequest jniRequest, final RemoteResource remoteResource,
            final String sessionId, final Map<String, String> params, final boolean forcePost) {
        super(jniRequest, remoteResource, sessionId);
        mParams = params;
        mForcePost = forcePost;
    }

    @Override
    public String getRequestPath() {
        return url;
    }

    @Override
    public HttpRequestBuilder createRequest() throws IOException {
        final List<NameValuePair> paramList = toParamList(mParams);
        return createHandler(paramList, mForcePost);
    }

    @Override
    public byte[] getResult() {
        return fetchBytes();
    }

}
