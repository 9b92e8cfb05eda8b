package app.measure;

import androidx.fragment.app.p_2;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.measure.MeasureFragment;

public final class ViewModelStoreLookup extends k_2 implements a_2 {
    public final p_2 fragment;

    public ViewModelStoreLookup(MeasureFragment measureFragment) {
        super(0);
        this.fragment = measureFragment;
    }

    @Override
    public final Object r() {
        // Supplies the store of the hosting activity, so the view model is shared across fragments
        // of that activity.
        return viewmodelstore.FragmentStoreHelper.activityStore(
                fragment, "requireActivity().viewModelStore");
    }
}
