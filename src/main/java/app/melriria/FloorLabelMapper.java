package app.melriria;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import androidx.arch.core.util.Function;

/** Maps the current floor to whether it is the floor of the given view model. */
public final class FloorLabelMapper<I, O> implements Function {
    public final FloorLevelViewModel viewModel;

    public FloorLabelMapper(FloorLevelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o1) {
        // A null current floor gives false unless this row's floor is also null.
        return Intrinsics.areEqual((FloorLevel) o1, viewModel.floor);
    }
}
