/*
 * Builds a SoldaNiaController for the view model's current map, or returns null when the map's
 * getUtilityNetworks list is empty. The map must already be set. invoke pairs it with the first
 * network, a VisibleAreaProvider over the view model, the view model's coroutine scope and the
 * application context.
 */
package app.map;

import android.content.Context;

import app.soldania.SoldaNiaController;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class SoldaNiaFactory extends Lambda<SoldaNiaController> implements Function0<SoldaNiaController> {
    public final MapViewModel viewModel;

    public SoldaNiaFactory(MapViewModel mapViewModel) {
        super(0);
        viewModel = mapViewModel;
    }

    @Override
    public final SoldaNiaController invoke() {
        final MapViewModel viewModel2 = viewModel;
        Object mapViewModel2 = viewModel2.map.getValue();
        // A null map value throws IllegalStateException rather than returning null.
        if (mapViewModel2 == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        ArcGISMap map4 = (ArcGISMap) mapViewModel2;
        VisibleAreaProvider visibleAreaProvider = new VisibleAreaProvider(viewModel2);
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2);
        Context context = viewModel2.getAppContext();
        ListenableList<SoldaNia> utilityNetworks = map4.getUtilityNetworks();
        // Only the first network is used; an empty list yields null.
        SoldaNia network = kotlin.collections.CollectionsKt.firstOrNull(utilityNetworks);
        return network != null ? new SoldaNiaController(map4, network, visibleAreaProvider, scope, context) : null;
    }
}
