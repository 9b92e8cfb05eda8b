/*
 * Wraps a native raster elevation source, created either empty or from a vector of file paths, and
 * returns its file paths and full extent as wrappers around native handles.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRasterElevationSource extends CoreElevationSource {

  public CoreRasterElevationSource() {

    // assign the handle
    nativeHandle = nativeCreate();
    
  }
  
  public CoreRasterElevationSource(CoreVector filePaths) {

    // assign the handle
    nativeHandle = nativeCreateWithFilePaths(filePaths != null ? filePaths.getHandle() : 0);
    
  }
  
  private static native long nativeCreate();
  
  private static native long nativeCreateWithFilePaths(long filePaths);
  
  private static native long nativeGetFilePaths(long handle);
  
  private static native long nativeGetFullExtent(long handle);
  
  public CoreVector getFilePaths() { 
    return CoreVector.fromHandle(nativeGetFilePaths(getHandle())); 
  }
  
  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.fromHandle(nativeGetFullExtent(getHandle())); }
  
  public static CoreRasterElevationSource fromHandle(long handle) {
    
    CoreRasterElevationSource cres = null;
    if (handle != 0) {
      cres = new CoreRasterElevationSource();
      // The no-argument constructor has just allocated a native source, so it is destroyed before
      // the given handle replaces it; without this it would leak.
      if (cres.nativeHandle != 0) {
        CoreElevationSource.nativeDestroy(cres.nativeHandle);
      }
      cres.nativeHandle = handle;
    }
    return cres;
  }

}
