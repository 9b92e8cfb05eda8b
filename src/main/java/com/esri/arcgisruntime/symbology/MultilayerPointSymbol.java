package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * Represents a multilayer point symbol.
 */
public final class MultilayerPointSymbol extends MultilayerSymbol {

    /**
     * The callback builds the wrapper the cache hands back when a native symbol has no wrapper
     * yet.
     */
    private static final WrapperCache.WrapperCallback<CoreMultilayerPointSymbol, MultilayerPointSymbol> WRAPPER_CALLBACK = MultilayerPointSymbol::wrap;
    private static final WrapperCache<CoreMultilayerPointSymbol, MultilayerPointSymbol> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreMultilayerPointSymbol mCoreMultilayerPointSymbol;

    /**
     * Only public constructors register the wrapper; wrappers made through wrap are never added to
     * the cache.
     */
    private MultilayerPointSymbol(CoreMultilayerPointSymbol coreMultilayerPointSymbol, boolean addToCache) {
        super(coreMultilayerPointSymbol);
        this.mCoreMultilayerPointSymbol = coreMultilayerPointSymbol;
        if (addToCache) {
            WRAPPER_CACHE.put(this, coreMultilayerPointSymbol);
        }
    }

    /**
     * A null iterable is rejected here; the layer contents are handed to ElementFactory unchecked.
     */
    private static CoreMultilayerPointSymbol createCoreSymbol(Iterable<SymbolLayer> symbolLayers) {
        ArgumentChecks.checkNotNull(symbolLayers, "symbolLayers");
        return new CoreMultilayerPointSymbol(ElementFactory.toCoreCollection(symbolLayers, SymbolLayer.class));
    }

    /**
     * Always builds a fresh uncached wrapper, unlike createFromInternal, so two calls give two
     * distinct objects.
     */
    public static MultilayerPointSymbol wrapInternal(CoreMultilayerPointSymbol coreMultilayerPointSymbol) {
        return wrap(coreMultilayerPointSymbol);
    }

    private static MultilayerPointSymbol wrap(CoreMultilayerPointSymbol coreMultilayerPointSymbol) {
        return new MultilayerPointSymbol(coreMultilayerPointSymbol, false);
    }

    @Override
    public CoreMultilayerPointSymbol getInternal() {
        return mCoreMultilayerPointSymbol;
    }

    /**
     * Creates a MultilayerPointSymbol object with an iterable set of symbol layers.
     * @param symbolLayers the symbol layers for the new symbol
     */
    public MultilayerPointSymbol(Iterable<SymbolLayer> symbolLayers) {
        this(createCoreSymbol(symbolLayers), true);
    }

    /**
     * Creates a MultilayerPointSymbol object with an iterable set of symbol layers, and reference properties.
     * @param symbolLayers        the symbol layers for the new symbol
     * @param referenceProperties the reference properties for the new symbol, may be null
     */
    public MultilayerPointSymbol(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
        this(createCoreSymbolWithProperties(symbolLayers, referenceProperties), true);
    }

    private static CoreMultilayerPointSymbol createCoreSymbolWithProperties(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
        ArgumentChecks.checkNotNull(symbolLayers, "symbolLayers");
        // Null reference properties are passed through as null rather than rejected.
        return new CoreMultilayerPointSymbol(ElementFactory.toCoreCollection(symbolLayers, SymbolLayer.class), referenceProperties == null ? null : referenceProperties.getInternal());
    }

    /**
     * Goes through the cache, so the same native symbol yields the wrapper already registered for
     * it.
     */
    public static MultilayerPointSymbol createFromInternal(CoreMultilayerPointSymbol coreMultilayerPointSymbol) {
        return coreMultilayerPointSymbol != null ? WRAPPER_CACHE.get(coreMultilayerPointSymbol) : null;
    }

    /**
     * Gets the rotation angle of this MultilayerPointSymbol.
     *
     * @return rotation angle of this MultilayerPointSymbol
     */
    public float getAngle() {
        return this.mCoreMultilayerPointSymbol.getAngle();
    }

    /**
     * Gets the alignment which the angle of this MultilayerPointSymbol is relative to.
     *
     * @return the angle alignment
     */
    public MarkerSymbol.AngleAlignment getAngleAlignment() {
        return CoreConverter.convertEnum(mCoreMultilayerPointSymbol.getAngleAlignment(), com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment.class);
    }

    /**
     * Gets the size of this MultilayerPointSymbol.
     *
     * @return size of this MultilayerPointSymbol
     */
    public float getSize() {
        return mCoreMultilayerPointSymbol.getSize();
    }

    /**
     * Sets the rotation angle of this MultilayerPointSymbol.
     *
     * @param angle the rotation angle
     */
    public void setAngle(float angle) {
        this.mCoreMultilayerPointSymbol.setAngle(angle);
    }

    /**
     * Sets the alignment which the angle of this MultilayerPointSymbol is relative to.
     *
     * @param angleAlignment the angle alignment
     */
    public void setAngleAlignment(MarkerSymbol.AngleAlignment angleAlignment) {
        // Null is rejected before conversion to the native alignment.
        ArgumentChecks.checkNotNull(angleAlignment, "angleAlignment");
        this.mCoreMultilayerPointSymbol.setAngleAlignment(CoreConverter.convertEnum(angleAlignment, com.esri.arcgisruntime.internal.jni.SymbolAngleReference.class));
    }

    /**
     * Sets the size of this MultilayerPointSymbol.
     *
     * @param size the size
     */
    public void setSize(float size) {
        // Zero is allowed; only negative sizes are rejected.
        ArgumentChecks.checkNotNegative(size, "size");
        this.mCoreMultilayerPointSymbol.setSize(size);
    }
}
