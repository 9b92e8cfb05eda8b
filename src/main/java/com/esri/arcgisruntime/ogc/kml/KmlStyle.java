package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLStyle;

/**
 * Contains Kml icon, color (stroke or fill) style.
 */
public final class KmlStyle {

	/**
	 * Unlike the node types, style wrappers are not cached by internal, so two createFromInternal
	 * calls give distinct KmlStyle objects.
	 */
	private final CoreKMLStyle mCoreKMLStyle;
	private KmlIconStyle mKmlIconStyle;
	private KmlLabelStyle mKmlLabelStyle;
	private KmlLineStyle mKmlLineStyle;
	private KmlPolygonStyle mKmlPolygonStyle;

	public static KmlStyle createFromInternal(CoreKMLStyle internal) {
		return internal != null ? new KmlStyle(internal) : null;
	}

	public KmlStyle() {
		this(new CoreKMLStyle());
	}

	private KmlStyle(CoreKMLStyle internal) {
		mCoreKMLStyle = internal;
	}

	/**
	 * Gets a KmlIconStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @return KmlIconStyle
	 */
	public KmlIconStyle getIconStyle() {
		// Each sub-style wrapper is created once from the internal style and reused. A null
		// sub-style is re-queried on each call.
		if (mKmlIconStyle == null) {
			mKmlIconStyle = KmlIconStyle.createFromInternal(mCoreKMLStyle.getIconStyle());
		}
		return mKmlIconStyle;
	}

	public CoreKMLStyle getInternal() {
		return mCoreKMLStyle;
	}

	/**
	 * Gets a KmlLabelStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @return KmlLabelStyle
	 */
	public KmlLabelStyle getLabelStyle() {
		if (mKmlLabelStyle == null) {
			mKmlLabelStyle = KmlLabelStyle.createFromInternal(mCoreKMLStyle.getLabelStyle());
		}
		return mKmlLabelStyle;
	}

	/**
	 * Gets a KmlLineStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @return KmlLineStyle
	 */
	public KmlLineStyle getLineStyle() {
		if (mKmlLineStyle == null) {
			mKmlLineStyle = KmlLineStyle.createFromInternal(mCoreKMLStyle.getLineStyle());
		}
		return mKmlLineStyle;
	}

	/**
	 * Gets a KmlPolygonStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @return KmlPolygonStyle
	 */
	public KmlPolygonStyle getPolygonStyle() {
		if (mKmlPolygonStyle == null) {
			mKmlPolygonStyle = KmlPolygonStyle.createFromInternal(mCoreKMLStyle.getPolygonStyle());
		}
		return mKmlPolygonStyle;
	}

	/**
	 * Sets a KmlIconStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @param iconStyle
	 *            the style to associate with the feature, or null
	 */
	public void setIconStyle(KmlIconStyle iconStyle) {
		// The cached wrapper is replaced before the internal is updated. Passing null clears both,
		// and the next getter re-reads the internal style.
		mKmlIconStyle = iconStyle;
		mCoreKMLStyle.setIconStyle(iconStyle != null ? iconStyle.getInternal() : null);
	}

	/**
	 * Sets a KmlLabelStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @param labelStyle
	 *            the style to associate with the feature, or null
	 */
	public void setLabelStyle(KmlLabelStyle labelStyle) {
		mKmlLabelStyle = labelStyle;
		mCoreKMLStyle.setLabelStyle(labelStyle != null ? labelStyle.getInternal() : null);
	}

	/**
	 * Sets a KmlLineStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @param lineStyle
	 *            the style to associate with the feature, or null
	 */
	public void setLineStyle(KmlLineStyle lineStyle) {
		mKmlLineStyle = lineStyle;
		mCoreKMLStyle.setLineStyle(lineStyle != null ? lineStyle.getInternal() : null);
	}

	/**
	 * Sets a KmlPolygonStyle for the KmlFeature associated with this KmlStyle object.
	 * 
	 * @param polygonStyle
	 *            the style to associate with the feature, or null
	 */
	public void setPolygonStyle(KmlPolygonStyle polygonStyle) {
		mKmlPolygonStyle = polygonStyle;
		mCoreKMLStyle.setPolygonStyle(polygonStyle != null ? polygonStyle.getInternal() : null);
	}
}
