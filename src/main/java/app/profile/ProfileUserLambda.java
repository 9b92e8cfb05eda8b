/*
 * Applies a choice from the directions-provider dialog. On ChoiceMade it takes the option at the
 * chosen index and stores it in the signed-in user's settings; with no user, nothing is stored. In
 * both cases it then publishes the current user's directions-provider option into the profile view
 * model's LiveData, or null when no user is signed in. Other DialogChoice values are ignored.
 */
package app.profile;

import app.account.UserService;
import app.picker.DialogChoice;
import app.settings3.DirectionProviderOption;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.fieldmaps.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ProfileUserLambda extends Lambda implements Function1 {
    /**
     * Indexed by the dialog's chosen position, so its order must match the listed choices; an
     * out-of-range index makes get throw.
     */
    public final List<DirectionProviderOption> options;
    public final ProfileFragment fragment;

    public ProfileUserLambda(ArrayList options, ProfileFragment fragment) {
        super(1);
        this.options = options;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogChoice type = (DialogChoice) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof DialogChoice.ChoiceMade) {
            UserService userService = UserService.INSTANCE;
            User currentUser = UserService.getCurrentUser();
            SettingsRepository userSettings;
            // Without a current user there are no settings to write, so the chosen option is
            // dropped.
            if (currentUser != null) {
                userSettings = currentUser.getUserSettings();
            } else {
                userSettings = null;
            }
            if (userSettings != null) {
                DirectionProviderOption option = this.options.get(((DialogChoice.ChoiceMade) type).which);
                Intrinsics.checkNotNullParameter(option, "<set-?>");
                KProperty<Object> property = SettingsRepository.PROPERTIES[5];
                userSettings.directionsProviderOption.setValue(userSettings, property, option);
            }
            int requestCode = ProfileFragment.REQUEST_CODE;
            androidx.lifecycle.MutableLiveData<DirectionProviderOption> liveOption = this.fragment.getViewModel().getMutableProviderTitle();
            // The user is fetched again and the stored setting is read back, rather than
            // publishing the chosen option directly; with no user the LiveData gets null.
            User updatedUser = UserService.getCurrentUser();
            liveOption.setValue(updatedUser != null ? updatedUser.getUserSettings().getDirectionsProviderOption2() : null);
        }
        return Unit.INSTANCE;
    }
}
