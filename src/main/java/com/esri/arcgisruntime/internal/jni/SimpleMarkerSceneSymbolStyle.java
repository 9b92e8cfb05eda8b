/*
 * Converts between scene marker shapes and their native codes 0 to 5. A name can carry a different
 * code in another enum (DIAMOND is 3 here but 2 in SimpleMarkerSymbolStyle), so each code must go
 * through the enum it belongs to.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SimpleMarkerSceneSymbolStyle {
    CONE(0), CUBE(1), CYLINDER(2), DIAMOND(3), SPHERE(4), TETRAHEDRON(5);

    private final int mValue;

    // Returns the constant with the given native value.
    public static SimpleMarkerSceneSymbolStyle fromValue(int value) {
        SimpleMarkerSceneSymbolStyle enumeration = null;
        for (SimpleMarkerSceneSymbolStyle candidate : SimpleMarkerSceneSymbolStyle.values()) {
            // Stops at the first constant whose code matches; since the codes are distinct, that
            // match is unique.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // A code with no shape, such as 6, throws here.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreSimpleMarkerSceneSymbolStyle.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private SimpleMarkerSceneSymbolStyle(int value) {
        mValue = value;
    }
}
