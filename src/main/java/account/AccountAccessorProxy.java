/*
 * Binder proxy for a remote account accessor: getAccount sends the request built by obtainData
 * with transaction code 2, then reads an Account parcelable from the reply.
 */
package account;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelHelper;

public final class AccountAccessorProxy extends BaseProxy implements BrowseHandler {
    public AccountAccessorProxy(final IBinder target) {
        super(target, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel offline = transact(obtainData(), 2);
        Account account = ParcelHelper.readParcelable(offline, Account.CREATOR);
        // The reply parcel is recycled only after the Account has been read out of it.
        offline.recycle();
        return account;
    }
}
