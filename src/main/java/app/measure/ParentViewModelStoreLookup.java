package app.measure;

import androidx.fragment.app.p_2;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.measure.MeasureFragment;

public final class ParentViewModelStoreLookup extends k_2 implements a_2 {
    public final p_2 fragment;

    public ParentViewModelStoreLookup(MeasureFragment measureFragment) {
        super(0);
        this.fragment = measureFragment;
    }

    @Override
    public final Object r() {
        // Resolves the store through the fragment's own accessor rather than the activity helper.
        return fragment.a0().g();
    }
}
