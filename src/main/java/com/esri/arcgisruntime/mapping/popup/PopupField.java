package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupField;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents a field in a popup. To add a field to a popup, use {@link PopupDefinition#getFields()}.
 *
 * @see PopupDefinition
 */
public final class PopupField {

	/** Specifies how to display a string field. */
	public enum StringFieldOption {
		/**
		 * The string field is displayed on a single line.
		 */
		SINGLE_LINE,
		/**
		 * The string field is displayed on multiple lines.
		 */
		MULTI_LINE,
		/**
		 * The string field is displayed as rich text.
		 */
		RICH_TEXT,
		/**
		 * Stands for a core option that has no named constant here.
		 */
		UNKNOWN
	}

	private final CorePopupField mCorePopupField;

	/**
	 * Cached lazily by getFormat and replaced by setPopupFieldFormat.
	 */
	private PopupFieldFormat mPopupFieldFormat;

	/** Constructs a default PopupField instance. */
	public PopupField() {
		this(new CorePopupField());
	}

	private PopupField(CorePopupField corePopupField) {
		mCorePopupField = corePopupField;
	}

	/**
	 * Creates a new Arcgis Runtime instance of PopupField using a core Arcgis Runtime instance.
	 */
	public static PopupField createFromInternal(CorePopupField corePopupField) {
		// Unlike the other factories, a null core instance is not checked, so null yields a
		// wrapper whose calls would fail.
		return new PopupField(corePopupField);
	}

	/**
	 * Returns the field name.
	 *
	 * @return the field name
	 */
	public String getFieldName() {
		return mCorePopupField.getFieldName();
	}

	/**
	 * Returns the format of the field.
	 *
	 * @return the {@link PopupFieldFormat} of the PopupField
	 */
	public PopupFieldFormat getFormat() {
		if (mPopupFieldFormat == null) {
			// Stays null when the core has no format, so the core is queried again on each call
			// until a format is set.
			mPopupFieldFormat = PopupFieldFormat.createFromInternal(mCorePopupField.getFormat());
		}
		return mPopupFieldFormat;
	}

	public CorePopupField getInternal() {
		return mCorePopupField;
	}

	/**
	 * Returns the PopupField label.
	 *
	 * @return the field label
	 */
	public String getLabel() {
		return mCorePopupField.getLabel();
	}

	/**
	 * Returns how to display the string field.
	 *
	 * @return how to display the string field
	 */
	public StringFieldOption getStringFieldOption() {
		return CoreConverter.convertEnum(mCorePopupField.getStringFieldOption(), StringFieldOption.class);
	}
	/**
	 * Returns the PopupField tooltip.
	 *
	 * @return the field tooltip
	 */
	public String getTooltip() {
		return mCorePopupField.getTooltip();
	}

	/**
	 * Whether the field is editable.
	 *
	 * @return true if the field is editable
	 */
	public boolean isEditable() {
		return mCorePopupField.getIsEditable();
	}

	/**
	 * Whether the field is visible.
	 *
	 * @return true if the field is visible
	 */
	public boolean isVisible() {
		return mCorePopupField.getIsVisible();
	}

	/**
	 * Sets whether the field is editable.
	 *
	 * @param isEditable the editable status
	 */
	public void setEditable(boolean isEditable) {
		mCorePopupField.setIsEditable(isEditable);
	}

	/**
	 * Sets the field name.
	 *
	 * @param fieldName the field name
	 */
	public void setFieldName(String fieldName) {
		mCorePopupField.setFieldName(fieldName);
	}

	/**
	 * Sets the popup field format information.
	 *
	 * @param format the PopupFieldFormat
	 */
	public void setPopupFieldFormat(PopupFieldFormat format) {
		// Null is rejected, so a format can be replaced but never cleared through this setter.
		ArgumentChecks.checkNotNull(format, "popupFieldFormat");
		mCorePopupField.setFormat(format.getInternal());
		// Cached only after the core accepted the format, so the cache matches what the core
		// holds.
		mPopupFieldFormat = format;
	}


	/**
	 * Sets how to display the string field.
	 *
	 * @param option how to display the string field
	 */
	public void setStringFieldOption(StringFieldOption option) {
		ArgumentChecks.checkNotNull(option, "stringFieldOption");
		mCorePopupField.setStringFieldOption(CoreConverter.convertEnum(option, com.esri.arcgisruntime.internal.jni.StringFieldOption.class));
	}

	/**
	 * Sets the tooltip for the field.
	 *
	 * @param tooltip the field tooltip
	 */
	public void setTooltip(String tooltip) {
		mCorePopupField.setTooltip(tooltip);
	}

	/**
	 * Sets the field label.
	 *
	 * @param label the field label
	 */
	public void setLabel(String label) {
		mCorePopupField.setLabel(label);
	}

	/**
	 * Sets whether the field is visible.
	 *
	 * @param visible the visible status
	 */
	public void setVisible(boolean visible) {
		mCorePopupField.setIsVisible(visible);
	}
}
