package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import be.Function0;
import ce.Lambda;

public final class FragmentViewModelGetter extends Lambda implements Function0 {

    public final androidx.fragment.app.p_2 fragment;

    public FragmentViewModelGetter(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The lookup runs only when invoked, so the fragment must be attached by then.
        return this.fragment.a0().g();
    }
}
