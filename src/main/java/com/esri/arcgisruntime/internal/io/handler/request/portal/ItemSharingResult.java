package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents the result of an Item's sharing.
 */
public final class ItemSharingResult {

  private String mItemId;
  private List<String> mNotSharedWith;

  /**
   * The list starts empty, so callers get an empty list rather than null when the response names
   * no groups.
   */
  public ItemSharingResult() {
    mNotSharedWith = new ArrayList<>();
  }

  public List<String> getNotSharedWith() { return mNotSharedWith; }
}
