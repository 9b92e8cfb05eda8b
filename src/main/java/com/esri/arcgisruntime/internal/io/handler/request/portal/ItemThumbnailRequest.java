/*
 * Forms the path for downloading an item's thumbnail bytes from the item ID and the file name kept
 * by the ByteArrayRequest base class.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Retrieves a byte-array representation of an item's thumbnail.
 */
public class ItemThumbnailRequest extends ByteArrayRequest {

  private static final String ITEM_THUMBNAIL_ENDPOINT = "%s/sharing/rest/content/items/%s/info/%s";

  private final String mItemId;

  public ItemThumbnailRequest(Portal portal, String itemId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mItemId = itemId;
  }

  @Override
  public String getRequestPath() {
    // Item i1 with file t.png gives /sharing/rest/content/items/i1/info/t.png after the portal
    // URL.
    return String.format(ITEM_THUMBNAIL_ENDPOINT, url, this.mItemId, fileName);
  }
}
