/*
 * Wraps a native vector marker symbol layer, built from a CoreVector of marker symbol elements,
 * and stores its address in the inherited handle field. fromHandle adopts an existing address, and
 * getVectorMarkerSymbolElements wraps the layer's element vector in a new CoreVector.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreVectorMarkerSymbolLayer extends CoreMarkerSymbolLayer {
  /**
   * Private, so outside code gets instances only through fromHandle or the vector constructor.
   */
  private CoreVectorMarkerSymbolLayer() {
  }
  
  public static CoreVectorMarkerSymbolLayer fromHandle(long handle) {
    if (handle != 0) {
      CoreVectorMarkerSymbolLayer coreObject = new CoreVectorMarkerSymbolLayer();
      long oldHandle = coreObject.handle;
      if (oldHandle != 0) {
        CoreSymbolLayer.nativeDestroy(oldHandle);
      }
      coreObject.handle = handle;
      return coreObject;
    } 
    return null;
  }
  
  private static native long nativeCreateWithVectorMarkerSymbolElements(long vectorMarkerSymbolElements);
  
  public CoreVectorMarkerSymbolLayer(CoreVector vectorMarkerSymbolElements) {
    handle = nativeCreateWithVectorMarkerSymbolElements(vectorMarkerSymbolElements != null ? vectorMarkerSymbolElements.getHandle() : 0);
  }
  
  private static native long nativeGetVectorMarkerSymbolElements(long handle);
  
  public CoreVector getVectorMarkerSymbolElements() {
    return CoreVector.fromHandle(nativeGetVectorMarkerSymbolElements(getHandle()));
  }
}
