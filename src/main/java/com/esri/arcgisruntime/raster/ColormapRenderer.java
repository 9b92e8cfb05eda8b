package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/*
 * A raster renderer that colors pixel values using a Colormap.
 */
public final class ColormapRenderer extends RasterRenderer {
    private final CoreColormapRenderer mCoreColormapRenderer;
    /**
     * Cached after the first lookup, or set right away when built from a Colormap.
     */
    private Colormap mColormap;

    /**
     * Builds the core renderer straight from colors, so mColormap stays null until getColormap
     * first fetches it.
     */
    public ColormapRenderer(List<Integer> colors) {
        this(createCoreRendererFromColors(colors));
    }

    private static CoreColormapRenderer createCoreRendererFromColors(List<Integer> colors) {
        ArgumentChecks.checkNotNull(colors, "colors");
        return new CoreColormapRenderer(ElementFactory.createArray(colors, Integer.class));
    }

    public ColormapRenderer(Colormap colormap) {
        this(createCoreRendererFromColormap(colormap));
        // Storing the caller's Colormap lets getColormap return this same instance without another
        // core lookup.
        mColormap = colormap;
    }

    @Override
    public CoreColormapRenderer getInternal() {
        return mCoreColormapRenderer;
    }

    private static CoreColormapRenderer createCoreRendererFromColormap(Colormap colormap) {
        ArgumentChecks.checkNotNull(colormap, "colormap");
        return new CoreColormapRenderer(colormap.getInternal());
    }

    /**
     * All public constructors lead here so the base class and this class hold the same core
     * object.
     */
    private ColormapRenderer(CoreColormapRenderer coreColormapRenderer) {
        super(coreColormapRenderer);
        mCoreColormapRenderer = coreColormapRenderer;
    }

    /**
     * Returns an initialized ColormapRenderer object using the core object created by the
     * underlying JNI functions.
     *
     * @param coreColormapRenderer the CoreColormapRenderer object to be used.
     * @return A ColormapRenderer instance.
     */
    public static ColormapRenderer createFromInternal(CoreColormapRenderer coreColormapRenderer) {
        // A null core renderer gives null, and the colormap is then fetched lazily.
        return (coreColormapRenderer == null) ? null : new ColormapRenderer(coreColormapRenderer);
    }

    /**
     * Gets the Colormap used by the renderer.
     *
     * @return A Colormap instance.
     */
    public Colormap getColormap() {
        if (mColormap == null) {
            // A null core colormap is not cached, so it is fetched again on the next call.
            mColormap = Colormap.createFromInternal(mCoreColormapRenderer.getColormap());
        }
        return mColormap;
    }
}
