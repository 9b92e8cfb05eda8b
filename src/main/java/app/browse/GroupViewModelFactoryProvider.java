package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

/**
 * Reads the group fragment only when r() runs, not at construction; the label names the expected
 * factory.
 */
public final class GroupViewModelFactoryProvider extends ce.Lambda implements be.Function0 {
    public final Fragment fragment;

    @Override
    public final Object r() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public GroupViewModelFactoryProvider(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
