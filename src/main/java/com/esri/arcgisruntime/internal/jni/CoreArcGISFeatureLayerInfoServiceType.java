package com.esri.arcgisruntime.internal.jni;

/**
 * Service types for ArcGISFeatureLayerInfo.
 */
public enum CoreArcGISFeatureLayerInfoServiceType {
    UNKNOWN(-1),
    LAYER(0),
    TABLE(1),
    GROUPLAYER(2),
    ANNOTATIONLAYER(3),
    DIMENSIONLAYER(4),;
    /**
     * Maps a code to its constant; UNKNOWN is matched only by -1, and any other unlisted code
     * throws UnsupportedOperationException.
     */
    public static CoreArcGISFeatureLayerInfoServiceType fromValue(int value) {
        CoreArcGISFeatureLayerInfoServiceType enumValue = null;
        for (CoreArcGISFeatureLayerInfoServiceType v : CoreArcGISFeatureLayerInfoServiceType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISFeatureLayerInfoServiceType.values()");
        }
        return enumValue;
    }
    /**
     * Code read by fromValue(int); there is no getter here, so the mapping runs one way only.
     */
    private final int mValue;

    CoreArcGISFeatureLayerInfoServiceType(int value) {
        mValue = value;
    }
}
