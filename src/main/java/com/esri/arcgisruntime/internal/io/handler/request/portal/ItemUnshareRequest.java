package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

/**
 * Changes the sharing of Items contained in the owner's folder root, or optionally contained in a
 * specific folder.
 */
public final class ItemUnshareRequest extends PortalRequest<ItemUnsharingResult> {

  /**
   * Used when the item lives in a named folder; the folder ID sits between the owner and "items".
   */
  private static final String ITEM_UNSHARE_FOLDER_ENDPOINT =
      "%s/sharing/rest/content/users/%s/%s/items/%s/unshare";

  /**
   * Used when the item has no folder ID, so the path goes straight from the owner to "items".
   */
  private static final String ITEM_UNSHARE_ROOT_ENDPOINT =
      "%s/sharing/rest/content/users/%s/items/%s/unshare";

  private final PortalItem mPortalItem;
  private final Iterable<String> mGroupIds;

  public ItemUnshareRequest(Portal portal, PortalItem portalItem, Iterable<String> groupIds) {
    super(portal, ItemUnsharingResult.class);
    mPortalItem = portalItem;
    mGroupIds = groupIds;
  }

  @Override
  public String getRequestPath() {

    String folderId = mPortalItem.getFolderId();

    // Both null and empty folder IDs fall back to the root path.
    if (StringUtils.isEmpty(folderId)) {

      // group item is in the owner's root folder
      return String.format(ITEM_UNSHARE_ROOT_ENDPOINT, url, mPortalItem.getOwner(),
          mPortalItem.getItemId());
    }

    // group item is in an (optional) folder
    return String.format(ITEM_UNSHARE_FOLDER_ENDPOINT, url, mPortalItem.getOwner(), folderId,
        mPortalItem.getItemId());
  }

  /**
   * Group IDs are sent as a single parameter, and the request is always posted.
   */
  @Override
  public HttpRequestBuilder createRequest() throws IOException {

    // get the base params
    List<NameValuePair> params = getDefaultParams();

    // add the groups to unshare from (comma separated list of group IDs)
    params.add(PortalItemUtils.groupsParameter(mGroupIds));

    // create handler for a post request
    return createHandler(params, true);
  }
}
