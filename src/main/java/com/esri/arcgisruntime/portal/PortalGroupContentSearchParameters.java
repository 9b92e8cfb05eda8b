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
 * Defines parameters used to specify a portal group content search query operation, using a search string or an
 * envelope extent. You can apply several criteria including limit, filter on categories and sort fields.
 */
public final class PortalGroupContentSearchParameters {

	/**
	 * Used as the page size when no limit is given.
	 */
	private static final int DEFAULT_RESULTS_LIMIT = 10;

	private final String mQuery;
	private Envelope mBoundingBox;
	private boolean mIsSearchPublic;
	private final List<String> mCategories;
	private String mSortField;
	private PortalGroup.SortOrder mSortOrder;
	private int mStartIndex;
	private int mLimit;

	/**
	 * Constructs PortalGroupContentSearchParameters using a search query string.
	 *
	 * @param query The search query string
	 */
	public PortalGroupContentSearchParameters(String query) {
		// Defaults: public items included, no categories, ascending sort, results start at 1, ten
		// results per page.
		mIsSearchPublic = true;
		mCategories = new ArrayList<>();
		mSortOrder = PortalGroup.SortOrder.ASCENDING;
		mStartIndex = 1;
		mLimit = DEFAULT_RESULTS_LIMIT;
		mQuery = query;
	}

	/**
	 * Constructs PortalGroupContentSearchParameters using an extent that will intersect with the extent of items to
	 * include in the search results.
	 *
	 * @param boundingBox The search extent
	 */
	public PortalGroupContentSearchParameters(Envelope boundingBox) {
		// The cast picks the String constructor, so defaults are set and the query stays null.
		// buildQueryEntries then falls back to the upload-time range.
		this((String) null);
		setBoundingBox(boundingBox);
	}

	/**
	 * Constructs PortalGroupContentSearchParameters using a search query string.
	 *
	 * @param query The search query string
	 * @param extent The extent that will intersect with the extent of items to include in the search results.
	 */
	public PortalGroupContentSearchParameters(String query, Envelope extent) {
		this(query);
		setBoundingBox(extent);
	}

	/**
	 * Constructs PortalGroupContentSearchParameters using a search query string.
	 *
	 * @param query The search query string
	 * @param limit The maximum number of items to be returned
	 */
	public PortalGroupContentSearchParameters(String query, int limit) {
		this(query);
		setLimit(limit);
	}

	/**
	 * Static factory method. Creates PortalGroupContentSearchParameters that will be used to query a unique item by id.
	 *
	 * @param id The item id
	 * @return PortalGroupContentSearchParameters Object
	 */
	public static PortalGroupContentSearchParameters createForItemWithId(String id) {
		ArgumentChecks.checkNotEmpty(id, "itemId");
		// The id is wrapped in double quotes as an id: search term, for example id:"abc".
		return new PortalGroupContentSearchParameters("id:\"" + id + "\"");
	}

	/**
	 * Static factory method. Creates PortalGroupContentSearchParameters that will be used to query items by owner.
	 *
	 * @param owner The item owner
	 * @return PortalGroupContentSearchParameters Object
	 */
	public static PortalGroupContentSearchParameters createForItemsWithOwner(String owner) {
		ArgumentChecks.checkNotEmpty(owner, "owner");
		// The owner is wrapped in double quotes as an owner: search term, for example
		// owner:"jdoe".
		return new PortalGroupContentSearchParameters("owner:\"" + owner + "\"");
	}

	/**
	 * Static factory method. Creates PortalGroupContentSearchParameters that will be used to query items by type and
	 * search query string.
	 *
	 * @param type The item type
	 * @param owner The item owner
	 * @param query The query string
	 * @return PortalGroupContentSearchParameters Object
	 */
	public static PortalGroupContentSearchParameters createForItemsWithTypeAndOwnerAndSearchString(
			PortalItem.Type type, String owner, String query) {
		ArgumentChecks.checkNotNull(type, "type");
		StringBuilder sb = new StringBuilder();
		PortalItemUtils.appendTypeFilter(type, sb);
		if (StringUtils.isNotEmpty(owner)) {
			// An empty or null owner leaves the type filter without an owner clause.
			sb.append(" AND ").append("owner:\"").append(owner).append("\"");
		}
		// A query is appended as another AND clause only when it is not empty, so a null query
		// gives a type-only search.
		if (StringUtils.isNotEmpty(query)) {
			PortalItemUtils.appendAndClause(query, sb);
		}
		return new PortalGroupContentSearchParameters(sb.toString());
	}

	/**
	 * Static factory method. Creates PortalGroupContentSearchParameters that will be used to query items by type and
	 * search query string.
	 *
	 * @param type The item type
	 * @param query The query string
	 * @return PortalGroupContentSearchParameters Object
	 */
	public static PortalGroupContentSearchParameters createForItemsWithTypeAndSearchString(
			PortalItem.Type type, String query) {
		ArgumentChecks.checkNotNull(type, "type");
		StringBuilder sb = new StringBuilder();
		PortalItemUtils.appendTypeFilter(type, sb);
		if (StringUtils.isNotEmpty(query)) {
			PortalItemUtils.appendAndClause(query, sb);
		}
		return new PortalGroupContentSearchParameters(sb.toString());
	}

	/**
	 * Static factory method. Used to create PortalGroupContentSearchParameters that will be used to query items by type
	 * and search query string.
	 *
	 * @param types The list of item types
	 * @param owner The item owner
	 * @param query The query string
	 * @return PortalGroupContentSearchParameters Object
	 */
	public static PortalGroupContentSearchParameters createForItemsWithTypes(
			Iterable<PortalItem.Type> types, String owner, String query) {
		// At least one type is required; an empty iterable fails the check before any query text
		// is built.
		ArgumentChecks.checkNotEmpty(types, "types");
		StringBuilder sb = new StringBuilder();
		PortalItemUtils.appendTypeFilters(types, sb);
		if (StringUtils.isNotEmpty(owner)) {
			sb.append(" AND ").append("owner:\"").append(owner).append("\"");
		}
		if (StringUtils.isNotEmpty(query)) {
			PortalItemUtils.appendAndClause(query, sb);
		}
		return new PortalGroupContentSearchParameters(sb.toString());
	}

	/**
	 * Get the extent for the area of interest that will be searched in this group. If this value is null, no extent
	 * is added to the search.
	 *
	 * @return The extent for the area of interest that will be searched in this group
	 */
	public Envelope getBoundingBox() {
		return mBoundingBox;
	}

	/**
	 * Get a list of categories by which to filter items to be returned in the search result set.
	 *
	 * @return List of categories
	 */
	public List<String> getCategories() {
		// Returns the live list rather than a copy; callers add categories by changing it
		// directly.
		return mCategories;
	}

	/**
	 * Get the maximum number of portal group items to be returned in the search result set.
	 *
	 * @return The maximum number of portal group items
	 */
	public int getLimit() {
		return mLimit;
	}

	/**
	 * Get the query string.
	 *
	 * @return The query string
	 */
	public String getQuery() {
		return mQuery;
	}

	/**
	 * Get the field the search results should be sorted on.
	 *
	 * @return The results sort field
	 */
	public String getSortField() {
		return mSortField;
	}

	/**
	 * Get the order direction the search results should be sorted in.
	 *
	 * @return The results sort order
	 */
	public PortalGroup.SortOrder getSortOrder() {
		return mSortOrder;
	}

	/**
	 * Get the index of the first result to return when there are more results than the page size.
	 *
	 * @return The start index for the search results
	 */
	public int getStartIndex() {
		return mStartIndex;
	}

	/**
	 * Get whether the search should be for public items.
	 *
	 * @return True if the search will include public items, false otherwise
	 */
	public boolean isSearchPublic() {
		return mIsSearchPublic;
	}

	/**
	 * Sets the optional extent of the area of interest to be searched.
	 *
	 * @param boundingBox extent of the area of interest to be searched
	 */
	public void setBoundingBox(Envelope boundingBox) {
		mBoundingBox = boundingBox;
	}

	/**
	 * Sets the maximum number of portal group items to be returned in the search result set.
	 * <p>
	 * Note that the default is 10 and the maximum is 100
	 * </p>
	 *
	 * @param limit The maximum number of portal group items
	 * @throws IllegalArgumentException if limit is not in the inclusive closed interval [1,100]
	 */
	public void setLimit(int limit) {
		// Only 1 to 100 inclusive is accepted; a value outside that range throws and leaves the
		// current limit unchanged.
		ArgumentChecks.checkInRange(limit, "limit", 1L, 100L);
		mLimit = limit;
	}

	/**
	 * Sets whether the search should include public items. The default value is true.
	 *
	 * @param value true to include public items
	 */
	public void setSearchPublic(boolean value) {
		mIsSearchPublic = value;
	}

	/**
	 * Sets the field the search results should be sorted on.
	 *
	 * @param field The sort field to be used to sort the results.
	 */
	public void setSortField(String field) {
		mSortField = field;
	}

	/**
	 * Sets the order direction the search results should be sorted in.
	 *
	 * @param order The order direction to be applied to the sort field
	 * @throws IllegalArgumentException if order is null
	 */
	public void setSortOrder(PortalGroup.SortOrder order) {
		// Null is rejected because buildQueryEntries calls toString on the sort order without
		// checking it.
		ArgumentChecks.checkNotNull(order, "sortOrder");
		mSortOrder = order;
	}

	/**
	 * Sets the index of the first result to return when there are more results than the page size.
	 *
	 * @param startIndex The result start index
	 * @throws IllegalArgumentException if startIndex is negative
	 */
	public void setStartIndex(int startIndex) {
        // Zero is accepted here even though the default start index is 1.
        ArgumentChecks.checkNotNegative(startIndex, "startIndex");
        mStartIndex = startIndex;
	}

	/**
	 * Creates new PortalGroupContentSearchParameters from this object with updated start index.
	 *
	 * @param startIndex new start index
	 * @return new PortalGroupContentSearchParameters object with updated start index, or null if startIndex is
	 * negative
	 */
	public PortalGroupContentSearchParameters withStartIndex(int startIndex) {
		// A negative index yields null instead of an exception, unlike setStartIndex.
		if (startIndex < 0) {
			return null;
		}

		// Builds the copy through the query constructor so its category list is a fresh list.
		// Fields are then assigned directly, which skips the setter checks; the values were
		// already checked when this object was set up.
		PortalGroupContentSearchParameters params = new PortalGroupContentSearchParameters(mQuery);
		params.mBoundingBox = mBoundingBox;
		// The categories are copied into the new list rather than shared, so edits to either
		// object's categories do not reach the other.
		params.mCategories.addAll(mCategories);
		params.mLimit = mLimit;
		params.mIsSearchPublic = mIsSearchPublic;
		params.mSortField = mSortField;
		params.mSortOrder = mSortOrder;
		params.mStartIndex = startIndex;
		return params;
	}

	/**
	 * Generates the query entries for the search.
	 *
	 * @param orgId the organization id to restrict the query to, may be empty
	 * @return List of query entries
	 */
	public List<Map.Entry<String, String>> buildQueryEntries(String orgId) {
		// Builds the request parameters as an ordered list: "q", then categories, then sortOrder,
		// num and start, then the optional bbox and sortField. Calling this does not change the
		// object, so it can be called repeatedly.
		List<Map.Entry<String, String>> entries = new ArrayList<>();

		// create query string
		String query;
		// An empty query and a null query are treated alike here; both fall back to the
		// upload-time range below.
		if (StringUtils.isNotEmpty(mQuery)) {
			query = mQuery;
		} else {
			long modified = java.lang.System.currentTimeMillis();
			// With no query text, the search matches on an upload-time range from zero up to the
			// current clock in milliseconds, so that a query string is always sent. For example, a
			// clock of 1500000000000 gives "uploaded: [0000000000000000000 TO
			// 0000001500000000000]".
			query = "uploaded: [0000000000000000000 TO 000000" + modified + "]";
		}
		// The organization restriction is ANDed onto whichever query was chosen, including the
		// upload-time fallback. An empty orgId adds nothing.
		if (StringUtils.isNotEmpty(orgId)) {
			entries.add(new AbstractMap.SimpleEntry<String, String>("q", query + " AND orgid:" + orgId));
		} else {
			entries.add(new AbstractMap.SimpleEntry<String, String>("q", query));
		}

		// add categories
		for (String category : mCategories) {
			entries.add(new AbstractMap.SimpleEntry<String, String>("categories", category));
		}
		entries.add(new AbstractMap.SimpleEntry<String, String>("sortOrder", mSortOrder.toString()));
		entries.add(new AbstractMap.SimpleEntry<String, String>("num", String.valueOf(mLimit)));
		entries.add(new AbstractMap.SimpleEntry<String, String>("start", String.valueOf(mStartIndex)));
		// The bounding box and the sort field are sent only when set; every other parameter is
		// always present.
		if (mBoundingBox != null) {
			entries.add(new AbstractMap.SimpleEntry<String, String>("bbox", PortalItemUtils.toBboxString(mBoundingBox)));
		}
		if (mSortField != null) {
			entries.add(new AbstractMap.SimpleEntry<String, String>("sortField", mSortField));
		}

		return entries;
	}
}
