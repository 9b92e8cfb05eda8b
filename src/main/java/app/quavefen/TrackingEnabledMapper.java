package app.quavefen;

import o.ValueMapper;

import ua.ContextUtils;

/**
 * Maps the tracking-enabled value to whether a warning should show, which happens only when
 * tracking is required and not currently enabled.
 */
public final class TrackingEnabledMapper<I, O> implements ValueMapper {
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
