/*
 * Fetches the portal's own description from portals/self and maps it into PortalInfo, optionally
 * passing a culture. One constructor works from a Portal and sets the OAuth token and whether
 * token auth is used. The other works from a RemoteResource and base path and leaves the culture
 * null.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.io.IOException;
import java.util.List;

/**
 * Request for portal info 
 */
public final class PortalInfoRequest extends PortalRequest<PortalInfo> {
	
	private static final String INFO_ENDPOINT = "%s/sharing/rest/portals/self";
	private final String mCulture;

	/**
	 * Instantiates a request for portal info.
	 */
	public PortalInfoRequest(Portal portal, String culture, boolean useTokenAuth, String oauthToken) {
		super(portal, PortalInfo.class);
		mCulture = culture;
		// The OAuth token and the token-use flag are stored on the request in the constructor,
		// before createRequest can run.
		setOAuthAccessToken(oauthToken);
		setUseToken(useTokenAuth);
	}
	
	/**
	 * Instantiates a basic request for portal info.
	 */
	public PortalInfoRequest(RemoteResource remoteResource, String basePath) {
		super(remoteResource, basePath, false, PortalInfo.class, false);
		// This form never sends a culture parameter.
		mCulture = null;
	}

	@Override
	public String getRequestPath() {
		return String.format(INFO_ENDPOINT, url);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		final List<org.apache.hc.core5.http.NameValuePair> params = getDefaultParams();
		// The culture is sent only when non-null; any other value, including an empty string, is
		// passed through unchanged.
		if (mCulture != null) {
			params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("culture", mCulture));
		}
		return createHandler(params, false);
	}
}
