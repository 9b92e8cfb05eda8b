package com.esri.arcgisruntime.internal.io.handler.request.portal;

/**
 * The portal's answer to an add item or update item request: whether it succeeded and the item's id.
 */
public final class ItemResponse {

  @SuppressWarnings("unused") // fields set by GSON
  private boolean mSuccess;

  @SuppressWarnings("unused")
  private String mId;

  private ItemResponse() {
  }

  public boolean isSuccess() {
    return mSuccess;
  }

  public String getItemId() {
    return mId;
  }
}
