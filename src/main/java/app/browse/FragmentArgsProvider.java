/*
 * Supplies the host activity's default CreationExtras to the browse fragment, so a ViewModel
 * created with them belongs to the activity rather than the fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentArgsProvider(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after it is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
