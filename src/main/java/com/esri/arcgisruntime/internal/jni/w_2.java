/*
 * Lists basemap styles, raster and vector variants, each holding a distinct integer from 0 to 17
 * in declaration order; the private constructor stores it and getValue hands it back unchanged.
 */
package com.esri.arcgisruntime.internal.jni;

public enum w_2 {
    IMAGERY(0), IMAGERYWITHLABELS(1), STREETS(2), TOPOGRAPHIC(3), TERRAINWITHLABELS(4), LIGHTGRAYCANVAS(5), NATIONALGEOGRAPHIC(6), OCEANS(7), OPENSTREETMAP(8), IMAGERYWITHLABELSVECTOR(9), STREETSVECTOR(10), TOPOGRAPHICVECTOR(11), TERRAINWITHLABELSVECTOR(12), LIGHTGRAYCANVASVECTOR(13), NAVIGATIONVECTOR(14), STREETSNIGHTVECTOR(15), STREETSWITHRELIEFVECTOR(16), DARKGRAYCANVASVECTOR(17);

    private final int mValue;

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private w_2(int value) {
        mValue = value;
    }
}
