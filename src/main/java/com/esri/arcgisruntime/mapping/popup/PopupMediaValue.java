package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupMediaValue;
import com.esri.arcgisruntime.internal.util.NativeList;

import java.util.List;

/**
 * Represents a PopupMedia value. To add a PopupMediaValue to a popup, use {@link PopupMedia#setValue(PopupMediaValue)}.
 *
 * @see PopupMedia
 * @see PopupDefinition
 */
public final class PopupMediaValue {

	private final CorePopupMediaValue mCorePopupMediaValue;

	/**
	 * Built lazily over the core's field-name collection, so additions through the returned list
	 * go to the core.
	 */
	private List<String> mFields;

	/** Constructs a default PopupMediaValue instance. */
	public PopupMediaValue() {
		this(new CorePopupMediaValue());
	}

	private PopupMediaValue(CorePopupMediaValue corePopupMediaValue) {
		mCorePopupMediaValue = corePopupMediaValue;
	}

	/**
	 * Creates a new Arcgis Runtime instance of PopupMediaValue using a core Arcgis Runtime instance.
	 *
	 * @return the PopupMediaValue
	 */
	public static PopupMediaValue createFromInternal(CorePopupMediaValue corePopupMediaValue) {
		// A null core instance maps to null rather than to an empty wrapper.
		return corePopupMediaValue != null ? new PopupMediaValue(corePopupMediaValue) : null;
	}

	/**
	 * Returns the list of field names.
	 */
	public List<String> getFieldNames() {
		if (mFields == null) {
			// Created once; later calls return the same list, which stays backed by the core.
			mFields = new NativeList<>(mCorePopupMediaValue.getFieldNames());
		}
		return mFields;
	}

	public CorePopupMediaValue getInternal() {
		return mCorePopupMediaValue;
	}

	/**
	 * Returns the link URL.
	 *
	 * @return the link URL
	 */
	public String getLinkUrl() {
		return mCorePopupMediaValue.getLinkURL();
	}

	/**
	 * Returns the name of the field used to normalize the fields.
	 *
	 * @return the name of the normalize field
	 */
	public String getNormalizeFieldName() {
		return mCorePopupMediaValue.getNormalizeFieldName();
	}

	/**
	 * Returns the source URL.
	 *
	 * @return the source URL
	 */
	public String getSourceUrl() {
		return mCorePopupMediaValue.getSourceURL();
	}

	/**
	 * Returns the tooltip field name.
	 *
	 * @return the tooltip field name
	 */
	public String getTooltipFieldName() {
		return mCorePopupMediaValue.getTooltipFieldName();
	}

	/**
	 * Sets the link URL for the PopupMediaValue.
	 *
	 * @param link the link URL for the PopupMediaValue
	 * @see PopupMediaValue#getLinkUrl()
	 */
	public void setLinkUrl(String link) {
		mCorePopupMediaValue.setLinkURL(link);
	}

	/**
	 * Sets the normalized field name for the PopupMediaValue.
	 *
	 * @param name the normalized field name for the PopupMediaValue
	 * @see PopupMediaValue#getNormalizeFieldName()
	 */
	public void setNormalizeFieldName(String name) {
		mCorePopupMediaValue.setNormalizeFieldName(name);
	}

	/**
	 * Sets the source URL for the PopupMediaValue.
	 *
	 * @param url the source URL for the PopupMediaValue
	 * @see PopupMediaValue#getSourceUrl()
	 */
	public void setSourceUrl(String url) {
		mCorePopupMediaValue.setSourceURL(url);
	}

	/**
	 * Sets the name of the tooltip field for the PopupMediaValue.
	 *
	 * @param fieldName the name of the tooltip field for the PopupMediaValue
	 * @see PopupMediaValue#getTooltipFieldName()
	 */
	public void setTooltipFieldName(String fieldName) {
		mCorePopupMediaValue.setTooltipFieldName(fieldName);
	}
}
