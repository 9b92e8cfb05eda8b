package com.esri.arcgisruntime.internal.io.handler.request.portal;

import static com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader.buildReferer;
import static com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader.needsReferer;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartEntity;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Updates an existing portal item and optionally uploads a new thumbnail.
 */
public final class ItemUpdateRequest extends PortalRequest<ItemResponse> {

  private static final String ITEM_UPDATE_FOLDER_ENDPOINT =
      "%s/sharing/rest/content/users/%s/%s/items/%s/update";

  private static final String ITEM_UPDATE_ROOT_ENDPOINT =
      "%s/sharing/rest/content/users/%s/items/%s/update";

  private final PortalItem mPortalItem;
  private final String mJsonText;
  private String mUploadedThumbnailFileName;

  public ItemUpdateRequest(Portal portal, PortalItem portalItem, String jsonText) {
    super(portal, null);
    mPortalItem = portalItem;
    mJsonText = jsonText;
  }

  public String getUploadedThumbnailFileName() {
    return mUploadedThumbnailFileName;
  }

  @Override
  public String getRequestPath() {
    // A null or empty folder ID selects the root path.
    if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {

      // group item is in the owner's root folder
      return String.format(ITEM_UPDATE_ROOT_ENDPOINT, url, mPortalItem.getOwner(),
          mPortalItem.getItemId());
    }

    // group item is in an (optional) folder
    return String.format(ITEM_UPDATE_FOLDER_ENDPOINT, url,
        mPortalItem.getOwner(), mPortalItem.getFolderId(), mPortalItem.getItemId());
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {

    // get the base params
    List<NameValuePair> params = getDefaultParams();

    // set the parameters
    ItemParameters.addItemParams(params, mPortalItem, true);

    // always clear empty fields
    params.add(new BasicNameValuePair("clearEmptyFields", "true"));

    // retrieve the request token
    String token = fetchToken();
    // The token goes in the form parameters only when no authorization header is used; the header
    // case is handled after the builder exists.
    if (token != null && !usesAuthorizationHeader()) {
      params.add(new BasicNameValuePair("token", token));
    }

    String requestPath = getRequestPath();

    byte[] thumbnailData = mPortalItem.getThumbnailData();

    HttpRequestBuilder handler;
    // A multipart entity is needed when a thumbnail or JSON text is sent; otherwise a plain form
    // post is enough.
    if (thumbnailData != null || mJsonText != null) {

      if (mJsonText != null) {
        // add the json text before uploading the thumbnail
        params.add(new BasicNameValuePair("text", mJsonText));
      }

      // All parameters, including the text, must be in the params list before the attachment is
      // built from it.
      MultipartEntity attachment = new MultipartEntity(params);

      // upload the thumbnail to the portal
      mUploadedThumbnailFileName =
          PortalItemUtils.uploadThumbnail(thumbnailData, attachment, mPortalItem);

      // use params as input to entity
      handler = HttpRequestBuilder.newPostWithEntity(requestPath, attachment);

    } else {

      // setup handler as a normal post request with no entity attachment
      handler = HttpRequestBuilder.newPost(requestPath)
          .setFormParams(params, Charset.forName("UTF-8"));
    }

    // Added after the builder is chosen so both the multipart and the form branch get the header.
    if (token != null && usesAuthorizationHeader()) {
      handler.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }

    if (needsReferer(requestPath)) {
      handler.addHeader("referer", buildReferer(remoteResource.getCredential(),
        getRequestConfiguration()));
    }

    return handler.setConfiguration(getRequestConfiguration());
  }

  @Override
  public ItemResponse getResult() {
    return GsonUtils.fromJson(fetchString(), ItemResponse.class);
  }
}
