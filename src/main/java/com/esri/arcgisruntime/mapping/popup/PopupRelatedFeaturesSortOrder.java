package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Represents an PopupRelatedFeaturesSortOrder. Use this class to specify how to sort the results of a query when
 * fetching related features.
 *
 * @see PopupRelatedFeaturesDefinition
 */
public final class PopupRelatedFeaturesSortOrder {

	private final CorePopupRelatedFeaturesSortOrder mCorePopupRelatedFeaturesSortOrder;

	/**
	 * Cached by the getter and replaced by setOrderByField, so both return the same object.
	 */
	private QueryParameters.OrderBy mOrderBy;

	/** Constructs an new PopupRelatedFeaturesSortOrder instance. */
	public PopupRelatedFeaturesSortOrder() {
		mCorePopupRelatedFeaturesSortOrder = new CorePopupRelatedFeaturesSortOrder();
	}

	private PopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {
		mCorePopupRelatedFeaturesSortOrder = corePopupRelatedFeaturesSortOrder;
	}

	public static PopupRelatedFeaturesSortOrder createFromInternal(
		CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {
		return corePopupRelatedFeaturesSortOrder != null
			? new PopupRelatedFeaturesSortOrder(corePopupRelatedFeaturesSortOrder)
			: null;
	}

	public CorePopupRelatedFeaturesSortOrder getInternal() {
		return mCorePopupRelatedFeaturesSortOrder;
	}

	/**
	 * Returns the OrderBy object that specifies which field to sort by.
	 *
	 * @return the OrderBy object
	 */
	public QueryParameters.OrderBy getOrderByField() {
		if (mOrderBy == null) {
			// If the core has no order-by this stays null and the core is queried again next time.
			mOrderBy = QueryParameters.OrderBy.createFromInternal(mCorePopupRelatedFeaturesSortOrder.getOrderByField());
		}
		return mOrderBy;
	}

	/**
	 * Returns the relationship ID.
	 *
	 * @return the relationship ID
	 */
	public long getRelationshipId() {
		return mCorePopupRelatedFeaturesSortOrder.getRelationshipId();
	}

	/**
	 * Sets an object that specifies which field to sort by.
	 *
	 * @param orderBy the OrderBy object
	 */
	public void setOrderByField(QueryParameters.OrderBy orderBy) {
		// Null is rejected, so the sort field can be changed but not cleared.
		ArgumentChecks.checkNotNull(orderBy, "orderBy");
		// The cache is set before the core is updated, so if the core call throws the cache no
		// longer matches the core.
		mOrderBy = orderBy;
		mCorePopupRelatedFeaturesSortOrder.setOrderByField(orderBy.getInternal());
	}

	/**
	 * Sets the relationship ID to sort by.
	 *
	 * @param relationshipId the relationship ID
	 */
	public void setRelationshipId(long relationshipId) {
		// Validates the ID before it reaches the core; what counts as invalid is decided by that
		// check.
		ArgumentChecks.checkNotNegative(relationshipId, "relationshipId");
		mCorePopupRelatedFeaturesSortOrder.setRelationshipId(relationshipId);
	}
}
