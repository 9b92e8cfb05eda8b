/*
 * Fetches a named portal user or, when the username is null, the signed-in user through the self
 * endpoint. It parses the reply with a Gson built for the PortalUser passed to the constructor.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;

import java.io.IOException;

/**
 * Request to get user or current user (if username is null).
 */
public final class UserRequest extends PortalRequest<PortalUser> {

	private static final String USER_ENDPOINT = "%s/sharing/rest/community/users/%s";
	
	private static final String SELF_ENDPOINT = "%s/sharing/rest/community/self";
	
	private final String mUsername;
	
	public UserRequest(Portal portal, String username, PortalUser portalUser) {
		super(portal, PortalUser.class);
		
		mUsername = username;
		// The parser comes from PortalItemUtils.gsonBuilderForUser with the supplied user and is
		// set before any reply is parsed.
		setGson(PortalItemUtils.gsonBuilderForUser(portalUser).create());
	}

	@Override
	public String getRequestPath() {
		// For example, null gives "<url>/sharing/rest/community/self" and "u1" gives
		// "<url>/sharing/rest/community/users/u1".
		return mUsername == null ? String.format(SELF_ENDPOINT, url) : String.format(USER_ENDPOINT, url, mUsername);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
