/*
 * Builds a POST request that deletes one folder from a user's portal content. The folder is named
 * by user name and folder ID in the path, and only the default parameters are sent. The inherited
 * getResult maps the reply to FolderResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

/**
 * Deletes a folder from an owner's content.
 */
public final class DeleteFolderRequest extends PortalRequest<FolderResponse> {

  private static final String DELETE_FOLDER_ENDPOINT =
      "%s/sharing/rest/content/users/%s/%s/delete";

  private final String mUsername;
  private final String mFolderId;

  public DeleteFolderRequest(Portal portal, String username, String folderId) {
    super(portal, FolderResponse.class);
    mUsername = username;
    mFolderId = folderId;
  }

  @Override
  public String getRequestPath() {
    // For user user1 and folder f1, the path ends in /sharing/rest/content/users/user1/f1/delete,
    // so the folder ID follows the user name directly.
    return String.format(DELETE_FOLDER_ENDPOINT, url, mUsername, mFolderId);
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {

    // get the base params
    List<NameValuePair> params = getDefaultParams();

    // create handler for a post request
    return this.createHandler(params, true);
  }
}
