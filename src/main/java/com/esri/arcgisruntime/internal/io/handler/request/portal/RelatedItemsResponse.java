package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * The portal's answer to a related items request: the related items.
 */
public final class RelatedItemsResponse {

  @SuppressWarnings("unused") // fields set by GSON
  private List<PortalItem> mRelatedItems;

  private RelatedItemsResponse() {
  }

  public List<PortalItem> getItems() {
    return mRelatedItems;
  }
}
