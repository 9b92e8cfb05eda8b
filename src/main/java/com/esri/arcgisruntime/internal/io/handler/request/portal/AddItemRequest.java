/*
 * Builds a multipart POST that adds a new item to a user's portal content, either at the user's
 * root or inside a given folder, and parses the JSON reply into an ItemResponse. createRequest
 * turns the item's properties into form fields and attaches one content source chosen by the
 * content parameters. It then appends an optional thumbnail and adds the auth and referer headers.
 * As a side effect it records the uploaded thumbnail's file name, so getUploadedThumbnailFileName
 * returns null until createRequest has run.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartEntity;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.List;

/**
 * A request to add items to a portal
 */
public final class AddItemRequest extends PortalRequest<ItemResponse> {
	
	private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
	private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";

	/**
	 * Set in createRequest from the value PortalItemUtils.uploadThumbnail returns; null before
	 * that call.
	 */
	private String mUploadedThumbnailFileName;
	
	private final PortalItem mPortalItem;
	
	private final PortalItemContentParameters mContentParams;
	
	private final String mUsername;
	
	private final String mFolderId;
	
	public AddItemRequest(Portal portal, String username, String folderId, PortalItem portalItem, PortalItemContentParameters contentParams) {
		// No result class is passed; getResult below parses the reply itself.
		super(portal, null);
		
		mPortalItem = portalItem;
		mContentParams = contentParams;
		mUsername = username;
		mFolderId = folderId;
	}
	
	public String getUploadedThumbnailFileName() {
		return mUploadedThumbnailFileName;
	}
	
	@Override
	public String getRequestPath() {
		// Only a null folder id picks the root form. For example, user "u1" and folder "f1" give
		// "<url>/sharing/rest/content/users/u1/f1/addItem", and a null folder gives
		// "<url>/sharing/rest/content/users/u1/addItem".
		return mFolderId == null ? String.format(ITEM_ADD_ROOT_ENDPOINT, url, mUsername) : String.format(ITEM_ADD_FOLDER_ENDPOINT, url, mUsername, mFolderId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		final List<org.apache.hc.core5.http.NameValuePair> params = getDefaultParams();
		params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("type", mPortalItem.getType().toString()));
		
		ItemParameters.addItemParams(params, mPortalItem, false);
		
		// The spatialReference field is sent only when the item has a non-empty spatial reference
		// name.
		if (StringUtils.isNotEmpty(mPortalItem.getSpatialReferenceName())) {
			params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("spatialReference", mPortalItem.getSpatialReferenceName()));
		}

		final String token = fetchToken();
		// The token goes in the form only when no authorization header is used; in the header case
		// it is sent further down as X-Esri-Authorization instead.
		if (token != null && !usesAuthorizationHeader()) {
			params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("token", token));
		}
		
		final MultipartEntity body = new MultipartEntity(params);

		// The content type selects the source. FILE adds the file bytes as a multipart part named
		// "file", URL adds a "url" pair to params, and JSON adds a "text" pair. SERVICE_URL throws
		// UnsupportedOperationException, and any other type adds nothing.
		switch (mContentParams.getType()) {
		case FILE:
			// The whole file is read into memory before it is added; the part's second argument is
			// null.
			body.addFilePart("file", null, mContentParams.getFileName(), FileUtils.readFileBytes(mContentParams.getFile()));
			break;
		case SERVICE_URL:
			throw new UnsupportedOperationException("Not implemented");
		case URL:
			params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("url", mContentParams.getUrl()));
			break;
		case JSON:
			params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("text", mContentParams.getJsonText()));
			break;
		default:
			break;
		}

		// Runs after the content so the thumbnail part is appended to the same body, and the
		// returned name is kept for getUploadedThumbnailFileName.
		mUploadedThumbnailFileName = PortalItemUtils.uploadThumbnail(mPortalItem.getThumbnailData(), body, mPortalItem); 
		
		final String requestPath = getRequestPath();
		final HttpRequestBuilder builder = HttpRequestBuilder.newPostWithEntity(requestPath, body);
		
		if (token != null && usesAuthorizationHeader()) {
			builder.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
		}
		// The referer header is added only when ContentLengthReader.needsReferer accepts the final
		// request path.
		if (ContentLengthReader.needsReferer(requestPath)) {
			builder.addHeader("referer", ContentLengthReader.buildReferer(remoteResource.getCredential(), getRequestConfiguration()));
		}
		
		return builder.setConfiguration(getRequestConfiguration());
	}
	
	@Override
	public ItemResponse getResult() {
		// Reads the whole reply as a string and deserializes it into ItemResponse.
		return GsonUtils.fromJson(fetchString(), ItemResponse.class);
	}
	
}
