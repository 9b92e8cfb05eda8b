package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMultilayerSymbol;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Base class for multilayer symbols.
 */
public class MultilayerSymbol extends Symbol {

    private final CoreMultilayerSymbol mCoreMultiLayerSymbol;
    /**
     * Both fields are filled lazily on first get and then reused.
     */
    private SymbolReferenceProperties mReferenceProperties;
    private List<SymbolLayer> mSymbolLayers;

    @Override
    public CoreMultilayerSymbol getInternal() {
        return mCoreMultiLayerSymbol;
    }

    public MultilayerSymbol(CoreMultilayerSymbol mCoreMultiLayerSymbol) {
        super(mCoreMultiLayerSymbol);
        this.mCoreMultiLayerSymbol = mCoreMultiLayerSymbol;
    }

    /**
     * Gets the color of the MultilayerSymbol.
     *
     * @return the color of the symbol
     */
    public int getColor() {
        return CoreConverter.toColorInt(mCoreMultiLayerSymbol.getColor());
    }

    /**
     * Gets the reference properties object associated with this multilayer symbol.
     *
     * @return the reference properties of this symbol
     */
    public SymbolReferenceProperties getReferenceProperties() {
        // Read from the native symbol once; later native-side changes are not picked up unless set
        // through this class.
        if (mReferenceProperties == null) {
            mReferenceProperties = SymbolReferenceProperties.createFromInternal(mCoreMultiLayerSymbol.getReferenceProperties());
        }
        return mReferenceProperties;
    }

    /**
     * Gets the symbol layers of the Symbol.
     *
     * @return the symbol layers for the symbol
     */
    public List<SymbolLayer> getSymbolLayers() {
        if (mSymbolLayers == null) {
            // Built once over the native layer collection and returned on every later call.
            mSymbolLayers = new CacheFileResolver<>(mCoreMultiLayerSymbol.getSymbolLayers());
        }
        return mSymbolLayers;
    }

    /**
     * Sets the color of the MultilayerSymbol.
     *
     * @param color an int representing the color
     */
    public void setColor(int color) {
        mCoreMultiLayerSymbol.setColor(CoreConverter.toCoreColor(color));
    }

    /**
     * Sets the reference properties of the MultilayerSymbol.
     *
     * @param referenceProperties the reference properties object associated with this symbol, may be null
     */
    public void setReferenceProperties(SymbolReferenceProperties referenceProperties) {
        // The cached field is updated first so getReferenceProperties returns the same object that
        // was passed in.
        mReferenceProperties = referenceProperties;
        mCoreMultiLayerSymbol.setReferenceProperties(mReferenceProperties == null ? null : referenceProperties.getInternal());
    }

}
