/*
 * Downloads the reply for one portal item id as raw bytes. It sends the default parameters to the
 * item endpoint itself, not to its data endpoint.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

public final class ItemBytesRequest extends PortalRequest<byte[]> {
	
	private static final String ITEM_ENDPOINT = "%s/sharing/rest/content/items/%s";

	private final String mItemId;
	
	public ItemBytesRequest(Portal portal, String itemId) {
		super(portal, byte[].class);

		mItemId = itemId;
	}

	@Override
	public String getRequestPath() {
		return String.format(ITEM_ENDPOINT, url, mItemId);
	}
	
	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}

	@Override
	public byte[] getResult() {
		// The reply is returned as bytes through fetchBytes rather than parsed, even though
		// byte[].class is passed to the base.
		return fetchBytes();
	}
}
