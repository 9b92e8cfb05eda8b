/*
 * Maps a tracking-enabled flag to a warning flag that is true only when the user must be tracked
 * yet the flag is false.
 */
package app.quavefen;

import androidx.arch.core.util.Function;

import app.util2.ContextUtils;

public final class TrackingEnabledMapper<I, O> implements Function {
    public final TrackMyLocationViewModel viewModel;

    public TrackingEnabledMapper(TrackMyLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        boolean booleanValue = (Boolean) obj;
        return ContextUtils.isTrackingRequired(this.viewModel.user) && !booleanValue;
    }
}
