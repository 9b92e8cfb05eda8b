/*
 * Wraps a SoldaNiaLayerController as a LayerInfo entry in the layer list. Visibility is read from
 * and written to the controller, while the load state stays fixed: loaded, no error, no loadable
 * object and no extent.
 */
package app.soldania;

import androidx.lifecycle.MutableLiveData;

import app.layers.LayerInfo;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;

/**
 * A layer entry that toggles whether the layers produced by the layer controller are shown.
 *
 * @property layerController creating the set of layers
 */

  public final class UtilityLayer extends LayerInfo {

    public UtilityLayer(SoldaNiaLayerController layerController) {
      super (0, null);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerController, "layerController");
      this.controller = layerController;
      // The title is copied once here, and getDisplayName returns this copy.
      this.layerName = layerController.getTitle();
      // Nothing here changes this value, because updateLoadState does nothing.
      this.loadStatus = new MutableLiveData<>(LoadStatus.LOADED);
      this.loadError = new MutableLiveData<>(null);
      this.description = "";
      this.canToggle = true;
    }

    @Override
    public boolean isVisible() {
      return controller.getVisible();
    }

    @Override
    public void setVisible(boolean b) {
      SoldaNiaLayerController controller = this.controller;
      // An unchanged value does no work; otherwise the stored extent is set to null before
      // update() runs, so update starts with no extent left from earlier.
      if (controller.getVisible() != b) {
        controller.setVisible(b);
        controller.setLastExtent(null);
        controller.update();
      }

    }

    @Override
    public boolean canChangeVisibility() {
      // Always true, as the constructor fixes canToggle.
      return this.canToggle;
    }

    @Override
    public boolean canFilter() {
      return false;
    }

    @Override
    public MutableLiveData getLoadStatusLiveData() {
      return this.loadStatus;
    }

    @Override
    public MutableLiveData getLoadErrorLiveData() {
      return this.loadError;
    }

    @Override
    public Loadable getLoadable() {
      // No loadable object is exposed, so callers get null here.
      return null;
    }

    @Override
    public void updateLoadState() {}

    @Override
    public Object getExtent(kotlin.coroutines.Continuation<? super Envelope> completion) {
      // Returns null without suspending, so callers receive no extent for this entry.
      return null;
    }

    @Override
    public String getDisplayName() {
      return this.layerName;
    }

    @Override
    public String getUri() {
      // The empty description doubles as the URI.
      return this.description;
    }

    public final SoldaNiaLayerController controller;
    public final String layerName;
    public final MutableLiveData<LoadStatus> loadStatus;
    public final MutableLiveData loadError;
    public final String description;
    public final boolean canToggle;
  }
