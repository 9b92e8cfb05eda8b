/*
 * Returns, on each call, the default view model factory of the activity that hosts the fragment,
 * so view models can be created at activity scope. requireActivity throws if the fragment is
 * detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrowseActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public BrowseActivityFactoryProvider(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
