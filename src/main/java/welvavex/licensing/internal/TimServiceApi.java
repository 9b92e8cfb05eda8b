/*
 * Defines a Binder IPC contract for a remote licensing service: asInterface gives callers either
 * the service object itself or a Proxy. Proxy writes the descriptor token and the arguments into a
 * Parcel and sends them under a numeric code. Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the implementation, and writes an exception header followed
 * by the result. Codes 1 to 7, argument order and the ProductLicense presence flag must match on
 * both sides, or calls read the wrong data.
 */
package welvavex.licensing.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TimServiceApi extends IInterface
{
    /**
     * Code 1, with no arguments; the reply is one string.
     */
    String getServiceInfo() throws RemoteException;

    /**
     * Code 2, with no arguments; the reply is one string.
     */
    String getServiceVersion() throws RemoteException;

    /**
     * Code 3; sends one string and returns one string.
     */
    String getLicenseText(final String p0) throws RemoteException;

    /**
     * Code 4; the reply carries a 0/1 flag and, when the flag is 1, the parcelled ProductLicense;
     * 0 comes back as null.
     */
    ProductLicense findProductLicense(final String p0) throws RemoteException;

    /**
     * Code 5; both strings are written and read in parameter order.
     */
    ProductLicense findProductLicense(final String p0, final String p1) throws RemoteException;

    /**
     * Code 6; one string in, one string out.
     */
    String getSettingValue(final String p0) throws RemoteException;

    /**
     * Code 7; one string in, one string out.
     */
    String getLicenseKey(final String p0) throws RemoteException;

    /**
     * Service-side base: a concrete subclass supplies the seven methods, and this class turns
     * incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements TimServiceApi
    {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in the same process hand
            // back this object, which skips marshalling.
            attachInterface(this, "com.welvavex.timservice.ITimService");
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process and
         * implements the interface, and otherwise a new Proxy.
         */
        public static TimServiceApi asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            final IInterface queryLocalInterface = obj.queryLocalInterface("com.welvavex.timservice.ITimService");
            if (queryLocalInterface != null && queryLocalInterface instanceof TimServiceApi) {
                return (TimServiceApi)queryLocalInterface;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            switch (n) {
                // Answers with the descriptor alone and skips enforceInterface, so any caller can
                // ask which interface this binder serves.
                case 1598968902: {
                    parcel2.writeString("com.welvavex.timservice.ITimService");
                    return true;
                }
                case 7: {
                    // Rejects a request whose leading token is not this descriptor; Proxy writes
                    // that token first on every call.
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    final String licenseKey = this.getLicenseKey(parcel.readString());
                    // The exception header must come before the result, because Proxy calls
                    // readException before reading the result.
                    parcel2.writeNoException();
                    parcel2.writeString(licenseKey);
                    return true;
                }
                case 6: {
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    final String settingValue = this.getSettingValue(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(settingValue);
                    return true;
                }
                case 5: {
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    // Arguments are read in the order Proxy writes them; swapping the reads would
                    // swap the strings.
                    final ProductLicense productLicense = this.findProductLicense(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    // Presence flag: 1 followed by the object, or 0 alone for null; Proxy reads
                    // the flag before calling CREATOR.
                    if (productLicense != null) {
                        parcel2.writeInt(1);
                        productLicense.writeToParcel(parcel2, 1);
                        return true;
                    }
                    parcel2.writeInt(0);
                    return true;
                }
                case 4: {
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    final ProductLicense productLicense2 = this.findProductLicense(parcel.readString());
                    parcel2.writeNoException();
                    if (productLicense2 != null) {
                        parcel2.writeInt(1);
                        productLicense2.writeToParcel(parcel2, 1);
                        return true;
                    }
                    parcel2.writeInt(0);
                    return true;
                }
                case 3: {
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    final String licenseText = this.getLicenseText(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(licenseText);
                    return true;
                }
                case 2: {
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    final String serviceVersion = this.getServiceVersion();
                    parcel2.writeNoException();
                    parcel2.writeString(serviceVersion);
                    return true;
                }
                case 1: {
                    parcel.enforceInterface("com.welvavex.timservice.ITimService");
                    final String serviceInfo = this.getServiceInfo();
                    parcel2.writeNoException();
                    parcel2.writeString(serviceInfo);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(n, parcel, parcel2, n2);
                }
            }
        }

        /**
         * Client side: each call obtains request and reply parcels and writes the token and the
         * arguments. It then sends a blocking transaction with flags 0, reads the exception header
         * and reads the result.
         */
        public static final class Proxy implements TimServiceApi
        {
            /**
             * Fallback, used only when transact returns false and this field is non-null.
             */
            private static TimServiceApi sDefaultImpl;
            /**
             * Binder of the remote service; every transaction goes through it, and asBinder
             * returns it.
             */
            private IBinder remote;

            public Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getServiceInfo() throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    // If transact returns true or there is no fallback, the reply is read, and
                    // readException rethrows any exception the service reported. Only a false
                    // return with sDefaultImpl set delegates to the fallback.
                    if (this.remote.transact(1, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return sDefaultImpl.getServiceInfo();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getServiceVersion() throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    if (this.remote.transact(2, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return sDefaultImpl.getServiceVersion();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getLicenseText(final String s) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    // The argument follows the token, matching the single readString in case 3.
                    obtain.writeString(s);
                    if (this.remote.transact(3, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return sDefaultImpl.getLicenseText(s);
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ProductLicense findProductLicense(final String s) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    obtain.writeString(s);
                    if (this.remote.transact(4, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        // Flag 0 means the service returned null; otherwise CREATOR rebuilds the
                        // object from the rest of the reply.
                        return (obtain2.readInt() != 0) ? ProductLicense.CREATOR.createFromParcel(obtain2) : null;
                    }
                    return sDefaultImpl.findProductLicense(s);
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ProductLicense findProductLicense(final String s, final String s2) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    obtain.writeString(s);
                    // Written in the order case 5 reads them: s first, then s2.
                    obtain.writeString(s2);
                    if (this.remote.transact(5, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        return (obtain2.readInt() != 0) ? ProductLicense.CREATOR.createFromParcel(obtain2) : null;
                    }
                    return sDefaultImpl.findProductLicense(s, s2);
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getSettingValue(final String s) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    obtain.writeString(s);
                    // Code 6 must match the case in onTransact that calls getSettingValue.
                    if (this.remote.transact(6, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return sDefaultImpl.getSettingValue(s);
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getLicenseKey(final String s) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.timservice.ITimService");
                    obtain.writeString(s);
                    // Code 7 pairs with the getLicenseKey case in onTransact.
                    if (this.remote.transact(7, obtain, obtain2, 0) || sDefaultImpl == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return sDefaultImpl.getLicenseKey(s);
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
