/*
 * Defines a cross-process interface of fifteen calls covering license lookups, device and user
 * queries and reads over handles returned by openGeoidFile, and carries it over Android Binder. A
 * caller gets an ITMMService from Stub.asInterface: in the same process that is the Stub subclass
 * itself, otherwise a Proxy that writes the arguments into a Parcel and sends them with a
 * transaction code. On the service side Stub.onTransact reads the arguments back in the same
 * order, calls the implementation and writes the result into the reply, which the Proxy then
 * reads. Each Proxy shares one static fallback, sDefaultImpl, which gets a call whenever transact
 * returns false. Default gives a do-nothing implementation that can serve as that fallback.
 */
package welvavex.tmm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Only four methods declare RemoteException. The others are called without a checked exception,
 * but their Proxy versions can still raise binder failures unchecked.
 */
public interface ITMMService extends IInterface
{
    void closeGeoidFile(int p0) ;
    boolean downloadLicense(String p0, String p1) ;
    String getCorrectionSettings(String p0, String p1) ;
    String getDeviceIdentifier() ;
    String getEncryptedLicense(String p0, String p1) ;
    /**
     * Because this declares RemoteException, the Proxy version has no catch-and-rethrow wrapper,
     * and binder failures reach the caller as the checked exception.
     */
    byte[] getGeoidFileChecksum(int p0) throws RemoteException ;
    /**
     * The Proxy sends the two ints first and then the long, and the Stub reads them in that order,
     * so the order of these parameters is part of the wire format.
     */
    byte[] getGeoidFileData(int p0, int p1, long p2) ;
    long getGeoidFileSize(int p0) throws RemoteException ;
    String getLastModified(String p0, String p1) ;
    LicenseFeatureInfoParcelable getLicenseFeature(String p0, String p1, String p2, String p3) ;
    LicenseGroupParcelable getLicenseGroup(String p0, String p1) throws RemoteException ;
    String getUserName(String p0, String p1) ;
    boolean isAppKnown(String p0, String p1, String p2, String p3) ;
    /**
     * The returned int is what closeGeoidFile, getGeoidFileSize, getGeoidFileChecksum and
     * getGeoidFileData take as their first argument. This interface does not give that int any
     * further meaning.
     */
    int openGeoidFile(String p0, String p1, String p2) throws RemoteException ;
    void ping() ;
    /**
     * A service subclasses Stub and implements the fifteen abstract methods; Binder then routes
     * incoming transactions to onTransact, which turns them into plain method calls.
     */
    public abstract static class Stub extends Binder implements ITMMService
    {
        /**
         * Transaction codes run from 1 to 15 with no duplicates. Stub's switch and Proxy's
         * transact calls both use these constants, so a process on the other side of the call must
         * use the same numbering or calls reach the wrong method.
         */
        static final int TRANSACTION_closeGeoidFile = 12;
        static final int TRANSACTION_downloadLicense = 7;
        static final int TRANSACTION_getCorrectionSettings = 9;
        static final int TRANSACTION_getDeviceIdentifier = 1;
        static final int TRANSACTION_getEncryptedLicense = 3;
        static final int TRANSACTION_getGeoidFileChecksum = 14;
        static final int TRANSACTION_getGeoidFileData = 11;
        static final int TRANSACTION_getGeoidFileSize = 13;
        static final int TRANSACTION_getLastModified = 4;
        static final int TRANSACTION_getLicenseFeature = 5;
        static final int TRANSACTION_getLicenseGroup = 2;
        static final int TRANSACTION_getUserName = 6;
        static final int TRANSACTION_isAppKnown = 8;
        static final int TRANSACTION_openGeoidFile = 10;
        static final int TRANSACTION_ping = 15;
        /**
         * The same text is written as a literal in every token write and check below, and all of
         * them must stay identical for enforceInterface to accept a call.
         */
        private static final String DESCRIPTOR = "welvavex.tmm.ITMMService";

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface on it return
            // the object itself. asInterface relies on that to skip parceling inside one process.
            this.attachInterface(this, "welvavex.tmm.ITMMService");
        }

        /**
         * Returns null for a null binder. If the binder is local it returns that object, and
         * otherwise it returns a new Proxy, so callers get the same interface either way.
         */
        public static ITMMService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("welvavex.tmm.ITMMService");
            // Checking instanceof guards against a local interface registered under this
            // descriptor that does not actually implement ITMMService. Such a binder falls through
            // to a Proxy.
            if (queryLocalInterface != null && queryLocalInterface instanceof ITMMService) {
                return (ITMMService)queryLocalInterface;
            }
            // A new Proxy is made on each call, and every one of them shares the static
            // sDefaultImpl.
            return new Proxy(binder);
        }

        public static ITMMService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Sets the fallback only once. The first non-null argument is stored and returns true, and
         * after that every call returns false, as does any call with null. For example,
         * setDefaultImpl(new Default()) returns true once and false on the second try.
         */
        public static boolean setDefaultImpl(final ITMMService sDefaultImpl) {
            if (Proxy.sDefaultImpl == null && sDefaultImpl != null) {
                Proxy.sDefaultImpl = sDefaultImpl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            // For this one code the method answers with the descriptor string and returns true,
            // without calling any interface method.
            if (n != 1598968902) {
                switch (n) {
                    default: {
                        // Codes outside 1 to 15 go to Binder's own handling, and its return value
                        // decides whether the transaction counts as handled.
                        return super.onTransact(n, parcel, parcel2, n2);
                    }
                    case TRANSACTION_ping: {
                        // enforceInterface reads the token that Proxy wrote with
                        // writeInterfaceToken and throws if it is not this descriptor, which stops
                        // a parcel meant for another interface from being read as this one.
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        this.ping();
                        parcel2.writeNoException();
                        break;
                    }
                    case TRANSACTION_getGeoidFileChecksum: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        // The argument is the int handle from openGeoidFile. The checksum is
                        // written with writeByteArray, which the Proxy reads back with
                        // createByteArray, and a null array survives the round trip.
                        final byte[] geoidFileChecksum = this.getGeoidFileChecksum(parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeByteArray(geoidFileChecksum);
                        break;
                    }
                    case TRANSACTION_getGeoidFileSize: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final long geoidFileSize = this.getGeoidFileSize(parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeLong(geoidFileSize);
                        break;
                    }
                    case TRANSACTION_closeGeoidFile: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        this.closeGeoidFile(parcel.readInt());
                        parcel2.writeNoException();
                        break;
                    }
                    case TRANSACTION_getGeoidFileData: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        // Java evaluates arguments left to right, so the two readInt calls and
                        // then readLong fill p0, p1 and p2 in the same order the Proxy wrote them.
                        final byte[] geoidFileData = this.getGeoidFileData(parcel.readInt(), parcel.readInt(), parcel.readLong());
                        parcel2.writeNoException();
                        parcel2.writeByteArray(geoidFileData);
                        break;
                    }
                    case TRANSACTION_openGeoidFile: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        // The three strings are read in order, and the int result goes back with
                        // writeInt for the Proxy's readInt.
                        final int openGeoidFile = this.openGeoidFile(parcel.readString(), parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeInt(openGeoidFile);
                        break;
                    }
                    case TRANSACTION_getCorrectionSettings: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final String correctionSettings = this.getCorrectionSettings(parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(correctionSettings);
                        break;
                    }
                    case TRANSACTION_isAppKnown: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final boolean appKnown = this.isAppKnown(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        // Booleans travel as an int, 1 for true and 0 for false. The Proxy treats
                        // any non-zero value as true.
                        parcel2.writeInt(appKnown ? 1 : 0);
                        break;
                    }
                    case TRANSACTION_downloadLicense: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final boolean downloadLicense = this.downloadLicense(parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeInt(downloadLicense ? 1 : 0);
                        break;
                    }
                    case TRANSACTION_getUserName: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final String userName = this.getUserName(parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(userName);
                        break;
                    }
                    case TRANSACTION_getLicenseFeature: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final LicenseFeatureInfoParcelable licenseFeature = this.getLicenseFeature(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        // Parcelable results are sent with a presence flag: 1 followed by the
                        // object's own fields, or just 0 for null. The Proxy reads the flag before
                        // deciding whether to call CREATOR.
                        if (licenseFeature != null) {
                            parcel2.writeInt(1);
                            // The flag argument 1 is passed on to the parcelable's writeToParcel,
                            // which decides what to do with it.
                            licenseFeature.writeToParcel(parcel2, 1);
                            break;
                        }
                        parcel2.writeInt(0);
                        break;
                    }
                    case TRANSACTION_getLastModified: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final String lastModified = this.getLastModified(parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(lastModified);
                        break;
                    }
                    case TRANSACTION_getEncryptedLicense: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final String encryptedLicense = this.getEncryptedLicense(parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(encryptedLicense);
                        break;
                    }
                    case TRANSACTION_getLicenseGroup: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        final LicenseGroupParcelable licenseGroup = this.getLicenseGroup(parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        if (licenseGroup != null) {
                            parcel2.writeInt(1);
                            // Same flag-then-body layout as getLicenseFeature, read back by the
                            // Proxy's getLicenseGroup.
                            licenseGroup.writeToParcel(parcel2, 1);
                            break;
                        }
                        parcel2.writeInt(0);
                        break;
                    }
                    case TRANSACTION_getDeviceIdentifier: {
                        parcel.enforceInterface("welvavex.tmm.ITMMService");
                        // This is the only call besides ping that takes no arguments, so only the
                        // token is read before the call.
                        final String deviceIdentifier = this.getDeviceIdentifier();
                        parcel2.writeNoException();
                        parcel2.writeString(deviceIdentifier);
                        break;
                    }
                }
                // Reaching this line means one of the fifteen known codes was handled, so the
                // transaction is reported as consumed.
                return true;
            }
            parcel2.writeString("welvavex.tmm.ITMMService");
            return true;
        }

        /**
         * Implements every interface method by marshalling it into one synchronous transact on
         * mRemote. A Proxy is only built by asInterface for a binder that is not local.
         */
        public static class Proxy implements ITMMService
        {
            /**
             * Static, so one fallback is shared by every Proxy in the process. Stub.setDefaultImpl
             * only fills it while it is null, but the field is public and can also be assigned
             * directly.
             */
            public static ITMMService sDefaultImpl;
            /**
             * The remote binder that every call goes through; asBinder hands it back so the proxy
             * can be passed on or compared.
             */
            private IBinder mRemote;

            public Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void closeGeoidFile(final int n) {
                try {
                    // Parcels come from a shared pool; the finally block gives both back even when
                    // transact or readException throws.
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeInt(n);
                        // Flag 0 makes the call synchronous, so transact returns only after the
                        // remote onTransact has filled obtain2.
                        if (!this.mRemote.transact(Stub.TRANSACTION_closeGeoidFile, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                defaultImpl.closeGeoidFile(n);
                                return;
                            }
                        }
                        // Reads the header that onTransact wrote with writeNoException. If the
                        // remote side recorded an exception instead, readException rethrows it
                        // here.
                        obtain2.readException();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    // Any Throwable, including RemoteException from transact, is rethrown
                    // unchanged, so callers see the original exception type even though this
                    // method declares none.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean downloadLicense(final String s, final String s2) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    // Starts at true and becomes false only when the reply int is 0, so the result
                    // follows the non-zero-is-true encoding.
                    boolean b = true;
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        if (this.mRemote.transact(Stub.TRANSACTION_downloadLicense, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                            obtain2.readException();
                            if (obtain2.readInt() == 0) {
                                b = false;
                            }
                            return b;
                        }
                        // getDefaultImpl is read a second time here. The field can only change
                        // from null to non-null through setDefaultImpl, so the value already seen
                        // as non-null is still there.
                        return Stub.getDefaultImpl().downloadLicense(s, s2);
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public String getCorrectionSettings(final String s, final String s2) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        if (!this.mRemote.transact(Stub.TRANSACTION_getCorrectionSettings, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getCorrectionSettings(s, s2);
                            }
                        }
                        obtain2.readException();
                        // The return value is read before the finally block recycles obtain2, so
                        // the String is already built when the parcel goes back to the pool.
                        return obtain2.readString();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public String getDeviceIdentifier() {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        if (!this.mRemote.transact(Stub.TRANSACTION_getDeviceIdentifier, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getDeviceIdentifier();
                            }
                        }
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public String getEncryptedLicense(final String s, final String s2) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        if (!this.mRemote.transact(Stub.TRANSACTION_getEncryptedLicense, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getEncryptedLicense(s, s2);
                            }
                        }
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] getGeoidFileChecksum(final int n) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                    obtain.writeInt(n);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getGeoidFileChecksum, obtain, obtain2, 0)) {
                        final ITMMService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.getGeoidFileChecksum(n);
                        }
                    }
                    obtain2.readException();
                    // createByteArray gives a new array, or null if the service sent null, so the
                    // result stays valid after obtain2 is recycled.
                    return obtain2.createByteArray();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public byte[] getGeoidFileData(final int n, final int n2, final long n3) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        // The write order (int, int, long) must match Stub's reads for
                        // TRANSACTION_getGeoidFileData. Swapping two writes would hand the service
                        // the wrong values without any error.
                        obtain.writeInt(n);
                        obtain.writeInt(n2);
                        obtain.writeLong(n3);
                        if (!this.mRemote.transact(Stub.TRANSACTION_getGeoidFileData, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getGeoidFileData(n, n2, n3);
                            }
                        }
                        obtain2.readException();
                        return obtain2.createByteArray();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public long getGeoidFileSize(final int n) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                    obtain.writeInt(n);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getGeoidFileSize, obtain, obtain2, 0)) {
                        final ITMMService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.getGeoidFileSize(n);
                        }
                    }
                    obtain2.readException();
                    // A long from the service arrives whole here. The Default fallback returns 0
                    // for this call.
                    return obtain2.readLong();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Not part of ITMMService. It returns the same descriptor text the proxy writes as its
             * token.
             */
            public String getInterfaceDescriptor() {
                return "welvavex.tmm.ITMMService";
            }

            @Override
            public String getLastModified(final String s, final String s2) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        if (!this.mRemote.transact(Stub.TRANSACTION_getLastModified, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getLastModified(s, s2);
                            }
                        }
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public LicenseFeatureInfoParcelable getLicenseFeature(final String s, final String s2, final String s3, final String s4) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        obtain.writeString(s3);
                        obtain.writeString(s4);
                        if (!this.mRemote.transact(Stub.TRANSACTION_getLicenseFeature, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getLicenseFeature(s, s2, s3, s4);
                            }
                        }
                        obtain2.readException();
                        // A 0 flag means the service returned null, and nothing more is read. A
                        // non-zero flag means the object's fields follow and CREATOR rebuilds a
                        // new instance from them.
                        if (obtain2.readInt() != 0) {
                            return LicenseFeatureInfoParcelable.CREATOR.createFromParcel(obtain2);
                        }
                        return null;
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public LicenseGroupParcelable getLicenseGroup(final String s, final String s2) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                    obtain.writeString(s);
                    obtain.writeString(s2);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getLicenseGroup, obtain, obtain2, 0)) {
                        final ITMMService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.getLicenseGroup(s, s2);
                        }
                    }
                    obtain2.readException();
                    // Same presence-flag check as getLicenseFeature. The rebuilt
                    // LicenseGroupParcelable comes from CREATOR, not the object the service held.
                    if (obtain2.readInt() != 0) {
                        return LicenseGroupParcelable.CREATOR.createFromParcel(obtain2);
                    }
                    return null;
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getUserName(final String s, final String s2) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        if (!this.mRemote.transact(Stub.TRANSACTION_getUserName, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                return defaultImpl.getUserName(s, s2);
                            }
                        }
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean isAppKnown(final String s, final String s2, final String s3, final String s4) {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    boolean b = true;
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        obtain.writeString(s);
                        obtain.writeString(s2);
                        obtain.writeString(s3);
                        obtain.writeString(s4);
                        // With four string arguments written in order, the reply is a single int
                        // read as a boolean. The default answers only when transact returned false
                        // and a default is set.
                        if (this.mRemote.transact(Stub.TRANSACTION_isAppKnown, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                            obtain2.readException();
                            if (obtain2.readInt() == 0) {
                                b = false;
                            }
                            return b;
                        }
                        return Stub.getDefaultImpl().isAppKnown(s, s2, s3, s4);
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int openGeoidFile(final String s, final String s2, final String s3) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                    obtain.writeString(s);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    if (!this.mRemote.transact(Stub.TRANSACTION_openGeoidFile, obtain, obtain2, 0)) {
                        final ITMMService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.openGeoidFile(s, s2, s3);
                        }
                    }
                    obtain2.readException();
                    // Returns the handle that the geoid calls taking an int use. With a Default
                    // fallback this would be 0.
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void ping() {
                try {
                    final Parcel obtain = Parcel.obtain();
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("welvavex.tmm.ITMMService");
                        if (!this.mRemote.transact(Stub.TRANSACTION_ping, obtain, obtain2, 0)) {
                            final ITMMService defaultImpl = Stub.getDefaultImpl();
                            if (defaultImpl != null) {
                                defaultImpl.ping();
                                return;
                            }
                        }
                        obtain2.readException();
                    }
                    finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions (e.g. RemoteException) that the interface methods do not declare.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so this throws the original object
                // unchanged. The RuntimeException return type lets callers write throw
                // sneakyThrow(...), which makes every code path end in a throw for the compiler.
                throw (T) thrown;
            }
        }
    }

    /**
     * A stand-alone implementation whose methods do nothing or return null, false or 0. It never
     * talks to another process and can be given to Stub.setDefaultImpl.
     */
    class Default implements ITMMService
    {
        @Override
        public IBinder asBinder() {
            // Returns null rather than a binder, so a Default cannot be sent through a Parcel as a
            // live interface.
            return null;
        }

        @Override
        public void closeGeoidFile(final int n) {
        }

        @Override
        public boolean downloadLicense(final String s, final String s2) {
            // Both boolean methods give false here, the same value a reply int of 0 would produce
            // through the Proxy.
            return false;
        }

        @Override
        public String getCorrectionSettings(final String s, final String s2) {
            return null;
        }

        @Override
        public String getDeviceIdentifier() {
            return null;
        }

        @Override
        public String getEncryptedLicense(final String s, final String s2) {
            return null;
        }

        @Override
        public byte[] getGeoidFileChecksum(final int n) {
            return null;
        }

        @Override
        public byte[] getGeoidFileData(final int n, final int n2, final long n3) {
            return null;
        }

        @Override
        public long getGeoidFileSize(final int n) {
            // 0 is the value a caller gets for the size when this class answers.
            return 0L;
        }

        @Override
        public String getLastModified(final String s, final String s2) {
            return null;
        }

        @Override
        public LicenseFeatureInfoParcelable getLicenseFeature(final String s, final String s2, final String s3, final String s4) {
            return null;
        }

        @Override
        public LicenseGroupParcelable getLicenseGroup(final String s, final String s2) {
            return null;
        }

        @Override
        public String getUserName(final String s, final String s2) {
            return null;
        }

        @Override
        public boolean isAppKnown(final String s, final String s2, final String s3, final String s4) {
            return false;
        }

        @Override
        public int openGeoidFile(final String s, final String s2, final String s3) {
            // Returns 0 as the handle, which a caller would then pass to the other geoid calls
            // that take an int handle.
            return 0;
        }

        @Override
        public void ping() {
        }
    }
}
