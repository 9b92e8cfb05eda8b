/*
 * Supplies the host activity's default view model factory, so view models requested through a
 * ProfileSectionFragment are built the same way the activity builds its own.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public ActivityFactoryProvider(ProfileSectionFragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only run while it is.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
