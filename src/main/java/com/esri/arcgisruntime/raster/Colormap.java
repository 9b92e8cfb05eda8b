package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColormap;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * A colormap made of a list of colors.
 */
public final class Colormap {
    /**
     * The colors live only in this core object; no Java-side copy is kept.
     */
    private final CoreColormap mCoreColormap;

    /**
     * Internal Colormap constructor.
     */
    private Colormap(CoreColormap coreColormap) {
        mCoreColormap = coreColormap;
    }

    /**
     * Creates a Colormap from a list of colors.
     *
     * @param colors the list of colors
     * @return A Colormap instance.
     */
    public static Colormap create(Iterable<Integer> colors) {
        // Only the iterable itself is checked; a null element inside it is not rejected here.
        ArgumentChecks.checkNotNull(colors, "colors");
        CoreColormap coreColormap = CoreColormap.fromColors(ElementFactory.createArray(colors, Integer.class));
        return new Colormap(coreColormap);
    }

    /**
     * Returns an initialized Colormap object using the core object created by the
     * underlying JNI functions.
     *
     * @param coreColormap the CoreColormap object to be used.
     * @return A Colormap instance.
     */
    public static Colormap createFromInternal(CoreColormap coreColormap) {
        // Null in gives null out, so callers can pass through whatever the core getter returned.
        return (coreColormap != null) ? new Colormap(coreColormap) : null;
    }

    /**
     * Returns an equivalent core object used internally to make calls for generating results.
     */
    public CoreColormap getInternal() {
        return mCoreColormap;
    }

}
