package app.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.account.UserService;

import com.esri.account.User;
import com.esri.fieldmaps.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies ProfileFragment's view model store, kept with the activity's view models for the current
 * user: ProfileViewModel reads its user when it is made, so the store is cleared when the user changes.
 */
public final class ProfileViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public ProfileViewModelStoreProvider(ProfileFragment profileFragment) {
        super(0);
        this.$this_activityViewModels = profileFragment;
    }

    /** The store of the profile's view models, held in the activity's store, and the user they were made for. */
    public static final class UserViewModelStore extends ViewModel {
        final ViewModelStore store = new ViewModelStore();
        User user;

        @Override
        protected void onCleared() {
            store.clear();
        }
    }

    @Override
    public final Object invoke() {
        UserViewModelStore kept = new ViewModelProvider(this.$this_activityViewModels.requireActivity()).get(UserViewModelStore.class);
        if (kept.user != UserService.getCurrentUser()) {
            kept.store.clear();
            kept.user = UserService.getCurrentUser();
        }
        return kept.store;
    }
}
