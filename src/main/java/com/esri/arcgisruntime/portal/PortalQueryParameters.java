package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parameters that the portal uses to filter the items contained within it.
 */
public final class PortalQueryParameters {

  private String mQuery;
  /**
   * Result positions count from 1, so a new instance asks for the first page.
   */
  private int mStartIndex = 1;
  /**
   * Matches DEFAULT_RESULTS_LIMIT; the two must be changed together if the default page size
   * changes.
   */
  private int mLimit = 10;
  private String mSortField;
  private SortOrder mSortOrder = SortOrder.ASCENDING;
  private boolean mCanSearchPublic = true;
  // search extent
  private Envelope mBoundingBox;
  // a list of categories to filter on
  private final List<String> mCategories = new ArrayList<>();

  /**
   * The opening quote is part of the prefix, so callers append only the group ID and a closing
   * quote.
   */
  private static final String QUERY_GROUP = "group:\"";
  private static final int DEFAULT_RESULTS_LIMIT = 10;

  /**
   * Creates an empty PortalQueryParameters.
   */
  public PortalQueryParameters() {
  }

  /**
   * Creates a PortalQueryParameters with the specified query.
   *
   * @param query defines a criteria for querying the Portal.
   */
  public PortalQueryParameters(String query) {
    this();
    mQuery = query;
  }

  /**
   * Creates a PortalQueryParameters with the specified query.
   *
   * @param query defines a criteria for querying the Portal.
   * @param limit the maximum number of results to limit by.
   */
  public PortalQueryParameters(String query, int limit) {
    this(query);
    mLimit = limit;
  }

  /**
   * Creates a PortalQueryParameters with the specified query.
   *
   * @param query defines a criteria for querying the Portal.
   * @param searchExtent the search extent; must have a spatial reference.
   */
  public PortalQueryParameters(String query, Envelope searchExtent) {
    this();
    mQuery = query;
    setBoundingBox(searchExtent);
  }

  /**
   * Creates a PortalQueryParameters with the specified search extent.
   *
   * @param searchExtent the search extent; must have a spatial reference.
   */
  public PortalQueryParameters(Envelope searchExtent) {
    this();
    setBoundingBox(searchExtent);
  }

  /**
   * Sets a query that filters by portal item type, group and query string. {@link PortalItem.Type}
   *
   * @param type Portal item type.
   * @param uid ID of the group.
   * @param query query string.
   * @return PortalQueryParameters the updated search query parameters.
   */
  public PortalQueryParameters setQuery(PortalItem.Type type, String uid, String query) {
    StringBuilder builder = new StringBuilder();
    if (type != null) {
      PortalItemUtils.appendTypeFilter(type, builder);
    }
    if (StringUtils.isNotEmpty(uid)) {
      // " AND " goes in only when a type clause came first, so a group-only query starts with no
      // leading operator.
      if (builder.length() > 0) {
        builder.append(" AND ");
      }
      // Example: uid "abc" adds group:"abc".
      builder.append(QUERY_GROUP).append(uid).append("\"");
    }
    if (StringUtils.isNotEmpty(query)) {
      PortalItemUtils.appendAndClause(query, builder);
    }
    mQuery = builder.toString();
    return this;
  }

  /**
   * Sets a query that filters by portal item types, owner, group and query string.
   *
   * @param typeList Portal item types.
   * @param tag user name of the owner.
   * @param uid ID of the group.
   * @param query query string.
   * @return PortalQueryParameters the updated search query parameters.
   */
  public PortalQueryParameters setQuery(Iterable<PortalItem.Type> typeList, String tag, String uid,
      String query) {
    // Unlike the single-type overload, a null list is rejected; the owner and group clauses that
    // follow always start with " AND ".
    ArgumentChecks.checkNotNull(typeList, "types");
    StringBuilder builder = new StringBuilder();
    PortalItemUtils.appendTypeFilters(typeList, builder);
    if (StringUtils.isNotEmpty(tag)) {
      builder.append(" AND ").append("owner:\"").append(tag).append("\"");
    }
    if (StringUtils.isNotEmpty(uid)) {
      builder.append(" AND ").append(QUERY_GROUP).append(uid).append("\"");
    }
    if (StringUtils.isNotEmpty(query)) {
      PortalItemUtils.appendAndClause(query, builder);
    }
    mQuery = builder.toString();
    return this;
  }

  /**
   * Returns a list of key-value pairs used as the request parameters of a portal search.
   *
   * @param fromInitialLoad if no query is set, true searches by upload time and false by creation time.
   * @param organizationId optional organization ID to restrict the search to.
   * @return List of Map Entries containing the request parameters.
   */
  public List<Map.Entry<String, String>> buildQueryEntries(boolean fromInitialLoad,
      String organizationId) {
    // A list of entries, not a map, because "categories" can appear more than once.
    ArrayList<Map.Entry<String, String>> list = new ArrayList<>();

    String queryText;
    // without a query, match everything up to the current time
    if (StringUtils.isNotEmpty(mQuery)) {
      queryText = mQuery;
    } else {
      if (fromInitialLoad) {
        // The epoch millisecond count is placed after six literal zeros, inside an upper bound
        // that starts from zero, so the range takes in every upload up to now. Example:
        // 1700000000000 gives "000000" followed by 1700000000000.
        queryText = "uploaded: [0000000000000000000 TO 000000" + System.currentTimeMillis() + "]";
      } else {
        // Same open range as above, but on the creation time.
        queryText = "created: [0000000000000000000 TO 000000" + System.currentTimeMillis() + "]";
      }
    }

    if (StringUtils.isNotEmpty(organizationId)) {
      // The organization filter is added both to a caller query and to the default time range.
      queryText += " AND orgid:" + organizationId;
    }

    list.add(new AbstractMap.SimpleEntry<>("q", queryText));
    // One "categories" entry per category, in list order; with no categories, none are added.
    for (String category : mCategories) {
      list.add(new AbstractMap.SimpleEntry<>("categories", category));
    }
    // A null sort order throws NullPointerException here, because setSortOrder does not check for
    // null.
    list.add(new AbstractMap.SimpleEntry<>("sortOrder", mSortOrder.toString()));

    list.add(new AbstractMap.SimpleEntry<>("num", String.valueOf(mLimit)));
    list.add(new AbstractMap.SimpleEntry<>("start", String.valueOf(mStartIndex)));

    if (mBoundingBox != null) {
      list.add(new AbstractMap.SimpleEntry<>("bbox",
          PortalItemUtils.toBboxString(mBoundingBox)));
    }
    // sortField is sent only when set; bbox is sent only when an envelope is set.
    if (mSortField != null) {
      list.add(new AbstractMap.SimpleEntry<>("sortField", mSortField));
    }
    return list;
  }

  /**
   * Returns the search area coordinates, and spatial reference of the PortalQueryParameters.
   *
   * @return Envelope search area coordinates, and spatial reference of the PortalQueryParameters.
   */
  public Envelope getBoundingBox() {
    return this.mBoundingBox;
  }

  /**
   * Returns the categories to filter on.
   *
   * @return List of Strings.
   */
  public List<String> getCategories() {
    // Returns the live list, so callers add categories through it; withNextStart copies its
    // contents.
    return this.mCategories;
  }

  /**
   * Returns the maximum number of results that will be returned in a query.
   *
   * @return maximum number of search results.
   */
  public int getLimit() {
    return mLimit;
  }

  /**
   * Returns the search term used in the search.
   *
   * @return String search term.
   */
  public String getQuery() {
    return this.mQuery;
  }

  /**
   * Returns the field to sort the results by.
   *
   * @return Sort field.
   */
  public String getSortField() {
    return this.mSortField;
  }

  /**
   * Returns the order the results should be sorted (ascending or descending).
   *
   * @return Sort order
   */
  public SortOrder getSortOrder() {
    return this.mSortOrder;
  }

  /**
   * Returns the index that is used to start the search results at.
   *
   * @return Start index.
   */
  public int getStartIndex() {
    return this.mStartIndex;
  }

  /**
   * Returns true if the user can search public data, false otherwise.
   *
   * @return whether the user can search public data or not.
   */
  public boolean isCanSearchPublic() {
    return this.mCanSearchPublic;
  }

  /**
   * Sets the search area coordinates, and spatial reference of the PortalQueryParameters.
   *
   * @param envelope search area coordinates, and spatial reference.
   * @return PortalQueryParameters reference to this portal query parameter.
   */
  public PortalQueryParameters setBoundingBox(Envelope envelope) {
    // Null is allowed and clears the extent; a non-null envelope needs a spatial reference.
    if (envelope != null && envelope.getSpatialReference() == null) {
      throw new IllegalArgumentException("boundingBox must have a SpatialReference");
    }
    mBoundingBox = envelope;
    return this;
  }

  /**
   * Sets whether the search should query public data.
   *
   * @param canSearchPublic true will query public data.
   */
  public void setCanSearchPublic(boolean canSearchPublic) {
    this.mCanSearchPublic = canSearchPublic;
  }

  /**
   * Sets the maximum number of results that will be returned in a query.
   *
   * @param limit the maximum results to return
   */

  public PortalQueryParameters setLimit(int limit) {
    this.mLimit = limit;
    return this;
  }

  /**
   * Allows you to query for groups based upon the group owner's name or group title.
   * Either an owner name or group title must be specified.
   *
   * @param owner user name of the group owner to query items upon.
   * @param title title of the group to query items upon.
   */

  public PortalQueryParameters setQueryForGroups(String owner, String title) {
    // At least one value is required, so an empty query is never stored from here.
    if (StringUtils.isEmpty(owner) && StringUtils.isEmpty(title)) {
      throw new IllegalArgumentException("owner and title must not both be null or empty");
    }
    StringBuilder builder = new StringBuilder();
    if (StringUtils.isNotEmpty(owner)) {
      builder.append("owner:\"").append(owner).append("\"");
    }
    if (StringUtils.isNotEmpty(title)) {
      // Example: owner "a" with title "b" gives owner:"a" AND title:"b".
      if (builder.length() > 0) {
        builder.append(" AND ");
      }
      builder.append("title:\"").append(title).append("\"");
    }
    mQuery = builder.toString();
    return this;
  }

  /**
   * Sets the query for an item.
   *
   * @param itemId The ID of the PortalItem.
   * @return PortalQueryParameters reference to this portal query parameter.
   */
  public PortalQueryParameters setQueryForItemWithId(String itemId) {
    ArgumentChecks.checkNotNull(itemId, "itemId");
    // Example: "xyz" becomes id:"xyz".
    mQuery = "id:\"" + itemId + "\"";
    return this;
  }

  /**
   * Allows you to query for those items that exist in a group based upon its ID.
   *
   * @param groupId ID of the group you want to query items upon.
   * @return PortalQueryParameters representing the query for items in a particular group.
   */

  public PortalQueryParameters setQueryForItemsInGroup(String groupId) {
    ArgumentChecks.checkNotNull(groupId, "groupId");
    // With no type and no query, the result is only group:"groupId".
    return setQuery(null, groupId, null);
  }

  /**
   * Will query items by their owner's user name. Optionally, you can filter by type and/or specify query parameters.
   *
   * @param owner user name of the item owner. Cannot be null.
   * @param type the portal type of the item to query. Can be null indicating any type.
   * @param query optional string parameters to search the items on.
   * @return PortalQueryParameters representing the query for items for a particular owner.
   */

  public PortalQueryParameters setQueryForItemsWithOwner(String owner, PortalItem.Type type,
      String query) {
    ArgumentChecks.checkNotNull(owner, "owner");
    StringBuilder builder = new StringBuilder();
    builder.append("owner:\"").append(owner).append("\"");
    if (type != null) {
      // The type clause is joined with a space, not " AND ".
      builder.append(' ');
      PortalItemUtils.appendTypeFilter(type, builder);
    }
    if (StringUtils.isNotEmpty(query)) {
      PortalItemUtils.appendAndClause(query, builder);
    }
    mQuery = builder.toString();
    return this;
  }

  /**
   * Sets field that the items are sorted by.
   *
   * @param sortField the field to sort the results by.
   */
  public PortalQueryParameters setSortField(String sortField) {
    this.mSortField = sortField;
    return this;
  }

  /**
   * Sets order that the items are sorted in.
   *
   * @param sortOrder the Sort Order i.e. (ascending or descending)
   */

  public PortalQueryParameters setSortOrder(SortOrder sortOrder) {
    this.mSortOrder = sortOrder;
    return this;
  }

  /**
   * Sets the position in the result set that the search should start on.
   *
   * @param startIndex the index that should be used to start the search results.
   */
  public PortalQueryParameters setStartIndex(int startIndex) {
    this.mStartIndex = startIndex;
    return this;
  }

  /**
   * Returns a copy of these parameters starting at the given index, or null if the index is negative.
   */
  public PortalQueryParameters withNextStart(int nextStartIndex) {
    // A negative index gives null, which lets a result set show that there is no next page.
    if (nextStartIndex < 0) {
      return null;
    }
    // The new instance is built from scratch so that its category list is its own and changes do
    // not reach this one.
    PortalQueryParameters params = new PortalQueryParameters();
    params.mQuery = mQuery;
    params.mLimit = mLimit;
    params.mSortField = mSortField;
    params.mSortOrder = mSortOrder;
    params.mStartIndex = nextStartIndex;
    params.mCanSearchPublic = mCanSearchPublic;
    // The envelope reference is shared, not copied.
    params.mBoundingBox = mBoundingBox;
    params.mCategories.addAll(mCategories);
    return params;
  }

  /**
   * Defines the sort order for querying.
   * <p>
   * Allowable values are ascending and descending. The default value is ascending order.
   *
   * @see PortalQueryParameters
   */

  public enum SortOrder {
    @com.google.gson.annotations.SerializedName("asc")
    ASCENDING("asc"),
    @com.google.gson.annotations.SerializedName("desc")
    DESCENDING("desc");

    /**
     * The short form, "asc" or "desc", sent as the sortOrder request value.
     */
    private final String mStringValue;

    SortOrder(String stringValue) {
      mStringValue = stringValue;
    }

    @Override
    public String toString() {
      return mStringValue;
    }
  }
}
