/*
 * Fetches the comments of one portal item by id, sending the default parameters, and maps the
 * reply into a PortalItemCommentList.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

/**
 * Get portal item comments
 */
public final class CommentsRequest extends PortalRequest<PortalItemCommentList> {
	
	private static final String COMMENTS_ENDPOINT = "%s/sharing/rest/content/items/%s/comments";

	private final String mItemId;
	
	public CommentsRequest(Portal portal, String itemId) {
		super(portal, PortalItemCommentList.class);
		mItemId = itemId;
	}

	@Override
	public String getRequestPath() {
		// For example, item id "i1" gives "<url>/sharing/rest/content/items/i1/comments".
		return String.format(COMMENTS_ENDPOINT, url, mItemId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
