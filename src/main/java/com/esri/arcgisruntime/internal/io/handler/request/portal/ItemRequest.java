/*
 * Fetches a portal item from its owner's content and maps the reply into ConfigCollector. The path
 * is built from the item's owner, folder id and item id, so the item must already carry its owner.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;

/**
 * Request for a portal item in its owner's content
 */
public final class ItemRequest extends PortalRequest<ConfigCollector> {

	private static final String USER_ITEM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s";
	private static final String USER_ITEM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s";

	private final PortalItem mPortalItem;
	
	public ItemRequest(Portal portal, PortalItem portalItem) {
		super(portal, ConfigCollector.class);
		
		mPortalItem = portalItem;
	}
	
	@Override
	public String getRequestPath() {
		final String folderId = mPortalItem.getFolderId();
		// A folder id that StringUtils.isEmpty accepts picks the root form. For example, owner
		// "u1" and item "i1" give "<url>/sharing/rest/content/users/u1/items/i1", while folder
		// "f1" gives "<url>/sharing/rest/content/users/u1/f1/items/i1".
		if (StringUtils.isEmpty(folderId)) {
			return String.format(USER_ITEM_ROOT_ENDPOINT, url, mPortalItem.getOwner(), mPortalItem.getItemId());
		} else {
			return String.format(USER_ITEM_FOLDER_ENDPOINT, url, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
		}
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
