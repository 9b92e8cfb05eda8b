package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native domain inherited from the layer of a subtype.
 */
public class InheritedDomain extends CoreDomain {

  private InheritedDomain() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static InheritedDomain fromHandle(long handle) {
    InheritedDomain object = null;
    if (handle != 0) {
      object = new InheritedDomain();
      object.handle = handle;
    }
    return object;
  }
}
