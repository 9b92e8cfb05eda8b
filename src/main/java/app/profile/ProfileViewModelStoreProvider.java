package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store for ProfileFragment, so it shares activity-scoped view
 * models.
 */
public final class ProfileViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public ProfileViewModelStoreProvider(ProfileFragment profileFragment) {
        super(0);
        this.$this_activityViewModels = profileFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
