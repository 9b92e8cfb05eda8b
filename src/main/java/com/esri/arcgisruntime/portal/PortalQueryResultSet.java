package com.esri.arcgisruntime.portal;

import java.util.List;

/**
 * Response to {@link PortalQueryParameters}.
 */
public final class PortalQueryResultSet<T> {
  private final PortalQueryParameters mQueryParameters;
  /**
   * Can be null, as when withNextStart receives a negative index.
   */
  private final PortalQueryParameters mNextQueryParameters;
  private final List<T> mResults;
  /**
   * The total count of matches, which can be larger than the size of the results list.
   */
  private final int mTotalResults;

  public PortalQueryResultSet(PortalQueryParameters parameters,
      PortalQueryParameters nextQueryParameters, int total, List<T> results) {
    mQueryParameters = parameters;
    mNextQueryParameters = nextQueryParameters;
    mTotalResults = total;
    // The list is kept as passed, without a copy.
    mResults = results;
  }

  /**
   * Returns the PortalQueryParameters for the next page of Results.
   *
   * @return query parameters for the next page of results.
   */
  public PortalQueryParameters getNextQueryParameters() {
    return mNextQueryParameters;
  }

  /**
   * Returns the PortalQueryParameters to execute this portal query.
   *
   * @return the query parameters used to execute this portal query.
   */
  public PortalQueryParameters getQueryParameters() {
    return mQueryParameters;
  }

  /**
   * Returns the list of portal query results.
   *
   * @return list of results.
   */
  public List<T> getResults() {
    return mResults;
  }

  /**
   * Returns the total number of results.
   *
   * @return total number of results.
   */
  public int getTotalResults() {
    return mTotalResults;
  }
}
