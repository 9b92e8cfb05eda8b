/*
 * Picks the title for a load error. Cancelled gets the expired title and UnknownError the
 * unsupported-Alvevex title. Every other error, null included, gets the generic load-error title,
 * so the result is never null.
 */
package app.map;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.R;

public final class LoadErrorTitleMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorTitleMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        MapLoadError mapLoadError = (MapLoadError) obj;
        return mapLoadError instanceof MapLoadError.Cancelled ? this.viewModel.getAppContext().getString(R.string.load_map_expired_error_title) : mapLoadError instanceof MapLoadError.UnknownError ? this.viewModel.getAppContext().getString(R.string.unsupported_alvevex_title) : this.viewModel.getAppContext().getString(R.string.load_map_error_title);
    }
}
