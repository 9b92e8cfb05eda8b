/*
 * Defines a one-method Binder interface that carries an opaque byte array to a callback and
 * returns a byte array. Stub is the receiving side. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps the binder in Proxy. Proxy's method writes the
 * interface token and the payload, sends transaction 1 and waits for the reply. Stub.onTransact
 * checks the token, unpacks the array, calls the implementation, and writes a no-exception marker
 * and then the result, in the same order Proxy reads them.
 */
package com.welvavex.bluebottle.remoteapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBlueBottleCallback extends IInterface
{
    public static abstract class Stub extends Binder implements IBlueBottleCallback
    {
        private static final String DESCRIPTOR = "com.welvavex.bluebottle.remoteapi.IBlueBottleCallback";
        static final int TRANSACTION_onBlueBottleCallBackReceived = 1;

        public Stub()
        {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // asInterface skips Proxy for callers in the same process.
            attachInterface(this, "com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
        }

        public static IBlueBottleCallback asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface localIInterface = obj.queryLocalInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
            if ((localIInterface != null) && ((localIInterface instanceof IBlueBottleCallback))) {
                return (IBlueBottleCallback)localIInterface;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);
            // This code only asks for the interface descriptor, which is answered with the
            // descriptor string and no token check.
            case 1598968902:
                reply.writeString("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
                return true;
            case TRANSACTION_onBlueBottleCallBackReceived:
                // enforceInterface throws SecurityException when the caller's token is not this
                // descriptor, so a parcel meant for another interface never reaches the
                // implementation.
                data.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
                byte[] _result = onBlueBottleCallBackReceived(data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(_result);
                
            }
            return true;
        }

        public static class Proxy implements IBlueBottleCallback
        {
            private IBinder mRemote;

            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.welvavex.bluebottle.remoteapi.IBlueBottleCallback";
            }

            public byte[] onBlueBottleCallBackReceived(byte[] payload)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
                    _data.writeByteArray(payload);
                    // Flag 0 makes this a blocking two-way call, and readException rethrows any
                    // exception the remote side wrote before the result.
                    mRemote.transact(TRANSACTION_onBlueBottleCallBackReceived, _data, _reply, 0);
                    _reply.readException();
                    byte[] _result = _reply.createByteArray();
                    return _result;
                }
                finally
                {
                    // Both parcels go back to the pool even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public abstract byte[] onBlueBottleCallBackReceived(byte[] paramArrayOfByte)
            throws RemoteException;
}
