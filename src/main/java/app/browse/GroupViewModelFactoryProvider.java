package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

/**
 * Reads the group fragment only when invoke() runs, not at construction; the label names the expected
 * factory.
 */
public final class GroupViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public GroupViewModelFactoryProvider(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
