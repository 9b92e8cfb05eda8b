/*
 * Handles the text-input result for the OAuth token interval. If the submitted text parses as an
 * int, the interval is saved to AppSettings, the view model's input and loading flags are set
 * false, and the user is signed out, in that order. Unparseable text or a dismissal calls the view
 * model's onCancel. Any other InputResult does nothing.
 */
package app.profile;

import android.content.SharedPreferences;

import app.account.UserService;
import app.picker.InputResult;
import app.settings3.AppSettings;

import com.esri.fieldmaps.profile.SignInSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SignInResultLambda extends Lambda implements Function1 {
    public final SignInSettingsFragment fragment;

    public SignInResultLambda(SignInSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        InputResult callbackType = (InputResult) obj;
        Intrinsics.checkNotNullParameter(callbackType, "callbackType");
        boolean submitted = callbackType instanceof InputResult.Submitted;
        SignInSettingsFragment signInSettingsFragment = this.fragment;
        if (submitted) {
            // toIntOrNull yields null for text such as "", "12.5" or "3000000000", which exceeds
            // the int range, so those inputs go to onCancel.
            Integer interval = StringsKt.toIntOrNull(((InputResult.Submitted) callbackType).value);
            if (interval != null) {
                int requestCode = SignInSettingsFragment.REQUEST_CODE;
                SignInSettingsViewModel viewModel = signInSettingsFragment.getViewModel();
                int intervalValue = interval;
                SharedPreferences preferences = AppSettings.preferences;
                AppSettings.setOauthTokenInterval(intervalValue);
                androidx.lifecycle.MutableLiveData<Boolean> inputVisible = viewModel.inputVisible;
                Boolean no = Boolean.FALSE;
                inputVisible.setValue(no);
                viewModel.loading.setValue(no);
                // Sign-out happens only after the new interval is stored and both flags are
                // cleared.
                UserService.INSTANCE.signOut();
            } else {
                int requestCode = SignInSettingsFragment.REQUEST_CODE;
                signInSettingsFragment.getViewModel().onCancel();
            }
        } else if (callbackType instanceof InputResult.Dismissed) {
            int requestCode = SignInSettingsFragment.REQUEST_CODE;
            signInSettingsFragment.getViewModel().onCancel();
        }
        return Unit.INSTANCE;
    }
}
