/*
 * Fetches a portal resource as raw bytes and sends no parameters of its own. UserThumbnailRequest
 * extends it, supplying the path and reading the protected fileName.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ByteArrayRequest extends PortalRequest<byte[]> {

	/**
	 * Read by subclasses when they build the request path.
	 */
	protected final String fileName;
	
	public ByteArrayRequest(Portal portal, String fileName) {
		super(portal, null);
		this.fileName = fileName;
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		// A new empty list is used here instead of getDefaultParams(), so this request adds no
		// parameters itself.
		final List<org.apache.hc.core5.http.NameValuePair> params = new ArrayList<org.apache.hc.core5.http.NameValuePair>();
		return createHandler(params, false);
	}

	@Override
	public byte[] getResult() {
		return fetchBytes();
	}
}
