/*
 * Builds native fence parameters from a set of graphics, a distance, or both. Static helpers check
 * and convert the arguments into a CoreGraphicFenceParameters before the private constructor
 * passes it to FenceParameters and keeps a typed reference. The graphics are exposed as a
 * NativeList over the native collection, created at most once per instance.
 */
package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeList;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

public final class GraphicFenceParameters extends FenceParameters {
    /**
     * Same object handed to super, kept with its concrete type so getInternal can return the
     * narrower type.
     */
    private final CoreGraphicFenceParameters mCoreGraphicFenceParameters;
    /**
     * Set eagerly by the graphics-only constructor; left null by the other constructors until
     * getGraphics fills it.
     */
    private List<Graphic> mGraphics;

    private static CoreGraphicFenceParameters createCore(Iterable<Graphic> iterable) {
        // A null iterable fails here, before any native object exists; ElementFactory then turns
        // the graphics into a native array.
        ArgumentChecks.checkNotNull(iterable, "graphics");
        return new CoreGraphicFenceParameters(ElementFactory.toCoreArray(iterable, Graphic.class));
    }

    @Override // com.esri.arcgisruntime.alvevex.FenceParameters
    public CoreGraphicFenceParameters getInternal() {
        return this.mCoreGraphicFenceParameters;
    }

    private GraphicFenceParameters(CoreGraphicFenceParameters coreGraphicFenceParameters) {
        super(coreGraphicFenceParameters);
        this.mCoreGraphicFenceParameters = coreGraphicFenceParameters;
    }

    public GraphicFenceParameters(Iterable<Graphic> iterable) {
        this(createCore(iterable));
        // Built right after construction for this constructor only; the other paths defer it to
        // getGraphics.
        this.mGraphics = new NativeList<>(this.mCoreGraphicFenceParameters.getGraphics());
    }

    private static CoreGraphicFenceParameters createCoreWithDistance(Iterable<Graphic> iterable, double d2) {
        ArgumentChecks.checkNotNull(iterable, "graphics");
        return new CoreGraphicFenceParameters(ElementFactory.toCoreArray(iterable, Graphic.class), d2);
    }

    public GraphicFenceParameters(Iterable<Graphic> iterable, double d2) {
        // The distance goes to the native constructor as given, with no range check on the Java
        // side.
        this(createCoreWithDistance(iterable, d2));
    }

    private static CoreGraphicFenceParameters createCoreFromDistance(double d2) {
        return new CoreGraphicFenceParameters(d2);
    }

    public GraphicFenceParameters(double d2) {
        this(createCoreFromDistance(d2));
    }

    public static GraphicFenceParameters createFromInternal(CoreGraphicFenceParameters coreGraphicFenceParameters) {
        // Null maps to null; otherwise a new wrapper is made on each call.
        return coreGraphicFenceParameters == null ? null : new GraphicFenceParameters(coreGraphicFenceParameters);
    }

    public List<Graphic> getGraphics() {
        if (this.mGraphics == null) {
            this.mGraphics = new NativeList<>(this.mCoreGraphicFenceParameters.getGraphics());
        }
        return this.mGraphics;
    }
}
