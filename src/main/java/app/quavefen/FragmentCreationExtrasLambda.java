package app.quavefen;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras, to pair with the activity-scoped store.
 */
public final class FragmentCreationExtrasLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentCreationExtrasLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
