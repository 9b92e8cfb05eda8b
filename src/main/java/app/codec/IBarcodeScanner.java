/*
 * Binder interface for a barcode scanner; stop, reset and detect match transaction codes 1, 2 and
 * 3 in BarcodeScannerStub.
 */
package app.codec;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface IBarcodeScanner extends IInterface {
   void stop() throws RemoteException;

   void reset() throws RemoteException;

   ArrayList detect(ObjectWrapper wrapper, ScanRequest request);
}
