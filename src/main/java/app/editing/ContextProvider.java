package app.editing;

import functions.Function0;
import jvminternal.Lambda;
import com.esri.fieldmaps.editing.EditFeatureFragment;

/**
 * Lazily resolves a value from the fragment each time it is called, rather than capturing it at
 * construction.
 */
public final class ContextProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.p_2 fragment;

    public ContextProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.fragment.a0().g();
    }
}
