package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.List;

/**
 * The portal's answer to a move items request: one result per item.
 */
public final class MoveItemsResponse {

  @SuppressWarnings("unused") // fields set by GSON
  private List<MoveItemResult> mResults;

  private MoveItemsResponse() {
  }

  public List<MoveItemResult> getResults() {
    return mResults;
  }
}
