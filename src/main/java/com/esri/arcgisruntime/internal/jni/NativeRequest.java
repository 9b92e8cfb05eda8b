/*
 * Wraps a native handle in a NativeRequest through fromHandle, returning null when the handle is
 * zero.
 */
package com.esri.arcgisruntime.internal.jni;

public class NativeRequest extends CoreRequest {
   private NativeRequest() {
   }

   public static NativeRequest fromHandle(long nativeHandle) {
      NativeRequest result = null;
      NativeRequest request;
      if(nativeHandle != 0L) {
         request = new NativeRequest();
         // Any nonzero handle the new instance already holds is destroyed before the given one
         // replaces it.
         long oldHandle = request.handle;
         if(oldHandle != 0L) {
            nativeDestroy(oldHandle);
         }

         request.handle = nativeHandle;
         result = request;
      }

      return result;
   }
}
