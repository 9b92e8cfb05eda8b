/*
 * Callback that, when given true, launches a coroutine on the view model's scope to update the
 * vertex with the held location, metadata and attributes; given false, it does nothing.
 */
package app.editing;

import androidx.lifecycle.ViewModelKt;
import app.location2.GnssLocation;
import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VertexSaveAction extends Lambda implements Function1 {
    public final Map<String, Object> attributes;

    public final GnssLocation handler;

    public final GNSSMetadata metadata;

    public final EditFeatureViewModel viewModel;

    public VertexSaveAction(EditFeatureViewModel editFeatureViewModel, GnssLocation gnssLocation, GNSSMetadata gNSSMetadata, Map<String, ? extends Object> map) {
        super(1);
        this.viewModel = editFeatureViewModel;
        this.handler = gnssLocation;
        this.metadata = gNSSMetadata;
        this.attributes = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails the cast.
        if (((Boolean) obj).booleanValue()) {
            // Launched on the view model scope, so the update is cancelled if the view model is
            // cleared before it runs.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new AddOrUpdateVertexContinuation(this.viewModel, this.handler, this.metadata, this.attributes, null), 3);
        }
        return Unit.INSTANCE;
    }
}
