/*
 * Zero-argument function that returns the view model store of the activity hosting the given
 * fragment, so view models obtained through it are scoped to that activity.
 */
package app.quavefen;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

public final class ActivityViewModelStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public ActivityViewModelStoreLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
