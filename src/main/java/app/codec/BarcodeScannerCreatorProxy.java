/*
 * Client-side proxy that asks a remote scanner creator for a new IBarcodeScanner in a single
 * binder transaction.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BarcodeScannerCreatorProxy extends ProxyBase implements CoreLineStyle3D {
   public BarcodeScannerCreatorProxy(IBinder remote) {
      super(remote, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
   }

   @Override
   public final IBarcodeScanner newBarcodeScanner(ObjectWrapper contextWrapper, VersionData options) {
      Parcel request = this.createRequestParcel();
      UnitPreferences.writeWrapper(request, contextWrapper);
      // The int 1 marks the following parcelable as present, the same convention
      // BarcodeScannerStub reads, where 0 means null.
      request.writeInt(1);
      options.writeToParcel(request, 0);
      Parcel reply = this.transactAndReadReply(request, 1);
      IBinder binder = reply.readStrongBinder();
      IBarcodeScanner scanner;
      if(binder == null) {
         scanner = null;
      } else {
         // A binder living in this process yields its own IBarcodeScanner directly; any other
         // binder is wrapped in a new CoreStatisticType.
         IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
         if(local instanceof IBarcodeScanner) {
            scanner = (IBarcodeScanner)local;
         } else {
            scanner = new CoreStatisticType(binder);
         }
      }

      // The reply is recycled only after the binder has been read from it.
      reply.recycle();
      return scanner;
   }
}
