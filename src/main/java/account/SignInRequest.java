/*
 * Parcelable record of a sign-in request holding a version, an Account, an integer of flags and a
 * GoogleSignInAccount. It is written as a length-prefixed block of tagged fields.
 */
package account;

import android.accounts.Account;
import android.os.Parcel;

import app.util2.ContextUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import safeparcel.ParcelableBase;

/**
 * Data related to a sign-in request
 */
public final class SignInRequest extends ParcelableBase {
    public final int version;

    /**
     * The account used to sign in
     */
    public final Account account;

    public final int flags;

    public final GoogleSignInAccount signInAccount;

    /**
     * Arguments map by position: the first int becomes version and the third parameter, an int,
     * becomes flags.
     */
    public SignInRequest(final int flags, final Account account,
                         final int signInAccount,
                         final GoogleSignInAccount googleSignInAccount) {
        this.version = flags;
        this.account = account;
        this.flags = signInAccount;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public void writeToParcel(final Parcel target, final int code) {
        // Writes a placeholder with the constant 20293 and then tagged fields 1 to 4 in order.
        // finishLengthPrefix then patches the placeholder at the saved position.
        int position = ContextUtils.writeLengthPlaceholder(target, 20293);
        ContextUtils.writeTaggedInt(target, 1, version);
        ContextUtils.writeParcelable(target, 2, account, code);
        ContextUtils.writeTaggedInt(target, 3, flags);
        ContextUtils.writeParcelable(target, 4, signInAccount, code);
        ContextUtils.finishLengthPrefix(target, position);
    }

    public static final android.os.Parcelable.Creator<SignInRequest> CREATOR =
            new EditMultipleViewModel();
}
