package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

/**
 * Reads the fragment on every invoke() call rather than caching the result.
 */
public final class GroupFragmentDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public GroupFragmentDataProvider(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
