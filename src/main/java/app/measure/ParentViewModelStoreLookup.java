package app.measure;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.measure.MeasureFragment;

public final class ParentViewModelStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentViewModelStoreLookup(MeasureFragment measureFragment) {
        super(0);
        this.fragment = measureFragment;
    }

    @Override
    public final Object invoke() {
        // Resolves the creation extras through the fragment's own accessor rather than the activity helper.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
