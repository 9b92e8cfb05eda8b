package app.browse;

import androidx.fragment.app.Fragment;

/**
 * Reads the fragment only when invoke() is called; the label names the expected activity-level factory.
 */
public final class ActivityViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryProvider(final BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
