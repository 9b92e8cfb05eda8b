package app.map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports on demand whether the user allows syncing over cellular data.
 */
public final class BooleanStateProvider extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public BooleanStateProvider(MapViewModel mapViewModel) {
        super(0);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.viewModel.userSettings().syncOnCellularState.getValue();
    }
}
