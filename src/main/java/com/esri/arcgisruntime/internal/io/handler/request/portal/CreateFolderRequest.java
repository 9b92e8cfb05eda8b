/*
 * Builds a POST request that creates a folder under a user's portal content. getRequestPath puts
 * the user name in the endpoint, and createRequest adds the title to the default parameters. The
 * inherited getResult maps the JSON reply to FolderResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Creates a folder in an owner's content.
 */
public final class CreateFolderRequest extends PortalRequest<FolderResponse> {

  private static final String CREATE_FOLDER_ENDPOINT =
      "%s/sharing/rest/content/users/%s/createFolder";

  private final String mUsername;
  private final String mTitle;

  public CreateFolderRequest(Portal portal, String username, String title) {
    super(portal, FolderResponse.class);
    mUsername = username;
    mTitle = title;
  }

  @Override
  public String getRequestPath() {
    // For user name user1 the path is the portal URL followed by
    // /sharing/rest/content/users/user1/createFolder. The title goes in the body, not in the path.
    return String.format(CREATE_FOLDER_ENDPOINT, url, mUsername);
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {

    // get the base params
    List<NameValuePair> params = getDefaultParams();

    // add the title
    params.add(new BasicNameValuePair("title", mTitle));

    // create handler for a post request
    return this.createHandler(params, true);
  }
}
