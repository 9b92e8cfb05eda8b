/*
 * Binder stub for certificate data that answers transactions by casting itself to CertDataSource.
 * Code 1 replies with the certificate bytes written as a binder interface, and code 2 replies with
 * the integer identifier. Any other code returns false and is left unhandled.
 */
package account;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelHelper;
import services.CertDataSource;
import wrapper.CertBytes;

public abstract class CertDataStub extends BaseStub implements CertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData", 0);
    }

    @Override
    public final boolean dispatchTransaction(final int code,
                                             final Parcel source,
                                             final Parcel target,
                                             final int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            } else {
                // The cast requires every concrete subclass to also be a CertDataSource; otherwise
                // it throws ClassCastException.
                CertDataSource stub = (CertDataSource) this;
                target.writeNoException();
                target.writeInt(stub.identifier);
            }
        } else {
            CertBytes value = ((CertDataSource) this).getCertBytes();
            target.writeNoException();
            ParcelHelper.writeInterface(target, value);
        }
        return true;
    }
}
