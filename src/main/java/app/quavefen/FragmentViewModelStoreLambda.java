/*
 * Zero-argument function that looks up the fragment's host activity on each call and returns that
 * activity's view model store, which gives activity-scoped view model storage.
 */
package app.quavefen;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

public final class FragmentViewModelStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public FragmentViewModelStoreLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
