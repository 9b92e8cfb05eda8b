/*
 * Moves one portal item into a target folder and maps the reply into an ItemResponse. The path
 * reflects where the item is now, taken from its own folder id. The destination travels separately
 * as the "folder" parameter.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

/**
 * Move an item.
 */
public final class MoveItemRequest extends PortalRequest<ItemResponse> {

	private static final String ITEM_MOVE_FROM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/move";
	private static final String ITEM_MOVE_FROM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/move";
	
	private final String mUsername;
	
	private final PortalItem mPortalItem;
	
	private final String mFolderId;
	
	public MoveItemRequest(Portal portal, String username, PortalItem portalItem, String folderId) {
		super(portal, ItemResponse.class);
		
		mUsername = username;
		mPortalItem = portalItem;
		// A null target folder is replaced by "/", so the folder parameter is never null.
		if (folderId == null) {
			mFolderId = "/";
		} else {
			mFolderId = folderId;
		}
	}

	@Override
	public String getRequestPath() {
		// The source path uses the item's current folder, not the target. For example, user "u1"
		// and item "i1" sitting in folder "f1" give
		// "<url>/sharing/rest/content/users/u1/f1/items/i1/move".
		if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {
			return String.format(ITEM_MOVE_FROM_ROOT_ENDPOINT, url, mUsername, mPortalItem.getItemId());
		} else {
			return String.format(ITEM_MOVE_FROM_FOLDER_ENDPOINT, url, mUsername, mPortalItem.getFolderId(), mPortalItem.getItemId());
		}
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		final List<org.apache.hc.core5.http.NameValuePair> params = getDefaultParams();
		
		// Carries the destination: the target folder id, or "/" when the constructor was given
		// null.
		params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("folder", mFolderId));
		return createHandler(params, true);
	}
}
