/*
 * Holds the fragment and, on each invoke, asks requireActivity for the activity's creation extras.
 * Calling it before the fragment is attached therefore throws IllegalStateException.
 */
package app.quavefen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

/**
 * Returns the default creation extras of the fragment's activity.
 */
public final class SharedViewModelGetter extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public SharedViewModelGetter(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
