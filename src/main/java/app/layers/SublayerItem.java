/*
 * Wraps one ArcGIS sublayer as a list entry under a parent layer entry. Visibility, load state and
 * URI are read straight from the sublayer. Load status and load error are copied into LiveData at
 * construction and change only when updateLoadState posts fresh values. The extent comes from the
 * map service sublayer info when it has one, otherwise from the parent entry. Equality and hash
 * depend only on the wrapped sublayer.
 */
package app.layers;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * An item in the list of sublayers
 */
public final class SublayerItem extends LayerInfo {
    /**
     * loadStatus and loadStatusLiveData refer to the same object; the second one is what
     * getLoadStatusLiveData hands out.
     */
    public final MutableLiveData<LoadStatus> loadStatus;
    public final MutableLiveData loadStatusLiveData;
    public final MutableLiveData<ArcGISRuntimeException> loadError;
    public final MutableLiveData loadErrorLiveData;
    public final LayerInfo parent;
    public final ArcGISSublayer sublayer;
    public final boolean visibilityToggleable;
    public final String name;

    /**
     * The name is read once here, so later renames of the sublayer do not show up in getDisplayName.
     */
    public SublayerItem(final int id, final LayerInfo parent, final ArcGISSublayer sublayer, final MutableSharedFlow retriggerFlow,
                        final boolean visibilityToggleable) {
        super(id, retriggerFlow);
        this.parent = parent;
        this.sublayer = sublayer;
        this.visibilityToggleable = visibilityToggleable;
        this.name = sublayer.getName();
        // Seeded with the sublayer's current status and error, so observers get a value before the
        // first updateLoadState.
        loadStatus = new MutableLiveData<>(sublayer.getLoadStatus());
        loadStatusLiveData = loadStatus;
        loadError = new MutableLiveData<>(sublayer.getLoadError());
        loadErrorLiveData = loadError;
    }

    @Override
    public boolean canChangeVisibility() {
        // Both this item's flag and the sublayer must allow the change; when visibilityToggleable
        // is false, the entry stays locked.
        return this.visibilityToggleable && this.sublayer.canChangeVisibility();
    }

    @Override
    public boolean canFilter() {
        return false;
    }

    @Override
    public Object getExtent(final Continuation<? super Envelope> continuation) {
        // When the service info has an extent, it is returned at once without suspending.
        // Otherwise the call goes to the parent's suspending getExtent with the same continuation,
        // whose return may be a value or the coroutine suspension marker.
        com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo mapServiceSublayerInfo =
                this.sublayer.getMapServiceSublayerInfo();
        if (mapServiceSublayerInfo != null) {
            Envelope extent = mapServiceSublayerInfo.getExtent();
            if (extent != null) {
                return extent;
            }
        }
        return this.parent.getExtent(continuation);
    }

    @Override
    public MutableLiveData getLoadErrorLiveData() {
        return loadErrorLiveData;
    }

    @Override
    public MutableLiveData getLoadStatusLiveData() {
        return loadStatusLiveData;
    }

    @Override
    public Loadable getLoadable() {
        return sublayer;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof SublayerItem) {
            com.esri.arcgisruntime.layers.ArcGISSublayer otherSublayer = ((SublayerItem) other).sublayer;
            // Items wrapping the same sublayer are equal whatever their id, parent or name,
            // matching hashCode's use of the sublayer's hash.
            return sublayer.equals(otherSublayer);
        }
        return false;
    }

    /**
     * The URI of the sublayer, or an empty string if it has none
     */
    @Override
    public String getUri() {
        // Only these three sublayer types expose a URI; any other type, or a null URI, falls
        // through to the empty string.
        ArcGISSublayer sublayer = this.sublayer;
        String uri;
        if (sublayer instanceof ArcGISMapImageSublayer) {
            uri = ((ArcGISMapImageSublayer) sublayer).getUri();
            if (uri != null) {
                return uri;
            }
        } else if (sublayer instanceof ArcGISTiledSublayer) {
            uri = ((ArcGISTiledSublayer) sublayer).getUri();
            if (uri != null) {
                return uri;
            }
        } else if (sublayer instanceof SubtypeSublayer) {
            uri = ((SubtypeSublayer) sublayer).getUri();
            if (uri != null) {
                return uri;
            }
        }
        return "";
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return sublayer.hashCode();
    }

    @Override
    public boolean isLoaded() {
        // Reads the live status, not the LiveData copy, so it can differ from what observers last
        // saw until updateLoadState runs.
        return sublayer.getLoadStatus() == LoadStatus.LOADED;
    }

    @Override
    public boolean isVisible() {
        return sublayer.isVisible();
    }
    @Override
    public void setVisible(final boolean visible) {
        sublayer.setVisible(visible);
    }

    @Override
    public void updateLoadState() {
        // postValue delivers to observers on the main thread, so this can be called from any
        // thread, and quick successive posts may collapse into the last one.
        loadStatus.postValue(sublayer.getLoadStatus());
        loadError.postValue(sublayer.getLoadError());
    }
}
