package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLLineStyle;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A line style defines the width and the color of KML lines.
 */

public final class KmlLineStyle extends KmlColorStyle {

	/**
	 * Creates a KmlLineStyle object with the specified color and line width.
	 *
	 * @param argbColor an ARGB color value
	 * @param width the line width
	 */
	public KmlLineStyle(int argbColor, double width) {
		// Width must be positive; the check runs in the static helper before construction.
		this(createCoreLineStyle(argbColor, width));
	}

	private static CoreKMLLineStyle createCoreLineStyle(int argbColor, double width) {
		ArgumentChecks.checkPositive(width, "width");
		// The ARGB int is converted to the core color; any int value is accepted.
		return new CoreKMLLineStyle(CoreConverter.toCoreColor(argbColor), width);
	}

	private final CoreKMLLineStyle mCoreKMLLineStyle;

	/**
	 * Typed reference to the same core object passed to the color style superclass.
	 */
	private KmlLineStyle(CoreKMLLineStyle coreKMLLineStyle) {
		super(coreKMLLineStyle);
		this.mCoreKMLLineStyle = coreKMLLineStyle;
	}

	/**
	 * Create a KmlLineStyle from an internal line style.
	 *
	 * @param coreKMLLineStyle the internal KMLLineStyle
	 * @return a KmlLineStyle, or null if the internal line style is null
	 *
	 */
	public static KmlLineStyle createFromInternal(CoreKMLLineStyle coreKMLLineStyle) {
		return coreKMLLineStyle != null ? new KmlLineStyle(coreKMLLineStyle) : null;
	}

	/**
	 * Gets the internal line style.
	 *
	 * @return the internal line style
	 */
	public CoreKMLLineStyle getInternal() {
		return mCoreKMLLineStyle;
	}

	/**
	 * Gets the line width.
	 *
	 * @return the line width.
	 *
	 */
	public double getWidth() {
		return mCoreKMLLineStyle.getWidth();
	}

	/**
	 * Sets the line width.
	 *
	 * @param width the new line width
	 */
	public void setWidth(double width) {
		// Same positive-width rule as the constructor.
		ArgumentChecks.checkPositive(width, "width");
		mCoreKMLLineStyle.setWidth(width);
	}
}
