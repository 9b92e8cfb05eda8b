package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * A multilayer symbol used for polylines.
 */
public final class MultilayerPolylineSymbol extends MultilayerSymbol {
    /**
     * The callback builds the wrapper the cache returns for a native symbol that has no wrapper
     * yet.
     */
    private static final WrapperCache.WrapperCallback<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol> WRAPPER_CALLBACK = MultilayerPolylineSymbol::wrap;
    private static final WrapperCache<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreMultilayerPolylineSymbol mCoreMultilayerPolylineSymbol;

    /**
     * Only public constructors register the wrapper; wrappers made through wrap stay out of the
     * cache.
     */
    private MultilayerPolylineSymbol(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol, boolean addToCache) {
        super(coreMultilayerPolylineSymbol);
        this.mCoreMultilayerPolylineSymbol = coreMultilayerPolylineSymbol;
        if (addToCache) {
            WRAPPER_CACHE.put(this, coreMultilayerPolylineSymbol);
        }
    }

    private static CoreMultilayerPolylineSymbol createCoreSymbol(Iterable<SymbolLayer> symbolLayers) {
        ArgumentChecks.checkNotNull(symbolLayers, "symbolLayers");
        return new CoreMultilayerPolylineSymbol(ElementFactory.toCoreCollection(symbolLayers, SymbolLayer.class));
    }

    /**
     * Always builds a fresh uncached wrapper, unlike createFromInternal.
     */
    public static MultilayerPolylineSymbol wrapInternal(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol) {
        return wrap(coreMultilayerPolylineSymbol);
    }

    private static MultilayerPolylineSymbol wrap(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol) {
        return new MultilayerPolylineSymbol(coreMultilayerPolylineSymbol, false);
    }

    @Override
    public CoreMultilayerPolylineSymbol getInternal() {
        return mCoreMultilayerPolylineSymbol;
    }

    /**
     * Creates a MultilayerPolylineSymbol object with an iterable set of symbol layers.
     * @param symbolLayers    the symbol layers for the new symbol
     */
    public MultilayerPolylineSymbol(Iterable<SymbolLayer> symbolLayers) {
        this(createCoreSymbol(symbolLayers), true);
    }

    /**
     * Creates a MultilayerPolylineSymbol object with an iterable set of symbol layers, and reference properties.
     * @param symbolLayers        the symbol layers for the new symbol
     * @param referenceProperties the reference properties for the new symbol, may be null
     */
    public MultilayerPolylineSymbol(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
        this(createCoreSymbolWithProperties(symbolLayers, referenceProperties), true);
    }

    private static CoreMultilayerPolylineSymbol createCoreSymbolWithProperties(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
        ArgumentChecks.checkNotNull(symbolLayers, "symbolLayers");
        // Null reference properties are passed through as null rather than rejected.
        return new CoreMultilayerPolylineSymbol(ElementFactory.toCoreCollection(symbolLayers, SymbolLayer.class), referenceProperties == null ? null : referenceProperties.getInternal());
    }

    /**
     * Goes through the cache, so the same native symbol yields the wrapper already registered for
     * it.
     */
    public static MultilayerPolylineSymbol createFromInternal(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol) {
        return coreMultilayerPolylineSymbol != null ? WRAPPER_CACHE.get(coreMultilayerPolylineSymbol) : null;
    }

    /**
     * Gets the width of the multilayer polyline symbol.
     *
     * @return the width
     */
    public float getWidth() {
        return mCoreMultilayerPolylineSymbol.getWidth();
    }

    /**
     * Sets the width of the multilayer polyline symbol.
     *
     * @param width the width
     */
    public void setWidth(float width) {
        // Zero is allowed; only negative widths are rejected.
        ArgumentChecks.checkNotNegative(width, "width");
        mCoreMultilayerPolylineSymbol.setWidth(width);
    }
}
