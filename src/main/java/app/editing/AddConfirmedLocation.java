package app.editing;

import app.location2.GnssLocation;

import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer to the poor location prompt of a vertex that an offset app sent (GnssSampleHandler): when the user
 * goes on, the point is added with its GNSS metadata and the link's attributes (updatePoint's attributes, which
 * leave the GNSS fields to the metadata); otherwise nothing is added.
 */
public final class AddConfirmedLocation extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    public final GnssLocation location;
    public final GNSSMetadata metadata;
    public final Map<String, Object> attributes;

    public AddConfirmedLocation(EditFeatureViewModel viewModel, GnssLocation location, GNSSMetadata metadata, Map<String, Object> attributes) {
        super(1);
        this.viewModel = viewModel;
        this.location = location;
        this.metadata = metadata;
        this.attributes = attributes;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            EditFeatureViewModel.Companion.updatePoint(viewModel, location, metadata, false, attributes, null);
        }
        return Unit.INSTANCE;
    }
}
