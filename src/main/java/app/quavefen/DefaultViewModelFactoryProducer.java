/*
 * When invoked, supplies the default ViewModelProvider factory of the host activity of the
 * fragment it was built with. The fragment must be attached at that moment, or requireActivity
 * throws.
 */
package app.quavefen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;



public final class DefaultViewModelFactoryProducer extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public DefaultViewModelFactoryProducer(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
