/*
 * Lists the groups that one portal item belongs to, by item id, sending the default parameters and
 * mapping the reply into PortalItemGroups.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemGroups;

import java.io.IOException;

/**
 * Groups of an item request
 */
public final class ItemGroupsRequest extends PortalRequest<PortalItemGroups> {
	
	private static final String ITEM_GROUPS_ENDPOINT = "%s/sharing/rest/content/items/%s/groups";

	private final String mItemId;
	
	public ItemGroupsRequest(Portal portal, String itemId) {
		super(portal, PortalItemGroups.class);

		mItemId = itemId;
	}

	@Override
	public String getRequestPath() {
		// For example, item id "i1" gives "<url>/sharing/rest/content/items/i1/groups".
		return String.format(ITEM_GROUPS_ENDPOINT, url, mItemId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
