/*
 * Opens the data of one portal item as an InputStream, sending an empty parameter list to the
 * item's data endpoint.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Gets portal item data
 */
public final class ItemDataRequest extends PortalRequest<InputStream> {
	
	private static final String ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";

	private final String mItemId;
	
	public ItemDataRequest(Portal portal, String itemId) {
		super(portal, null);

		mItemId = itemId;
	}

	@Override
	public String getRequestPath() {
		return String.format(ITEM_DATA_ENDPOINT, url, mItemId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		// A fresh empty list is passed instead of getDefaultParams(), so no default parameters are
		// sent with this request.
		return createHandler(new ArrayList<org.apache.hc.core5.http.NameValuePair>(), false);
	}

	@Override
	public InputStream getResult() {
		// The result is the reply body as a stream rather than a parsed object, which matches the
		// null result class given in the constructor.
		return getStream(null);
	}
}
