package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * A marker symbol layer where the symbol is composed of individual elements (such as points, paths, and polygons) that
 * are symbolized with other layer types.
 */
public final class VectorMarkerSymbolLayer extends MarkerSymbolLayer {

  private List<VectorMarkerSymbolElement> mVectorMarkerSymbolElements;
  private final CoreVectorMarkerSymbolLayer mCoreVectorMarkerSymbolLayer;

  /**
   * Constructs a VectorMarkerSymbolLayer with the specified collection of symbol elements.
   *
   * @param symbolElements collection defining the elements which make up the vector marker symbol
   */
  public VectorMarkerSymbolLayer(Iterable<VectorMarkerSymbolElement> symbolElements) {
    this(toCoreLayer(symbolElements));
  }

  private static CoreVectorMarkerSymbolLayer toCoreLayer(Iterable<VectorMarkerSymbolElement> symbolElements) {
    // Null is rejected, but an empty iterable is allowed and gives a layer with no elements.
    ArgumentChecks.checkNotNull(symbolElements, "symbolElements");
    return new CoreVectorMarkerSymbolLayer(ElementFactory.toCoreVector(symbolElements, VectorMarkerSymbolElement.class));
  }

  private VectorMarkerSymbolLayer(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    super(coreVectorMarkerSymbolLayer);
    mCoreVectorMarkerSymbolLayer = coreVectorMarkerSymbolLayer;
  }

  /**
   * Convenience method for converting from CoreVectorMarkerSymbolLayer to VectorMarkerSymbolLayer.
   */
  public static VectorMarkerSymbolLayer createFromInternal(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    return coreVectorMarkerSymbolLayer != null ? new VectorMarkerSymbolLayer(coreVectorMarkerSymbolLayer) : null;
  }

  /**
   * Returns the elements which the marker symbol layer is composed of.
   *
   * @return the symbol elements
   */
  public List<VectorMarkerSymbolElement> getVectorMarkerSymbolElements() {
    if (mVectorMarkerSymbolElements == null) {
      // The list wraps the core collection, so edits through it change the layer's elements
      // directly.
      mVectorMarkerSymbolElements = new CacheFileResolver<>(mCoreVectorMarkerSymbolLayer.getVectorMarkerSymbolElements());
    }
    return mVectorMarkerSymbolElements;
  }
}
