/*
 * Abstract binder stub for INativeBarcodeDetector that passes a null descriptor to
 * RemoteCallbackStub.
 */
package app.codec;

public abstract class BarcodeDetectorStub extends RemoteCallbackStub implements INativeBarcodeDetector {
   public static final int version = 0;

   protected BarcodeDetectorStub() {
      super((String)null);
   }
}
