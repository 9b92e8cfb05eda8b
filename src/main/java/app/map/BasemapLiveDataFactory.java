/*
 * Builds a LiveData of basemaps on demand: invoke creates an empty MutableLiveData, passes it to
 * LifecycleWaiter.observeInScope along with the view model's coroutine scope and a new
 * BasemapUpdater, then returns it.
 */
package app.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.LifecycleWaiter;

import com.esri.arcgisruntime.mapping.Basemap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasemapLiveDataFactory extends Lambda<LiveData<Basemap>> implements Function0<LiveData<Basemap>> {
    public final MapViewModel viewModel;

    public BasemapLiveDataFactory(MapViewModel mapViewModel) {
        super(0);
        viewModel = mapViewModel;
    }

    @Override
    public final LiveData<Basemap> invoke() {
        MutableLiveData<Basemap> basemapMutableLiveData = new MutableLiveData<>();
        MapViewModel viewModel = this.viewModel;
        LifecycleWaiter.observeInScope(basemapMutableLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new BasemapUpdater(viewModel, null));
        return basemapMutableLiveData;
    }

}
