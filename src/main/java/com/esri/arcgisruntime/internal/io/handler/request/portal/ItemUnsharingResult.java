package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents the result of an Item's unsharing.
 */
public final class ItemUnsharingResult {

  @SuppressWarnings("unused")
  private String mItemId;
  private List<String> mNotUnsharedFrom;

  /**
   * The list starts empty, so callers get an empty list rather than null when the response names
   * no groups.
   */
  public ItemUnsharingResult() {
    mNotUnsharedFrom = new ArrayList<>();
  }

  public List<String> getNotUnsharedFrom() {
    return mNotUnsharedFrom;
  }
}
