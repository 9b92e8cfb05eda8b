/*
 * Client proxy that requests a new barcode detector from a remote creator in one binder
 * transaction and returns it as a PopupContainerViewModel.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.CertBytes;

public final class NativeBarcodeDetectorCreatorProxy extends ProxyBase implements INativeBarcodeDetector {
   public NativeBarcodeDetectorCreatorProxy(IBinder remote) {
      super(remote, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
   }

   @Override
   public final PopupContainerViewModel newBarcodeDetector(CertBytes certBytes, WifiScanEntry options) {
      Parcel request = this.createRequestParcel();
      UnitPreferences.writeWrapper(request, certBytes);
      // The 1 marks the options parcelable as present ahead of its contents.
      request.writeInt(1);
      options.writeToParcel(request, 0);
      Parcel reply = this.transactAndReadReply(request, 1);
      IBinder binder = reply.readStrongBinder();
      PopupContainerViewModel detector;
      if(binder == null) {
         detector = null;
      } else {
         // If the binder lives in this process and its local interface is already a
         // PopupContainerViewModel, that object is returned; otherwise a new one wraps the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
         if(local instanceof PopupContainerViewModel) {
            detector = (PopupContainerViewModel)local;
         } else {
            detector = new PopupContainerViewModel(binder);
         }
      }

      reply.recycle();
      return detector;
   }
}
