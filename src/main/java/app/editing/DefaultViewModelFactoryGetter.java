/*
 * Zero-argument function that returns the default ViewModel provider factory of the fragment's
 * host activity when invoked; requireActivity throws if the fragment is not attached to an
 * activity at that moment.
 */
package app.editing;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public DefaultViewModelFactoryGetter(FeatureSheetFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object invoke() {
        String requireActivity = "requireActivity().defaultViewModelProviderFactory";
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
