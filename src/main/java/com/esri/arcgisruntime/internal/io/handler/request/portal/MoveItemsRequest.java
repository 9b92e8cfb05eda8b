/*
 * Moves several portal items in one request to a target folder. The item ids are joined into a
 * comma-separated "items" parameter and the destination goes in "folder". The reply is mapped into
 * MoveItemsResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Move items request
 */
public final class MoveItemsRequest extends PortalRequest<MoveItemsResponse> {

	private static final String ITEM_MOVE_BATCH_ENDPOINT = "%s/sharing/rest/content/users/%s/moveItems";

	private final String mUsername;
	
	private final Iterable<PortalItem> mPortalItems;
	
	private final String mFolderId;
	
	public MoveItemsRequest(Portal portal, String username, Iterable<PortalItem> portalItems, String folderId) {
		super(portal, MoveItemsResponse.class);
		
		mUsername = username;
		mPortalItems = portalItems;
		// As with the single move, a null target folder becomes "/".
		if (folderId == null) {
			mFolderId = "/";
		} else {
			mFolderId = folderId;
		}
	}

	@Override
	public String getRequestPath() {
		return String.format(ITEM_MOVE_BATCH_ENDPOINT, url, mUsername);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		final List<org.apache.hc.core5.http.NameValuePair> params = getDefaultParams();
		
		final Iterator<PortalItem> iterator = mPortalItems.iterator();
		// The first id seeds the builder, so at least one item is required; an empty iterable
		// makes next() throw NoSuchElementException.
		final StringBuilder idList = new StringBuilder(iterator.next().getItemId());
		// Each further id is preceded by a comma. For example, items "a", "b" and "c" give "a,b,c"
		// with no trailing comma.
		while (iterator.hasNext()) {
			idList.append(',');
			idList.append(iterator.next().getItemId());
		}
		params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("items", idList.toString()));
		
		params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("folder", mFolderId));
		return createHandler(params, true);
	}
}
