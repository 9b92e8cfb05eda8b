/*
 * Lists the users of one portal group by id, sending the default parameters and mapping the reply
 * into PortalGroupUsers.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroupUsers;

import java.io.IOException;

/**
 * Get users in group request
 */
public final class GroupUsersRequest extends PortalRequest<PortalGroupUsers> {
	
	private static final String GROUP_USERS_ENDPOINT = "%s/sharing/rest/community/groups/%s/users";
	
	private final String mGroupId;
	
	public GroupUsersRequest(Portal portal, String groupId) {
		super(portal, PortalGroupUsers.class);
		
		mGroupId = groupId;
	}

	@Override
	public String getRequestPath() {
		// For example, group id "g1" gives "<url>/sharing/rest/community/groups/g1/users".
		return String.format(GROUP_USERS_ENDPOINT, url, mGroupId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
