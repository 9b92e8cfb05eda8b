/*
 * Searches portal groups. The caller's query pairs are appended to the default parameters and sent
 * to the community groups endpoint, and the reply is mapped into GroupsSearchResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Search groups
 */
public final class GroupsSearchRequest extends PortalRequest<GroupsSearchResponse> {
	
	private static final String GROUPS_ENDPOINT = "%s/sharing/rest/community/groups";

	// Query parameters
	private final List<Map.Entry<String, String>> mSearchParams;

	public GroupsSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams) {
		super(portal, GroupsSearchResponse.class);

		mSearchParams = searchParams;
	}

	@Override
	public String getRequestPath() {
		return String.format(GROUPS_ENDPOINT, url);
	}
	
	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		final List<org.apache.hc.core5.http.NameValuePair> params = getDefaultParams();
		// The search entries are held as a list, so any repeated keys and their order reach
		// addParams exactly as the caller gave them.
		addParams(mSearchParams, params);
		return createHandler(params, false);
	}
}
