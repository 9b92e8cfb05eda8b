/*
 * Presents a MarkupLayer as a LayerInfo entry. The entry is reported as always loaded, with no
 * error and no Loadable; it cannot be filtered and can always change visibility. Visibility reads
 * the markup layer's flag and writes both that flag and its graphics overlay. The extent comes
 * from the overlay captured at construction.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MutableLiveData;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.layers.LayerInfo;
import app.markup2.MarkupLayer;
import com.esri.arcgisruntime.ArcGISRuntimeException;

public final class MarkupLayerItem extends LayerInfo {
    public final MarkupLayer markupLayer;
    public final GraphicsOverlay graphicsOverlay;
    public final String title;
    public final MutableLiveData<LoadStatus> loadStatus;
    public final MutableLiveData<ArcGISRuntimeException> loadError;
    public final String subtitle2;

    public MarkupLayerItem(MarkupLayer markupLayer) {
        super(0, null);
        Intrinsics.checkNotNullParameter(markupLayer, "markupLayer");

        String title1 = markupLayer.title;
        GraphicsOverlay graphicsOverlay1 = markupLayer.graphicsOverlay;
        // A layer without a graphics overlay fails construction here.
        Intrinsics.checkNotNullParameter(graphicsOverlay1, "graphicsOverlay");

        // A null title shows as an empty display name.
        this.title = title1 != null ? title1 : "";
        this.graphicsOverlay = graphicsOverlay1;
        // Fixed at LOADED because updateLoadState does nothing, so observers never see another
        // status.
        this.loadStatus = new MutableLiveData<>(LoadStatus.LOADED);
        this.loadError = new MutableLiveData<>(null);
        this.subtitle2 = "";
        this.markupLayer = markupLayer;
    }

    @Override
    public boolean canChangeVisibility() {
        return true;
    }

    @Override
    public MutableLiveData<LoadStatus> getLoadStatusLiveData() {
        return loadStatus;
    }

    @Override
    public MutableLiveData<ArcGISRuntimeException> getLoadErrorLiveData() {
        return loadError;
    }

    @Override
    public void updateLoadState() {
    }

    @Override
    public String getDisplayName() {
        return title;
    }

    @Override
    public String getUri() {
        // The URI is always the empty string.
        return subtitle2;
    }

    @Override
    public Loadable getLoadable() {
        return null;
    }

    @Override
    public boolean canFilter() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return markupLayer.visible;
    }

    @Override
    public void setVisible(boolean isVisible) {
        markupLayer.visible = isVisible;
        // Sets the overlay as well as the flag so the drawn graphics match what isVisible reports.
        markupLayer.graphicsOverlay.setVisible(isVisible);
    }

    @Override
    public Object getExtent(Continuation completion) {
        // Returns the extent directly without suspending; completion is not used.
        return graphicsOverlay.getExtent();
    }
}
