/*
 * Defines the Binder interface a client uses to reach the service: register a callback, unregister
 * it, and exchange one opaque byte array for another. asInterface returns the local Stub in the
 * same process and a Proxy otherwise. Each Proxy method writes the interface token and its
 * arguments in a fixed order, sends a synchronous transaction numbered 1, 2 or 3, and reads the
 * reply. Stub.onTransact reads the same order back, calls the abstract method and writes a
 * no-exception marker, plus the result array for BluebottleServiceFunction. Changing the order or
 * numbering on one side without the other breaks every call.
 */
package com.welvavex.bluebottle.remoteapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBlueBottleService extends IInterface
{
    public static abstract class Stub extends Binder implements IBlueBottleService
    {
        private static final String DESCRIPTOR = "com.welvavex.bluebottle.remoteapi.IBlueBottleService";
        /**
         * These numbers identify each call on the wire, so Proxy and Stub must agree on them.
         */
        static final int TRANSACTION_BluebottleServiceFunction = 3;
        static final int TRANSACTION_registerBlueBottleCallback = 1;
        static final int TRANSACTION_unRegisterBlueBottleCallback = 2;

        public Stub()
        {
            attachInterface(this, "com.welvavex.bluebottle.remoteapi.IBlueBottleService");
        }

        public static IBlueBottleService asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface localIInterface = obj.queryLocalInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
            if ((localIInterface != null) && ((localIInterface instanceof IBlueBottleService))) {
                return (IBlueBottleService)localIInterface;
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
            // This is a descriptor query, answered with the descriptor string and no token
            // enforcement.
            case 1598968902:
                reply.writeString("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                return true;
            case TRANSACTION_registerBlueBottleCallback:
                data.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                // Stub.asInterface returns null for a null binder, so the implementation may
                // receive a null callback. Otherwise it gets either the local callback object or a
                // Proxy to it.
                IBlueBottleCallback callback = IBlueBottleCallback.Stub.asInterface(data.readStrongBinder());
                ApplicationId applicationId;
                // The int read before the ApplicationId is a presence flag. A 0 means null; any
                // other value means a packageName string and a processId int follow, matching the
                // 1 or 0 that Proxy writes.
                if (data.readInt() != 0){
                    applicationId = (ApplicationId)ApplicationId.CREATOR.createFromParcel(data);
                }
                else
                    applicationId = null;
                 
                registerBlueBottleCallback(callback,applicationId);
                reply.writeNoException();
                return true;
            case TRANSACTION_unRegisterBlueBottleCallback:
                data.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                // For a remote caller, asInterface builds a new Proxy on every call, while that
                // Proxy's asBinder() returns the same underlying binder each time.
                unRegisterBlueBottleCallback(IBlueBottleCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_BluebottleServiceFunction:
                data.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                // A null payload stays null across the call, because Parcel encodes a null array
                // separately from an empty one.
                byte[] _result = BluebottleServiceFunction(data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(_result);
                
            }
            return true;
        }

        public static class Proxy implements IBlueBottleService
        {
            private IBinder mRemote;

            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            public byte[] BluebottleServiceFunction(byte[] payload)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    _data.writeByteArray(payload);
                    // Flag 0 blocks until the service replies, and readException rethrows any
                    // exception the service reported before the result is read.
                    mRemote.transact(TRANSACTION_BluebottleServiceFunction, _data, _reply, 0);
                    _reply.readException();
                    byte[] _result = _reply.createByteArray();
                    return _result;
                }
                finally
                {
                    // Parcels are recycled in finally, so a failed transact still returns them to
                    // the pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.welvavex.bluebottle.remoteapi.IBlueBottleService";
            }

            public void registerBlueBottleCallback(IBlueBottleCallback callback,
                                                   ApplicationId applicationId)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    IBinder iBinder=null;
                    // A null callback is sent as a null binder instead of failing here.
                    if(callback!=null){
                        iBinder = callback.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    
                    // The 1 or 0 written first tells onTransact whether ApplicationId fields
                    // follow; writeToParcel then adds packageName and processId.
                    if(applicationId!=null){
                         _data.writeInt(1);
                    applicationId.writeToParcel(_data,0);
                    }
                    else{
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_registerBlueBottleCallback, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void unRegisterBlueBottleCallback(IBlueBottleCallback callback)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    IBinder iBinder=null;
                    if(callback!=null){
                        iBinder = callback.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    
                    mRemote.transact(TRANSACTION_unRegisterBlueBottleCallback, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public abstract byte[] BluebottleServiceFunction(byte[] paramArrayOfByte)
            throws RemoteException;

    public abstract void registerBlueBottleCallback(IBlueBottleCallback paramIBlueBottleCallback,
                                                    ApplicationId applicationID)
            throws RemoteException;

    public abstract void unRegisterBlueBottleCallback(IBlueBottleCallback paramIBlueBottleCallback)
            throws RemoteException;
}
