package app.browse;

import androidx.fragment.app.Fragment;

/**
 * Reads the fragment only when r() is called; the label names the expected activity-level factory.
 */
public final class ActivityViewModelFactoryProvider extends ce.Lambda implements be.Function0 {
    public final Fragment fragment;

    @Override
    public final Object r() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityViewModelFactoryProvider(final BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
