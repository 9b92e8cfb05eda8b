package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.util.List;

/**
 * One page of a portal group search: the groups found, the total count of matches and the start of the next page
 * (-1 when there is none).
 */
public final class GroupsSearchResponse {

  @SuppressWarnings("unused") // fields set by GSON
  private int mTotal;

  @SuppressWarnings("unused")
  private int mNextStart;

  @SuppressWarnings("unused")
  private List<PortalGroup> mResults;

  private GroupsSearchResponse() {
  }

  public int getTotal() {
    return mTotal;
  }

  public int getNextStart() {
    return mNextStart;
  }

  public List<PortalGroup> getResults() {
    return mResults;
  }
}
