/*
 * Supplies, on demand, the default view model creation extras of the picker fragment's activity,
 * matching the activity-scoped store and factory.
 */
package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lazily returns a value obtained from the fragment.
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    
    public FragmentViewModelStoreProvider(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so invoke only
        // while it is attached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
