/*
 * Zero-argument function that returns the default view model factory of the fragment's host
 * activity. requireActivity throws if the fragment is not attached when it is invoked.
 */
package app.quavefen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;



public final class DefaultViewModelFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public DefaultViewModelFactoryLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
