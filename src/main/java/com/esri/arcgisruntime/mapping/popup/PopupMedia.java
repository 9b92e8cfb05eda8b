package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupMedia;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents media, such as a chart or image. To add media to a popup, use {@link PopupDefinition#getMedia()}.
 *
 * @see PopupDefinition
 */
public final class PopupMedia {

	/** Specifies the type of media. */
	public enum Type {
		/**
		 * An image.
		 */
		IMAGE,
		/**
		 * A bar chart.
		 */
		BAR_CHART,
		/**
		 * A column chart.
		 */
		COLUMN_CHART,
		/**
		 * A line chart.
		 */
		LINE_CHART,
		/**
		 * A pie chart.
		 */
		PIE_CHART,
		UNKNOWN
	}

	private final CorePopupMedia mCorePopupMedia;

	private PopupMediaValue mPopupMediaValue;

	/** Constructs a default PopupMedia instance. */
	public PopupMedia() {
		this(new CorePopupMedia());
	}

	private PopupMedia(CorePopupMedia corePopupMedia) {
		mCorePopupMedia = corePopupMedia;
	}

	/**
	 * Create a new instance of the POJO.
	 */
	public static PopupMedia createFromInternal(CorePopupMedia corePopupMedia) {
		// A null core instance is not checked here, so null yields a wrapper that fails on first
		// use.
		return new PopupMedia(corePopupMedia);
	}

	/**
	 * Returns the caption for the media.
	 *
	 * @return the caption
	 */
	public String getCaption() {
		return mCorePopupMedia.getCaption();
	}

	public CorePopupMedia getInternal() {
		return mCorePopupMedia;
	}

	/**
	 * Returns the title for the media.
	 *
	 * @return the title
	 */
	public String getTitle() {
		return mCorePopupMedia.getTitle();
	}

	/**
	 * Returns the Type for the media.
	 *
	 * @return the Type
	 */
	public Type getType() {
		return CoreConverter.convertEnum(mCorePopupMedia.getType(), com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.class);
	}

	/**
	 * Returns the PopupMediaValue for the media.
	 *
	 * @return the PopupMediaValue
	 */
	public PopupMediaValue getValue() {
		if (mPopupMediaValue == null) {
			// Stays null if the core has no value, so it is looked up again on each call.
			mPopupMediaValue = PopupMediaValue.createFromInternal(mCorePopupMedia.getValue());
		}
		return mPopupMediaValue;
	}

	/**
	 * Sets the caption for the media.
	 *
	 * @param caption the caption for the media
	 */
	public void setCaption(String caption) {
		mCorePopupMedia.setCaption(caption);
	}

	/**
	 * Sets the title for the media.
	 *
	 * @param title the title for the media
	 */
	public void setTitle(String title) {
		mCorePopupMedia.setTitle(title);
	}

	/**
	 * Sets the media type.
	 *
	 * @param type the type of media
	 */
	public void setType(Type type) {
		ArgumentChecks.checkNotNull(type, "type");
		mCorePopupMedia.setType(CoreConverter.convertEnum(type, com.esri.arcgisruntime.internal.jni.PopupMediaType.class));
	}

	/**
	 * Sets the PopupMediaValue for the media.
	 *
	 * @param popupMediaValue the PopupMediaValue for the media
	 */
	public void setValue(PopupMediaValue popupMediaValue) {
		// Null is rejected, so a value cannot be cleared through this setter.
		ArgumentChecks.checkNotNull(popupMediaValue, "popupMediaValue");
		mCorePopupMedia.setValue(popupMediaValue.getInternal());
		// Cached after the core is updated, so getValue returns this same object.
		mPopupMediaValue = popupMediaValue;
	}
}
