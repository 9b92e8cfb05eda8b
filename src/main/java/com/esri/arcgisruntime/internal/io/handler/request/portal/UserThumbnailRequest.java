/*
 * Downloads a user's thumbnail file as bytes, building the path from the user id and the file name
 * held by ByteArrayRequest.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class UserThumbnailRequest extends ByteArrayRequest {

	private final String mUserId;
	
	private static final String USER_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/users/%s/info/%s";
	
	public UserThumbnailRequest(Portal portal, String userId, String fileName) {
		super(portal, fileName);
		this.mUserId = userId;
	}

	@Override
	public String getRequestPath() {
		// For example, user "u1" and file "t.png" give
		// "<url>/sharing/rest/community/users/u1/info/t.png".
		return String.format(USER_THUMBNAIL_ENDPOINT, super.url, this.mUserId, super.fileName);
	}

}
