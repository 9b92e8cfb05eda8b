package app.measure;

import androidx.fragment.app.p_2;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.measure.MeasureFragment;

import viewmodelfactory.FragmentViewModelHelper;

public final class DefaultFactoryLookup extends k_2 implements a_2 {
    public final p_2 fragment;

    public DefaultFactoryLookup(MeasureFragment measureFragment) {
        super(0);
        this.fragment = measureFragment;
    }

    @Override
    public final Object r() {
        // Uses the activity's default factory, pairing with the activity-level store.
        return FragmentViewModelHelper.activityFactory(
                fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
