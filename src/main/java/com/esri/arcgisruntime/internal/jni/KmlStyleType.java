/*
 * Lists KML style kinds, each paired with an integer code; UNKNOWN uses -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KmlStyleType {
    UNKNOWN(-1), KMLLINESTYLE(0), KMLICONSTYLE(1), KMLPOLYGONSTYLE(2), KMLLABELSTYLE(3);

    private final int mValue;

    private KmlStyleType(int value) {
        mValue = value;
    }
}
