/*
 * Wraps a native KML color style reached through the long handle, reading and writing its color
 * and color mode by passing that handle to static native methods. Getters turn native results into
 * a CoreColor via fromHandle and a KMLColorMode via fromValue. Cleanup runs only from finalize,
 * which calls dispose once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLColorStyle {

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   protected long handle;

   public static native void nativeDestroy(long cptr);

   private static native long nativeGetColor(long cptr);

   private static native int nativeGetColorMode(long cptr);

   private static native void nativeSetColor(long cptr, long arg);

   private static native void nativeSetColorMode(long cptr, int arg);

   /**
    * Disposes the object
    */
   private void dispose() {
      // The compare-and-set lets only the first call destroy the native object, even if calls race
      // across threads.
      if (mDisposed.compareAndSet(false, true)) {

         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }


         // After disposal the handle reads 0, so later calls pass 0 to the native methods.
         this.handle = 0;
      }

   }

   /**
    * Gets the handle to the native peer object.
    *
    * @return pointer to native object
    */
   public long getHandle() {
      return this.handle;
   }

   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      }
      catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreKMLColorStyle.\n"
                            + e.getMessage());
         e.printStackTrace();
      }
      finally {
         // Running this in finally calls the superclass finalizer even when dispose throws.
         super.finalize();
      }
   }

   /**
    * Gets the color property.
    *
    * @return CoreColor
    */
   public CoreColor getColor() {
      return CoreColor.fromHandle(nativeGetColor(getHandle()));
   }

   /**
    * Gets the colorMode property.
    *
    * @return KMLColorMode
    */
   public KMLColorMode getColorMode() {
      return KMLColorMode.fromValue(nativeGetColorMode(getHandle()));
   }

   /**
    * Sets the color property.
    */
   public void setColor(CoreColor arg) {
      long jniHandle = getHandle();
      // A null color is sent to the native side as handle 0.
      nativeSetColor(jniHandle, arg != null ? arg.getHandle() : 0);
   }

   /**
    * Sets the colorMode property.
    */
   public void setColorMode(KMLColorMode arg) {
      long jniHandle = getHandle();
      // arg must not be null, or getValue throws NullPointerException.
      nativeSetColorMode(jniHandle, arg.getValue());
   }
}
