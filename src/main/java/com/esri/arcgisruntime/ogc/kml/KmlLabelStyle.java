package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLLabelStyle;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A label style defines the color and scaling of KML labels.
 */

public final class KmlLabelStyle extends KmlColorStyle {

	/**
	 * Creates a KML label style.
	 *
	 * @param argbColor an ARGB color value
	 * @param scale a label scale
	 */
	public KmlLabelStyle(int argbColor, double scale) {
		// A zero or negative scale fails in createCoreLabelStyle before the superclass sees any
		// core object.
		this(createCoreLabelStyle(argbColor, scale));
	}

	private static CoreKMLLabelStyle createCoreLabelStyle(int argbColor, double scale) {
		ArgumentChecks.checkPositive(scale, "scale");
		// The ARGB int is converted to the core color form here; no range check applies to the
		// color itself.
		return new CoreKMLLabelStyle(CoreConverter.toCoreColor(argbColor), scale);
	}

	private final CoreKMLLabelStyle mCoreKMLLabelStyle;

	/**
	 * Keeps a typed copy of the same core object that the color style superclass holds.
	 */
	private KmlLabelStyle(CoreKMLLabelStyle coreKMLLabelStyle) {
		super(coreKMLLabelStyle);
		this.mCoreKMLLabelStyle = coreKMLLabelStyle;
	}

	/**
	 * Create a KmlLabelStyle from an internal label style.
	 *
	 * @param coreKMLLabelStyle the internal KMLLabelStyle
	 * @return a KmlLabelStyle, or null if the internal label style is null
	 *
	 */
	public static KmlLabelStyle createFromInternal(CoreKMLLabelStyle coreKMLLabelStyle) {
		return coreKMLLabelStyle != null ? new KmlLabelStyle(coreKMLLabelStyle) : null;
	}

	/**
	 * Gets the internal label style.
	 *
	 * @return the internal label style
	 */
	public CoreKMLLabelStyle getInternal() {
		return mCoreKMLLabelStyle;
	}

	/**
	 * Gets the scale of this label style.
	 *
	 * @return the scale of this label style.
	 *
	 */
	public double getScale() {
		return mCoreKMLLabelStyle.getScale();
	}

	/**
	 * Sets a scale factor for this label style.
	 *
	 * @param scale the new scale value
	 */
	public void setScale(double scale) {
		// Keeps the positive-scale rule from the constructor.
		ArgumentChecks.checkPositive(scale, "scale");
		mCoreKMLLabelStyle.setScale(scale);
	}
}
