/*
 * Binder that registers itself under a descriptor and routes calls: system codes go to Binder's
 * own handling, user codes must carry the matching interface token, and anything not already
 * handled reaches handleTransaction.
 */
package app.codec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteCallbackStub extends Binder implements IInterface {

  public RemoteCallbackStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  public boolean handleTransaction(int code, Parcel data, Parcel reply) {
    throw null;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the user range are system transactions handled by Binder itself.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) return true;
    } else {
      // Throws SecurityException if the caller wrote a different interface token.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    return this.handleTransaction(code, data, reply);
  }
}
