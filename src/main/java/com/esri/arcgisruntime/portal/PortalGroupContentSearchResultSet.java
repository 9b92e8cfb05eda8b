package com.esri.arcgisruntime.portal;

import java.util.List;

/**
 * One page of the items found by a search of a group's content, with the parameters of the next page.
 */
public final class PortalGroupContentSearchResultSet {
  private final PortalGroupContentSearchParameters mSearchParameters;
  private final PortalGroupContentSearchParameters mNextSearchParameters;
  private final int mTotalResults;
  private final List<PortalItem> mResults;

  public PortalGroupContentSearchResultSet(PortalGroupContentSearchParameters searchParameters,
      PortalGroupContentSearchParameters nextSearchParameters, int totalResults, List<PortalItem> results) {
    mSearchParameters = searchParameters;
    mNextSearchParameters = nextSearchParameters;
    mTotalResults = totalResults;
    mResults = results;
  }

  public PortalGroupContentSearchParameters getSearchParameters() {
    return mSearchParameters;
  }

  /**
   * Gets the parameters that fetch the next page.
   *
   * @return the parameters of the next page, or null if this is the last one
   */
  public PortalGroupContentSearchParameters getNextSearchParameters() {
    return mNextSearchParameters;
  }

  public List<PortalItem> getResults() {
    return mResults;
  }

  public int getTotalResults() {
    return mTotalResults;
  }
}
