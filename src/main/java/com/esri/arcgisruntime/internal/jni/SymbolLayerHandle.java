/*
 * Wraps an existing native handle value in a CoreSymbolLayer subclass instance.
 */
package com.esri.arcgisruntime.internal.jni;

public class SymbolLayerHandle extends CoreSymbolLayer {
   /**
    * Returns null for 0. Otherwise, any handle the constructor set is destroyed before the given
    * one is adopted, so the wrapper holds only nativeHandle.
    */
   public static SymbolLayerHandle fromHandle(long nativeHandle) {
      SymbolLayerHandle wrapper = null;
      if (nativeHandle != 0L) {
         wrapper = new SymbolLayerHandle();
         if (wrapper.handle != 0L) {
            CoreSymbolLayer.nativeDestroy(wrapper.handle);
         }

         wrapper.handle = nativeHandle;
      }

      return wrapper;
   }
}
