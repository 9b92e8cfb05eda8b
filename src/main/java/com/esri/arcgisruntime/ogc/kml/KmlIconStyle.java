package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLIconStyle;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * An icon style defines the icon image and scaling of KML icons.
 */

public final class KmlIconStyle extends KmlColorStyle {

	/**
	 * Creates an icon style.
	 *
	 * @param kmlIcon an icon
	 * @param scale an icon scale
	 */
	public KmlIconStyle(KmlIcon kmlIcon, double scale) {
		// The core style is built before any field assignment because this() must come first; the
		// check in createCoreIconStyle therefore runs before the object exists.
		this(createCoreIconStyle(kmlIcon, scale));
		// Seeds the icon cache with the caller's wrapper so getIcon returns this same instance
		// instead of a fresh wrap of the core icon.
		mKmlIcon = kmlIcon;
	}

	/**
	 * Throws for a zero or negative scale before any core object is made; a null icon is passed
	 * through to the core as null.
	 */
	private static CoreKMLIconStyle createCoreIconStyle(KmlIcon kmlIcon, double scale) {
		ArgumentChecks.checkPositive(scale,"scale");
		return new CoreKMLIconStyle(
				kmlIcon != null ? kmlIcon.getInternal() : null, scale);
	}

	private final CoreKMLIconStyle mCoreKMLIconStyle;

	/**
	 * Shared by the public constructor and createFromInternal; the subclass keeps its own typed
	 * reference to the core style handed to the superclass.
	 */
	private KmlIconStyle(CoreKMLIconStyle coreKMLIconStyle) {
		super(coreKMLIconStyle);
		this.mCoreKMLIconStyle = coreKMLIconStyle;
	}

	/**
	 * Create a KmlIconStyle from an internal icon style.
	 *
	 * @param coreKMLIconStyle the internal KMLIconStyle
	 * @return a KmlIconStyle, or null if the internal icon style is null
	 *
	 */
	public static KmlIconStyle createFromInternal(CoreKMLIconStyle coreKMLIconStyle) {
		return coreKMLIconStyle != null ? new KmlIconStyle(coreKMLIconStyle) : null;
	}

	/**
	 * Gets the heading of this icon style.
	 *
	 * @return the heading of this icon style
	 *
	 */
	public double getHeading() {
		return mCoreKMLIconStyle.getHeading();
	}

	/**
	 * Gets the hot spot of this icon style.
	 * <p>The hot spot defines which part of the image is anchored to the feature.
	 *
	 * @return the hot spot of this icon style
	 *
	 */
	public KmlImageCoordinate getHotSpot() {
		// Wraps the core hot spot once and caches it; a null result is not cached, so the core is
		// asked again on every call until a hot spot exists.
		if (mKmlImageCoordinate == null) {
			mKmlImageCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLIconStyle.getHotSpot());
		}
		return mKmlImageCoordinate;
	}

	private KmlImageCoordinate mKmlImageCoordinate;

	/**
	 * Gets the icon that is drawn for the geometry this icon style is applied to.
	 *
	 * @return a KmlIcon object
	 *
	 */
	public KmlIcon getIcon() {
		// Same lazy caching as getHotSpot; setIcon replaces the cached wrapper so both sides stay
		// in step.
		if (mKmlIcon == null) {
			mKmlIcon = KmlIcon.createFromInternal(mCoreKMLIconStyle.getIcon());
		}
		return mKmlIcon;
	}

	private KmlIcon mKmlIcon;

	/**
	 * Gets the internal icon style.
	 *
	 * @return the internal icon style
	 */
	public CoreKMLIconStyle getInternal() {
		return mCoreKMLIconStyle;
	}

	/**
	 * Gets the scale of this icon style.
	 *
	 * @return the scale of this icon style
	 *
	 */
	public double getScale() {
		return mCoreKMLIconStyle.getScale();
	}

	/**
	 * Sets the icon heading.
	 *
	 * @param heading an icon heading
	 */
	public void setHeading(double heading) {
		mCoreKMLIconStyle.setHeading(heading);
	}

	/**
	 * Sets the hot spot coordinate to use as the "anchor point" for the icon image.
	 * <p>The hot spot defines which part of the image is anchored to the feature.
	 *
	 * @param hotSpot a new hot spot or <code>null</code>
	 */
	public void setHotSpot(KmlImageCoordinate hotSpot) {
		// The cache is updated before the core so a later getHotSpot returns this exact object,
		// including null after clearing.
		this.mKmlImageCoordinate = hotSpot;
		mCoreKMLIconStyle.setHotSpot(hotSpot != null ? hotSpot.getInternal() : null);
	}

	/**
	 * Sets the image used as the icon for an entity.
	 *
	 * @param icon an KML icon
	 */
	public void setIcon(KmlIcon icon) {
		this.mKmlIcon = icon;
		mCoreKMLIconStyle.setIcon(icon != null ? icon.getInternal() : null);
	}

	/**
	 * Sets the scale of this icon style.
	 *
	 * @param scale an icon scale
	 */
	public void setScale(double scale) {
		// Same positivity rule as the constructor, so scale can never be set to zero or below
		// after creation.
		ArgumentChecks.checkPositive(scale, "scale");
		mCoreKMLIconStyle.setScale(scale);
	}
}
