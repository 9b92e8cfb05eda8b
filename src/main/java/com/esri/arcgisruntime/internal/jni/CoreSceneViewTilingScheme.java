/*
 * Converts scene view tiling schemes to and from integer codes 0 and 1; fromValue scans values()
 * and getValue returns the stored code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the SceneView tiling scheme.
 */
public enum CoreSceneViewTilingScheme {
    GEOGRAPHIC(0),
    WEBMERCATOR(1),;
    public static CoreSceneViewTilingScheme fromValue(int value) {
        CoreSceneViewTilingScheme enumValue = null;
        for (CoreSceneViewTilingScheme v : CoreSceneViewTilingScheme.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // Any other code, such as 2, raises UnsupportedOperationException instead of returning
        // null.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneViewTilingScheme.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreSceneViewTilingScheme(int value) {
        mValue = value;
    }
}
