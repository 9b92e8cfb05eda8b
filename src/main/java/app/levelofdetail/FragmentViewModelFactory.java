/*
 * Supplies, on demand, the default ViewModel factory of the picker fragment's activity, so view
 * models built through it are scoped to that activity.
 */
package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



/**
 * Lazily returns the default view model factory of the fragment's activity.
 */

public final class FragmentViewModelFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    
    public FragmentViewModelFactory(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may be invoked only while it is attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
