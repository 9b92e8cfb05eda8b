/*
 * Handles the result of an offset-provider picker dialog. When a choice is made, it stores the
 * provider at the chosen index in the signed-in user's settings, then publishes the stored value
 * to the fragment's view model. Any other dialog result does nothing, and both paths return Unit.
 */
package app.profile;

import app.account.UserService;
import app.picker.DialogChoice;
import app.settings3.OffsetProvider;
import app.settings3.SettingsRepository;
import com.esri.account.User;
import com.esri.fieldmaps.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

public final class ProfileSwitchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final List<OffsetProvider> profiles;
	public final ProfileFragment profileFragment;

	public ProfileSwitchHandler(final ArrayList profiles, final ProfileFragment profileFragment) {
		super(1);
		this.profiles = profiles;
		this.profileFragment = profileFragment;
	}

	@Override
	public final Object invoke(final Object o1) {
		final DialogChoice dialogType = (DialogChoice) o1;
		if (dialogType instanceof DialogChoice.ChoiceMade) {
			final UserService userService = UserService.INSTANCE;
			final User currentUser = UserService.getCurrentUser();
			SettingsRepository settingsRepository = null;
			if (currentUser != null) {
				settingsRepository = currentUser.getUserSettings();
			}

			if (settingsRepository != null) {
				final DialogChoice.ChoiceMade choiceMade;
				// The dialog's index must lie within profiles; an index out of range throws from
				// List.get.
				final OffsetProvider provider = this.profiles.get((choiceMade = (DialogChoice.ChoiceMade)dialogType).which);
				// The setting is written through a Kotlin property delegate, which takes the
				// owning repository and the matching property descriptor from PROPERTIES.
				final kotlin.reflect.KProperty<Object> property = SettingsRepository.PROPERTIES[6];
				settingsRepository.offsetProviderOption.setValue(settingsRepository, property, provider);
			}

			final int companionId = ProfileFragment.companionId;
			// The value is read back from the settings rather than taken from the choice, so the
			// view model shows what was actually stored. With no signed-in user nothing is written
			// and null is published.
			final androidx.lifecycle.MutableLiveData<OffsetProvider> offsetProviderData = this.profileFragment.getViewModel().getMutableOffsetTitle();
			final User currentUser2 = UserService.getCurrentUser();
			OffsetProvider offsetProviderOption;
			if (currentUser2 != null) {
				offsetProviderOption = currentUser2.getUserSettings().getOffsetProviderOption2();
			}
			else {
				offsetProviderOption = null;
			}

			offsetProviderData.setValue(offsetProviderOption);
		}

		return kotlin.Unit.INSTANCE;
	}
}
