package app.search2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import j2.FragmentViewModelHelper;

public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactorySupplier(PlaceSearchFragment placeSearchFragment) {
        super(0);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelHelper.requireActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
