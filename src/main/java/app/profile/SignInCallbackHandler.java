/*
 * Reacts to a sign-in settings dialog button. Ordinal 0 clears the OAuth token interval, sets the
 * view model's forceOauth to false and signs the user out; every other button calls the view
 * model's onCancel. Both paths return Unit.
 */
package app.profile;

import android.content.SharedPreferences;

import app.account.UserService;
import app.picker.DialogButton;
import app.settings3.AppSettings;
import com.esri.fieldmaps.profile.SignInSettingsFragment;

public final class SignInCallbackHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final SignInSettingsFragment fragment;

	public SignInCallbackHandler(final SignInSettingsFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(final Object o1) {
		final DialogButton dialogButton = (DialogButton) o1;
		switch (dialogButton.ordinal()) {
			case 0: {
				final int companionId = SignInSettingsFragment.companionId;
				final SignInSettingsViewModel viewModel = this.fragment.getViewModel();
				final SharedPreferences preferences = AppSettings.preferences;
				// These steps run before signOut, so by the time sign-out starts the stored
				// interval is null and forceOauth is false.
				AppSettings.setOauthTokenInterval(null);
				final androidx.lifecycle.MutableLiveData<Boolean> signInState = viewModel.forceOauth;
				final Boolean value = Boolean.FALSE;
				signInState.setValue(value);
				signInState.setValue(value);
				UserService.INSTANCE.signOut();
				break;
			}
			default: {
				final int companionId = SignInSettingsFragment.companionId;
				this.fragment.getViewModel().onCancel();
				break;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
