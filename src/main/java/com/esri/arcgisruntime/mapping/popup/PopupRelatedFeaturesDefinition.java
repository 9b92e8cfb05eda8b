package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.internal.util.NativeList;

import java.util.List;

/** Represents a PopupRelatedFeaturesDefinition. To add it to a Popup, use {@link PopupDefinition#setRelatedFeaturesDefinition(PopupRelatedFeaturesDefinition)}.
 *
 * @see PopupDefinition
 */
public final class PopupRelatedFeaturesDefinition {

	private final CorePopupRelatedFeaturesDefinition mCorePopupRelatedFeaturesDefinition;

	/**
	 * Built lazily on first getSortOrder call and tied to the core collection, so edits to the
	 * returned list change the core definition.
	 */
	private NativeList<PopupRelatedFeaturesSortOrder> mSortOrder;

	/** Constructs a new PopupRelatedFeaturesDefinition. */
	public PopupRelatedFeaturesDefinition() {
		mCorePopupRelatedFeaturesDefinition = new CorePopupRelatedFeaturesDefinition();
	}

	private PopupRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition
		                                             corePopupRelatedFeaturesDefinition) {
		mCorePopupRelatedFeaturesDefinition = corePopupRelatedFeaturesDefinition;
	}

	public static PopupRelatedFeaturesDefinition createFromInternal(
		CorePopupRelatedFeaturesDefinition corePopupRelatedFeaturesDefinition) {
		// A null core instance maps to null, which PopupDefinition relies on when no definition
		// exists.
		return corePopupRelatedFeaturesDefinition != null
			? new PopupRelatedFeaturesDefinition(corePopupRelatedFeaturesDefinition)
			: null;
	}

	public CorePopupRelatedFeaturesDefinition getInternal() {
		return mCorePopupRelatedFeaturesDefinition;
	}

	/**
	 * Returns a list of PopupRelatedFeaturesSortOrder objects that allow you to specify how to sort the
	 * results.
	 *
	 * @return a list of PopupRelatedFeaturesSortOrder objects
	 * @see PopupRelatedFeaturesSortOrder
	 */
	public List<PopupRelatedFeaturesSortOrder> getSortOrder() {
		if (mSortOrder == null) {
			mSortOrder = new NativeList<>(mCorePopupRelatedFeaturesDefinition.getSortOrder());
		}
		return mSortOrder;
	}

	/**
	 * Returns true if the definition should be used for retrieving the related features; otherwise false.
	 *
	 * @return true if the definition should be used for retrieving the related features
	 */
	public boolean isShowRelatedFeatures() {
		return mCorePopupRelatedFeaturesDefinition.getShowRelatedFeatures();
	}

	/**
	 * Sets whether the definition should be used for retrieving the related features.
	 *
	 * @param showRelatedFeatures true to use the definition to fetch related features
	 */
	public void setShowRelatedFeatures(boolean showRelatedFeatures) {
		mCorePopupRelatedFeaturesDefinition.setShowRelatedFeatures(showRelatedFeatures);
	}
}
