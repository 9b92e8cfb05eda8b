package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Provides ID information for a layer in ArcGISFeatureServiceInfo.layerInfos and ArcGISFeatureServiceInfo.tableInfos of
 * an ArcGISFeatureServiceInfo object.
 */
public final class FeatureServiceLayerIdInfo extends IdInfo {

	/**
	 * IdInfo also holds this same proxy, passed in through super. This typed copy lets the getters
	 * below call the feature-service methods without a cast.
	 */
	private final CoreFeatureServiceLayerIdInfo mCoreFeatureServiceLayerIdInfo;

	/**
	 * Creates an FeatureServiceLayerIdInfo with a {@linkplain CoreFeatureServiceLayerIdInfo
	 * CoreFeatureServiceLayerIdInfo}.
	 *
	 * @param coreFeatureServiceLayerIdInfo the proxy for native FeatureServiceLayerIdInfo
	 */
	private FeatureServiceLayerIdInfo(CoreFeatureServiceLayerIdInfo coreFeatureServiceLayerIdInfo) {
		// Java requires this call to come first. It hands the proxy to IdInfo so the inherited
		// getters read the same native object.
		super(coreFeatureServiceLayerIdInfo);
		mCoreFeatureServiceLayerIdInfo = coreFeatureServiceLayerIdInfo;
	}

	/**
	 * Assigns value to the internal {@linkplain CoreFeatureServiceLayerIdInfo CoreFeatureServiceLayerIdInfo}.
	 *
	 * @param coreFeatureServiceLayerIdInfo the proxy for native FeatureServiceLayerIdInfo
	 * @return a new instance of FeatureServiceLayerIdInfo object initialized with {@linkplain
	 * CoreFeatureServiceLayerIdInfo CoreFeatureServiceLayerIdInfo}
	 */
	public static FeatureServiceLayerIdInfo createFromInternal(
			CoreFeatureServiceLayerIdInfo coreFeatureServiceLayerIdInfo) {

		// A null proxy yields null, so no instance ever holds a null proxy.
		return coreFeatureServiceLayerIdInfo != null ? new FeatureServiceLayerIdInfo(
				coreFeatureServiceLayerIdInfo) : null;
	}

	/**
	 * Returns whether the layer is visible in the service.
	 *
	 * @return true if the layer is visible in the service; false otherwise
	 */
	public boolean getDefaultVisibility() {
		return mCoreFeatureServiceLayerIdInfo.getDefaultVisibility();
	}

	/**
	 * If the sublayer is of grouped leaf type, then returns the geometry type of all the features contained in the
	 * sublayer, otherwise, returns unknown.
	 *
	 * @return geometry type of all the features contained in the sublayer.
	 * @see ArcGISFeatureLayerInfo.ServiceType#GROUP_LAYER
	 */
	public GeometryType getGeometryType() {
		// The geometry type is converted on every call. The contract gives an unknown type for
		// layers not of grouped leaf type.
		return CoreConverter.toGeometryType(mCoreFeatureServiceLayerIdInfo.getGeometryType());
	}

	/**
	 * Returns the maximum scale for labeling the layer, or -1 if the data has no maximum scale.
	 *
	 * @return maximum scale for labeling the layer, or -1 if the data has no maximum scale
	 */
	public double getMaxScale() {
		// Per the contract, "no maximum" is -1 here, while getMinScale uses 0 for "no minimum".
		// Check each sentinel separately.
		return mCoreFeatureServiceLayerIdInfo.getMaxScale();
	}

	/**
	 * Returns the minimum scale for labeling the layer, or zero if the data has no minimum scale.
	 *
	 * @return the minimum scale for labeling the layer, or zero if the data has no minimum scale
	 */
	public double getMinScale() {
		return mCoreFeatureServiceLayerIdInfo.getMinScale();
	}

	/**
	 * Returns the layer type.
	 *
	 * @return the layer type
	 * @see ArcGISFeatureLayerInfo.ServiceType
	 */
	public ArcGISFeatureLayerInfo.ServiceType getServiceType() {
		return CoreConverter.toFeatureLayerServiceType(mCoreFeatureServiceLayerIdInfo.getServiceType());
	}
}
