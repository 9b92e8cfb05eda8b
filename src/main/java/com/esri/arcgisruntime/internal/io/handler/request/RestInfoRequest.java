/*
 * Fetches a server's REST info document and parses it into a ServerRestInfo. The parsed result is
 * cached per host in one cache shared by all instances, so later requests for the same host skip
 * the fetch.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

public final class RestInfoRequest extends AbstractRequest<ServerRestInfo> {
    
    /**
     * The constructor arguments (capacity 4, load factor 0.75, concurrency level 4) only size the
     * underlying ConcurrentHashMap.
     */
    private static final ServerContextCache<ServerRestInfo> sRestInfoCache = new ServerContextCache<>(4, 0.75F, 4);

    public RestInfoRequest(final RemoteResource remoteResource, final String sessionId) {
        super(null, remoteResource, sessionId);
    }

    @Override
    public String getRequestPath() {
        return url;
    }

    @Override
    public HttpRequestBuilder createRequest() throws IOException {
        return createHandler(getDefaultParams(), false);
    }

    @Override
    public ServerRestInfo getResult() throws IOException {
        ServerRestInfo restInfo = sRestInfoCache.get(host);
        if (restInfo == null) {
            // Double-checked lookup: the unlocked read serves hits without locking, and the second
            // read under the lock stops two threads that both missed from each fetching and
            // storing the same host.
            synchronized (sRestInfoCache) {
                restInfo = sRestInfoCache.get(host);
                if (restInfo == null) {
                    String responseString = fetchString();
                    restInfo = GsonUtils.fromJson(responseString, ServerRestInfo.class);
                    sRestInfoCache.put(host, restInfo);
                }
            }
        }
        return restInfo;
    }

}
