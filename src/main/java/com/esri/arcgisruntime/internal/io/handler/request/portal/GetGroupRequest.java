/*
 * Fetches one portal group by id, sending the default parameters. It deserializes the reply with a
 * Gson built for the PortalGroup passed to the constructor.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;

import java.io.IOException;

/**
 * Request to get a portal group
 */
public final class GetGroupRequest extends PortalRequest<PortalGroup> {
	
	private static final String GROUP_ENDPOINT = "%s/sharing/rest/community/groups/%s";
	
	private final String mGroupId;
	
	public GetGroupRequest(Portal portal, String groupId, PortalGroup portalGroup) {
		super(portal, PortalGroup.class);
		
		mGroupId = groupId;
		// The parser comes from PortalItemUtils.gsonBuilderForGroup with the supplied group. It is
		// set in the constructor, so it is in place before any reply is parsed.
		setGson(PortalItemUtils.gsonBuilderForGroup(portalGroup).create());
	}

	@Override
	public String getRequestPath() {
		return String.format(GROUP_ENDPOINT, url, mGroupId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
