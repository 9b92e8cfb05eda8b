/*
 * Lists a user's content, either at the root or in one folder, sending the default parameters.
 * Replies map into PortalUserContent through a Gson that builds PortalItem values with a
 * PortalItemTypeAdapter bound to this portal.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalUserContent;

import java.io.IOException;

/**
 * Request for a user's content
 */
public final class UserContentRequest extends PortalRequest<PortalUserContent> {

	private static final String USER_CONTENT_ENDPOINT = "%s/sharing/rest/content/users/%s%s";
	
	private final String mUsername;
	
	private final String mFolderId;

	public UserContentRequest(Portal portal, String username, String folderId) {
		super(portal, PortalUserContent.class);
		
		mUsername = username;
		// The folder is stored with its leading slash so the endpoint's "%s%s" can join it
		// directly. For example, user "u1" gives "<url>/sharing/rest/content/users/u1" for a null
		// folder and "<url>/sharing/rest/content/users/u1/f1" for folder "f1".
		mFolderId = folderId == null ? "" : "/" + folderId;
		
		// Runs after super(...) so the inherited portal field is set when the adapter is built.
		registerItemAdapter();
	}
	
	private void registerItemAdapter() {
		final com.google.gson.GsonBuilder b = PortalItemUtils.createDefaultGsonBuilder();
		b.registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(portal));
		setGson(b.create());
	}

	@Override
	public String getRequestPath() {
		return String.format(USER_CONTENT_ENDPOINT, url, mUsername, mFolderId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		return createHandler(getDefaultParams(), false);
	}
}
