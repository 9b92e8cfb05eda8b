package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * A class containing legend symbol and name.
 */
public final class LegendInfo {

    private final CoreLegendInfo mCoreLegendInfo;
    private Symbol mSymbol;

    private LegendInfo(CoreLegendInfo legendInfo) {
        mCoreLegendInfo = legendInfo;
    }

    /**
     * Returns a LegendInfo given the specified internal JNI object.
     *
     * @param legendInfo the JNI core object
     * @return the LegendInfo wrapping the given input
     */
    public static LegendInfo createFromInternal(CoreLegendInfo legendInfo) {
        // Each call makes a new wrapper; there is no cache, so two calls for the same native
        // object give different instances.
        return legendInfo != null ? new LegendInfo(legendInfo) : null;
    }

    /**
     * Returns the JNI core object underlying this wrapper.
     *
     * @return the CoreLegendInfo of this instance
     */
    public CoreLegendInfo getInternal() {
        return mCoreLegendInfo;
    }

    /**
     * Gets the legend info's name.
     */
    public String getName() {
        return mCoreLegendInfo.getName();
    }

    /**
     * Gets the symbol associated with this LegendInfo.
     *
     * @return the symbol associated with this legend info.
     */
    public Symbol getSymbol() {

        // The symbol is converted once and reused; a null native symbol is converted again on
        // every call.
        if (mSymbol == null) {
            mSymbol = CoreConverter.toSymbol(mCoreLegendInfo.getSymbol());
        }

        return mSymbol;
    }
}
