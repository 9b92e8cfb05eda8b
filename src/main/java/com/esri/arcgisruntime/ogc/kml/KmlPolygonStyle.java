package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Styles the polygons drawn by a KML layer.
 */
public final class KmlPolygonStyle extends KmlColorStyle {

	private final CoreKMLPolygonStyle mCoreKMLPolygonStyle;

	/**
	 * Unlike the node types there is no wrapper cache here, so each call makes a new wrapper even
	 * for the same internal style.
	 */
	public static KmlPolygonStyle createFromInternal(CoreKMLPolygonStyle internal) {
		return internal != null ? new KmlPolygonStyle(internal) : null;
	}

	/**
	 * The color int is converted to the internal color form before the internal style is built.
	 */
	public KmlPolygonStyle(int color) {
		this(new CoreKMLPolygonStyle(CoreConverter.toCoreColor(color)));
	}

	private KmlPolygonStyle(CoreKMLPolygonStyle internal) {
		super(internal);
		mCoreKMLPolygonStyle = internal;
	}

	public CoreKMLPolygonStyle getInternal() {
		return mCoreKMLPolygonStyle;
	}

	/**
	 * Get the IsFilled property.
	 * 
	 * @return isFilled
	 */
	public boolean isFilled() {
		// Fill and outline flags are read from and written to the internal style directly, with no
		// local copy to keep in sync.
		return mCoreKMLPolygonStyle.getIsFilled();
	}

	/**
	 * Gets the outlined property.
	 * 
	 * @return boolean value
	 */
	public boolean isOutlined() {
		return mCoreKMLPolygonStyle.getIsOutlined();
	}

	/**
	 * Sets the filled property value.
	 * 
	 * @param filled
	 */
	public void setFilled(boolean filled) {
		mCoreKMLPolygonStyle.setIsFilled(filled);
	}

	/**
	 * Sets the outlined property value.
	 * 
	 * @param outlined
	 */
	public void setOutlined(boolean outlined) {
		mCoreKMLPolygonStyle.setIsOutlined(outlined);
	}
}
