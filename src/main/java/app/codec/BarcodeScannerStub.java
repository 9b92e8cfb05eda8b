/*
 * Server-side binder stub that unpacks scanner calls by transaction code and runs them on this
 * object. Every case casts to IDenseLayer, so a subclass must also implement it.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import scanner.IDenseLayer;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class BarcodeScannerStub extends RemoteCallbackStub implements IBarcodeScanner {
   public BarcodeScannerStub() {
      super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      boolean handled = true;
      switch(code) {
      case 1:
         ((IDenseLayer)this).stop();
         // writeNoException goes first because the caller reads the exception header before it
         // reads any result.
         reply.writeNoException();
         return handled;
      case 2:
         ((IDenseLayer)this).reset();
         reply.writeNoException();
         return handled;
      case 3:
         ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
         Parcelable.Creator<ScanRequest> creator = ScanRequest.CREATOR;
         int unused = UnitPreferences.value;
         ScanRequest request;
         // A leading 0 means the caller sent no request, so detect receives null.
         if(data.readInt() == 0) {
            request = null;
         } else {
            request = creator.createFromParcel(data);
         }

         ArrayList results = ((IDenseLayer)this).detect(wrapper, request);
         reply.writeNoException();
         reply.writeTypedList(results);
         return handled;
      // Returning false leaves unknown codes to whoever called handleTransaction.
      default:
         return false;
      }
   }
}
