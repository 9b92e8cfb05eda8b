package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * Represents a multilayer symbol used for polygons.
 */
public final class MultilayerPolygonSymbol extends MultilayerSymbol {
    /**
     * The callback builds the wrapper the cache returns for a native symbol that has no wrapper
     * yet.
     */
    private static final WrapperCache.WrapperCallback<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol> WRAPPER_CALLBACK = MultilayerPolygonSymbol::wrap;
    private static final WrapperCache<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreMultilayerPolygonSymbol mCoreMultilayerPolygonSymbol;

    /**
     * Only public constructors register the wrapper; wrappers made through wrap stay out of the
     * cache.
     */
    private MultilayerPolygonSymbol(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol, boolean addToCache) {
        super(coreMultilayerPolygonSymbol);
        this.mCoreMultilayerPolygonSymbol = coreMultilayerPolygonSymbol;
        if (addToCache) {
            WRAPPER_CACHE.put(this, coreMultilayerPolygonSymbol);
        }
    }

    private static CoreMultilayerPolygonSymbol createCoreSymbol(Iterable<SymbolLayer> symbolLayers) {
        ArgumentChecks.checkNotNull(symbolLayers, "symbolLayers");
        return new CoreMultilayerPolygonSymbol(ElementFactory.toCoreCollection(symbolLayers, SymbolLayer.class));
    }

    /**
     * Always builds a fresh uncached wrapper, unlike createFromInternal.
     */
    public static MultilayerPolygonSymbol wrapInternal(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol) {
        return wrap(coreMultilayerPolygonSymbol);
    }

    private static MultilayerPolygonSymbol wrap(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol) {
        return new MultilayerPolygonSymbol(coreMultilayerPolygonSymbol, false);
    }

    @Override
    public CoreMultilayerPolygonSymbol getInternal() {
        return mCoreMultilayerPolygonSymbol;
    }

    /**
     * Creates a MultilayerPolygonSymbol object with an iterable set of symbol layers.
     * @param symbolLayers the symbol layers for the new symbol
     */
    public MultilayerPolygonSymbol(Iterable<SymbolLayer> symbolLayers) {
        this(createCoreSymbol(symbolLayers), true);
    }

    /**
     * Creates a MultilayerPolygonSymbol object with an iterable set of symbol layers, and reference properties.
     * @param symbolLayers        the symbol layers for the new symbol
     * @param referenceProperties the reference properties for the new symbol, may be null
     */
    public MultilayerPolygonSymbol(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
        this(createCoreSymbolWithProperties(symbolLayers, referenceProperties), true);
    }

    private static CoreMultilayerPolygonSymbol createCoreSymbolWithProperties(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
        ArgumentChecks.checkNotNull(symbolLayers, "symbolLayers");
        // Null reference properties are passed through as null rather than rejected.
        return new CoreMultilayerPolygonSymbol(ElementFactory.toCoreCollection(symbolLayers, SymbolLayer.class), referenceProperties == null ? null : referenceProperties.getInternal());
    }

    /**
     * Goes through the cache, so the same native symbol yields the wrapper already registered for
     * it.
     */
    public static MultilayerPolygonSymbol createFromInternal(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol) {
        return coreMultilayerPolygonSymbol != null ? WRAPPER_CACHE.get(coreMultilayerPolygonSymbol) : null;
    }
}
