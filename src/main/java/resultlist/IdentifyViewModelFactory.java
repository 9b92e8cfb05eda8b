/*
 * Creates either an IdentifyViewModel or a LayersViewModel, depending on which constructor was
 * used. Each constructor stores a different kind of selection holder and a mode. create ignores
 * the requested class and builds the view model from the holder's current values. It then clears
 * the holder, so the hand-off is consumed by one creation.
 */
package resultlist;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.layers.LayerFilterState;
import app.layers.LayersViewModel;

import com.esri.fieldmaps.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectionHolder;

public final class IdentifyViewModelFactory implements ViewModelProvider.Factory {
    public final int mode;
    public final Application application;
    public final SelectionHolder segue;

    public IdentifyViewModelFactory(Application application, IdentifySegue identifySegue) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(identifySegue, "segue");
        this.application = application;
        this.segue = identifySegue;
    }

    public IdentifyViewModelFactory(LayerFilterState layerFilterState, Application application) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(layerFilterState, "segue");
        this.segue = layerFilterState;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        SelectionHolder segue = this.segue;
        switch (this.mode) {
            case 0: {
                IdentifySegue identifySegue = (IdentifySegue) segue;
                IdentifyViewModel identifyViewModel = new IdentifyViewModel(this.application, identifySegue.location, identifySegue.pending, identifySegue.results, (MainViewModel) identifySegue.getSelected());
                // Clearing after construction ensures the view model already holds the location
                // and main view model before they are reset.
                identifySegue.clearSelected();
                return identifyViewModel;
            }
            default: {
                LayerFilterState layerFilterState = (LayerFilterState) segue;
                // The last flag is the negation of expanded, so an expanded filter state yields
                // false.
                LayersViewModel layersViewModel = new LayersViewModel(layerFilterState.getSelected(), layerFilterState.visibleLayers, layerFilterState.pendingLayers, layerFilterState.selectableLayers, layerFilterState.isLoading, !layerFilterState.expanded, this.application);
                layerFilterState.clearSelected();
                return layersViewModel;
            }
        }
    }
}
