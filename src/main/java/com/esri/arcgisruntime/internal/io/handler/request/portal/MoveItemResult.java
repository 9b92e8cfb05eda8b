package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItemMoveError;

/**
 * The result for one item of a move items request: whether it moved, the item's id and the error if it did not.
 */
public final class MoveItemResult {

  @SuppressWarnings("unused") // fields set by GSON
  private boolean mSuccess;

  @SuppressWarnings("unused")
  private String mItemId;

  @SuppressWarnings("unused")
  private PortalItemMoveError mError;

  private MoveItemResult() {
  }

  public boolean isSuccess() {
    return mSuccess;
  }

  public String getItemId() {
    return mItemId;
  }

  public PortalItemMoveError getError() {
    return mError;
  }
}
