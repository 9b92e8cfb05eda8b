package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColorRamp;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/*
 * Describes color ramps used with raster renderers
 */

public final class ColorRamp {
    /**
     * A preset ramp and one created from a core object both end up as a single core reference.
     */
    private final CoreColorRamp mCoreColorRamp;

    /**
     * The preset color ramp types.
     */
    public enum PresetType {
        NONE,
        ELEVATION,
        DEM_SCREEN,
        DEM_LIGHT
    }

    /**
     * Creates a color ramp with pre-defined colors of the given type and size.
     */
    public ColorRamp(PresetType colorRampType, int size) {
        // A null type is rejected before it reaches the converter; size is passed through
        // unchecked.
        ArgumentChecks.checkNotNull(colorRampType, "colorRampType");
        mCoreColorRamp = CoreColorRamp.createPreset(CoreConverter.convertEnum(colorRampType, com.esri.arcgisruntime.internal.jni.ElevationRenderMode.class), size);
    }

    /**
     * Internal ColorRamp constructor.
     */
    private ColorRamp(CoreColorRamp coreColorRamp) {
        mCoreColorRamp = coreColorRamp;
    }

    /**
     * Returns an initialized ColorRamp object using the core object created by the
     * underlying JNI functions.
     */
    public static ColorRamp createFromInternal(CoreColorRamp coreColorRamp) {
        // A null core ramp maps to null instead of to a ramp that wraps nothing.
        return (coreColorRamp != null) ? new ColorRamp(coreColorRamp) : null;
    }

    /**
     * Returns an equivalent core object used internally to make calls for generating results.
     */
    public CoreColorRamp getInternal() {
        return mCoreColorRamp;
    }
}
