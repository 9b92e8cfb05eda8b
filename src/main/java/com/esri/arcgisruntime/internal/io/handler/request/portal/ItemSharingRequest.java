/*
 * Builds the portal request that shares one item, either with a list of groups or through everyone
 * and organization flags. The constructor used picks the mode: a non-null mGroupIds means group
 * sharing, and otherwise the two flags are sent. getRequestPath picks the folder or root share
 * path from the item's folder id. createRequest appends the sharing parameters to the default ones
 * before handing them to createHandler.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import org.apache.hc.core5.http.NameValuePair;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.io.IOException;
import java.util.List;

/**
 * /content/users/{username}/items/{itemid}/share
 * <p>
 * /content/users/{username}/{folderId}/items/{itemid}/share
 */
public final class ItemSharingRequest extends PortalRequest<ItemSharingResult> {

  // /content/users/{username}/items/{itemid}/share
  private static final String ITEM_SHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/share";
  // /content/users/{username}/{folderId}/items/{itemid}/share
  private static final String ITEM_SHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/share";

  public ItemSharingRequest(Portal portal, PortalItem portalItem, boolean everyone, boolean organization) {
    super(portal, ItemSharingResult.class);
    mPortalItem = portalItem;
    mEveryone = everyone;
    mOrganization = organization;
    mGroupIds = null;
  }

  /**
   * Group mode clears both flags, so if groupIds is null, createRequest falls back to sending
   * everyone=false and org=false.
   */
  public ItemSharingRequest(Portal portal, PortalItem portalItem, Iterable<String> groupIds) {
    super(portal, ItemSharingResult.class);
    mPortalItem = portalItem;
    mEveryone = false;
    mOrganization = false;
    mGroupIds = groupIds;
  }

  @Override
  public String getRequestPath() {
    String folderId = mPortalItem.getFolderId();
    // A null or empty folder id selects the root path. For example, owner u1 and item abc give
    // {url}/sharing/rest/content/users/u1/items/abc/share, while folder f1 inserts f1 after u1.
    if (StringUtils.isEmpty(folderId)) {
      return String.format(ITEM_SHARE_ROOT_ENDPOINT, url, mPortalItem.getOwner(), mPortalItem.getItemId());

    } else {
      return String.format(ITEM_SHARE_FOLDER_ENDPOINT, url, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
    }
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {
    List<NameValuePair> params = getDefaultParams();

    if (mGroupIds != null) {
      params.add(PortalItemUtils.groupsParameter(mGroupIds));
    } else {
      params.add(new BasicNameValuePair("everyone", String.valueOf(mEveryone)));
      params.add(new BasicNameValuePair("org", String.valueOf(mOrganization)));
    }

    return createHandler(params, true);
  }

  private final PortalItem mPortalItem;
  private final boolean mEveryone;
  private final boolean mOrganization;
  private final Iterable<String> mGroupIds;
}
