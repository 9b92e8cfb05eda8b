/*
 * Deletes a portal item owned by a user and maps the reply into an ItemResponse. The delete
 * endpoint takes its root or folder form from the folder id stored on the item itself.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;

/**
 * Delete item request
 */
public final class DeleteItemRequest extends PortalRequest<ItemResponse> {

	private static final String ITEM_DELETE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/delete";
	private static final String ITEM_DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/delete";

	private final String mUsername;
	
	private final PortalItem mPortalItem;

	public DeleteItemRequest(Portal portal, String username, PortalItem portalItem) {
		super(portal, ItemResponse.class);
		
		mUsername = username;
		mPortalItem = portalItem;
	}

	@Override
	public String getRequestPath() {
		// A null or empty folder id selects the root path.
		if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {
			return String.format(ITEM_DELETE_ROOT_ENDPOINT, url, mUsername, mPortalItem.getItemId());
		} else {
			// For example, user "u1", folder "f1" and item "i1" give
			// "<url>/sharing/rest/content/users/u1/f1/items/i1/delete".
			return String.format(ITEM_DELETE_FOLDER_ENDPOINT, url, mUsername, mPortalItem.getFolderId(), mPortalItem.getItemId());
		}
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		// Passes true to createHandler, as the move requests in this package do, while the
		// read-only requests pass false.
		return createHandler(getDefaultParams(), true);
	}
}
