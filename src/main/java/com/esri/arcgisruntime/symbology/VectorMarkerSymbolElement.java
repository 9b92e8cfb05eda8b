package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolElement;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An element of a {@code VectorMarkerSymbolLayer}. The {@code VectorMarkerSymbolElement} is comprised of a geometry and
 * a {@code MultilayerSymbol}, which defines the symbolic attributes to be applied to the geometry.
 */
public final class VectorMarkerSymbolElement {

  /**
   * Filled lazily by getGeometry when the element was built from a core object, otherwise holds
   * the caller's geometry.
   */
  private Geometry mGeometry;
  private final CoreVectorMarkerSymbolElement mCoreVectorMarkerSymbolElement;

  /**
   * Convenience method for converting from CoreVectorMarkerSymbolElement to VectorMarkerSymbolElement.
   */
  public static VectorMarkerSymbolElement createFromInternal(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    return coreVectorMarkerSymbolElement != null ? new VectorMarkerSymbolElement(coreVectorMarkerSymbolElement) : null;
  }

  private VectorMarkerSymbolElement(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    mCoreVectorMarkerSymbolElement = coreVectorMarkerSymbolElement;
  }

  /**
   * Creates a new VectorMarkerSymbolElement from the specified geometry and symbolic properties.
   *
   * @param geometry represents an element of the VectorMarkerSymbolLayer, such as a single point, path, or polygon.
   * @param symbol   defines the symbolic appearance of the geometry which it is applied to.
   */
  public VectorMarkerSymbolElement(Geometry geometry, MultilayerSymbol symbol) {
    ArgumentChecks.checkNotNull(geometry, "geometry");
    ArgumentChecks.checkNotNull(symbol, "symbol");
    mCoreVectorMarkerSymbolElement = new CoreVectorMarkerSymbolElement(geometry.getInternal(), symbol.getInternal());
    // Kept so getGeometry returns the caller's instance without converting from the core element.
    mGeometry = geometry;
  }

  /**
   * Returns the element's geometry.
   *
   * @return geometry
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreVectorMarkerSymbolElement.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Convenience method for converting from VectorMarkerSymbolElement to CoreVectorMarkerSymbolElement.
   */
  public CoreVectorMarkerSymbolElement getInternal() {
    return mCoreVectorMarkerSymbolElement;
  }

  /**
   * Returns the symbol rendering the element.
   *
   * @return the symbol
   */
  public Symbol getSymbol() {
    // Not cached: each call converts the core symbol into a new wrapper.
    return CoreConverter.toSymbol(mCoreVectorMarkerSymbolElement.getSymbol());
  }

  /**
   * Sets the element's geometry.
   *
   * @param geometry the new geometry
   */
  public void setGeometry(Geometry geometry) {
    ArgumentChecks.checkNotNull(geometry, "geometry");
    // Core and cached geometry are updated together so getGeometry matches the core state.
    mCoreVectorMarkerSymbolElement.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Sets the symbol rendering the element.
   *
   * @param symbol the new symbol
   */
  public void setSymbol(MultilayerSymbol symbol) {
    ArgumentChecks.checkNotNull(symbol, "symbol");
    // No symbol is cached here, so only the core element needs updating.
    mCoreVectorMarkerSymbolElement.setSymbol(symbol.getInternal());
  }
}
