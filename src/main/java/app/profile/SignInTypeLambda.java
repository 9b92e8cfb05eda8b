/*
 * Handles the sign-in type dialog. On ChoiceMade it stores the ordinal of the LoginMode at the
 * chosen index under a preferences key, tells the view model the auth type changed, and hides the
 * view by setting visible to false. Every other DialogChoice calls the view model's onCancel
 * instead.
 */
package app.profile;

import android.content.SharedPreferences;

import app.picker.DialogChoice;
import app.settings3.AppSettings;

import auth.LoginMode;

import com.esri.fieldmaps.profile.SignInSettingsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInTypeLambda extends Lambda implements Function1 {
    public final SignInSettingsFragment fragment;
    /**
     * Must list the modes in the same order as the dialog, since the chosen index is used to look
     * them up here.
     */
    public final List<LoginMode> $authTypes;

    public SignInTypeLambda(SignInSettingsFragment fragment, List<? extends LoginMode> authTypes) {
        super(1);
        this.fragment = fragment;
        this.$authTypes = (List<LoginMode>) authTypes;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogChoice callbackType = (DialogChoice) obj;
        Intrinsics.checkNotNullParameter(callbackType, "callbackType");
        boolean choiceMade = callbackType instanceof DialogChoice.ChoiceMade;
        SignInSettingsFragment signInSettingsFragment = this.fragment;
        if (choiceMade) {
            int requestCode = SignInSettingsFragment.REQUEST_CODE;
            SignInSettingsViewModel viewModel = signInSettingsFragment.getViewModel();
            LoginMode loginMode = this.$authTypes.get(((DialogChoice.ChoiceMade) callbackType).which);
            Intrinsics.checkNotNullParameter(loginMode, "value");
            SharedPreferences preferences = AppSettings.preferences;
            SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Only the ordinal is stored, so reordering the LoginMode constants changes which mode
            // an already-saved value maps to; for example, 1 always means the second constant.
            editor.putInt("setting_forced_auth_flow_key", loginMode.ordinal());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so notifyAuthTypeChanged below can already read the new value.
            editor.apply();
            viewModel.notifyAuthTypeChanged();
            viewModel.visible.setValue(Boolean.FALSE);
        } else {
            int requestCode = SignInSettingsFragment.REQUEST_CODE;
            signInSettingsFragment.getViewModel().onCancel();
        }
        return Unit.INSTANCE;
    }
}
