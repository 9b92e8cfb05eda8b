package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * One page of a portal item search: the items found, the total count of matches and the start of the next page
 * (-1 when there is none).
 */
public final class PortalSearchResponse<T> {

  @SuppressWarnings("unused") // fields set by GSON
  private int mTotal;

  @SuppressWarnings("unused")
  private int mNextStart;

  /**
   * Declared as portal items so that GSON builds them with the request's item adapter.
   */
  @SuppressWarnings("unused")
  private List<PortalItem> mResults;

  private PortalSearchResponse() {
  }

  public int getTotal() {
    return mTotal;
  }

  public int getNextStart() {
    return mNextStart;
  }

  @SuppressWarnings("unchecked")
  public List<T> getResults() {
    return (List<T>) mResults;
  }
}
