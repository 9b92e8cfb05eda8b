/*
 * Stand-in for the native core's layers (CoreLayer's JNI methods) as far as a map's feature layers
 * reach them: a layer is a plain Java object (its id, name, description, visibility, opacity, scale
 * range and whether it shows in the legend, as set), loaded as its kind loads (a feature layer with
 * its table, ShadowCoreFeatureLayer; a failed load is loaded again only by a retry); its load status, load error and the callbacks of its Java
 * wrapper (status changes, done loading, visibility changes), its spatial reference and full
 * extent (a service table's: its definition's extent), its sublayers' contents (none), its legend infos
 * (a feature layer's: its renderer's symbols and labels, ShadowCoreRenderer). Nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLayer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLayer {

  /** The object behind a layer's handle. */
  abstract static class Layer extends GeodatabaseFile.Loadable {
    String id = "";
    String name = "";
    String description = "";
    boolean visible = true;
    float opacity = 1;
    double minScale;
    double maxScale;
    boolean showInLegend = true;
    /** Its sublayers' contents: none (a feature layer has no sublayers). */
    final ShadowCoreVector.Vector subLayerContents = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());

    /** Its LayerType's value. */
    abstract int type();

    /** A new layer of the same kind holding the same values. */
    abstract Layer copy();

    void copyTo(Layer copy) {
      copy.id = id;
      copy.name = name;
      copy.description = description;
      copy.visible = visible;
      copy.opacity = opacity;
      copy.minScale = minScale;
      copy.maxScale = maxScale;
      copy.showInLegend = showInLegend;
    }

    /** The layer's spatial reference's wkid once loaded (0: none). */
    abstract int wkid();

    /** The layer's full extent (an envelope of ShadowCoreGeometry), or null when it has none. */
    Object fullExtent() {
      return null;
    }
  }

  static Layer layer(long handle) {
    return RuntimeCore.get(handle, Layer.class);
  }

  static long newLayer(Layer layer) {
    layer.instanceId = RuntimeCore.newHandle(layer);
    return layer.instanceId;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return layer(handle).type();
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return layer(handle).instanceId;
  }

  @Implementation
  protected static long nativeClone(long handle) {
    return newLayer(layer(handle).copy());
  }

  /** A layer made from a table, or read from a web map by its URL, has no portal item. */
  @Implementation
  protected static long nativeGetItem(long handle) {
    layer(handle);
    return 0;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(layer(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(layer(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(layer(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static long nativeSetVisibilityChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(layer(handle).callbacks, "visibility", listener);
  }

  @Implementation
  protected static void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(layer(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(layer(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyLayerRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(layer(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(layer(handle).callbacks, callbackHandle);
  }

  /** A layer whose load failed isn't loaded again (its retry is), as the engine's load. */
  @Implementation
  protected static void nativeLoad(long handle) {
    layer(handle).loadUnlessFailed();
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    layer(handle).loadAndTell();
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return layer(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(layer(handle).loadError);
  }

  @Implementation
  protected static byte[] nativeGetId(long handle) {
    return RuntimeCore.bytes(layer(handle).id);
  }

  @Implementation
  protected static void nativeSetId(long handle, String id) {
    layer(handle).id = id;
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return RuntimeCore.bytes(layer(handle).name);
  }

  @Implementation
  protected static void nativeSetName(long handle, String name) {
    layer(handle).name = name;
  }

  @Implementation
  protected static byte[] nativeGetDescription(long handle) {
    return RuntimeCore.bytes(layer(handle).description);
  }

  @Implementation
  protected static void nativeSetDescription(long handle, String description) {
    layer(handle).description = description;
  }

  @Implementation
  protected static boolean nativeGetIsVisible(long handle) {
    return layer(handle).visible;
  }

  /** Sets the visibility and tells the wrapper's callback when it changed. */
  @Implementation
  protected static void nativeSetIsVisible(long handle, boolean visible) {
    Layer layer = layer(handle);
    if (layer.visible != visible) {
      layer.visible = visible;
      Object listener = layer.callbacks.get("visibility");
      if (listener instanceof CoreLayer) {
        ((CoreLayer) listener).onVisibilityChanged(visible);
      }
    }
  }

  @Implementation
  protected static boolean nativeGetCanChangeVisibility(long handle) {
    layer(handle);
    return true;
  }

  @Implementation
  protected static boolean nativeGetIsIdentifyEnabled(long handle) {
    layer(handle);
    return true;
  }

  @Implementation
  protected static float nativeGetOpacity(long handle) {
    return layer(handle).opacity;
  }

  @Implementation
  protected static void nativeSetOpacity(long handle, float opacity) {
    layer(handle).opacity = opacity;
  }

  @Implementation
  protected static double nativeGetMinScale(long handle) {
    return layer(handle).minScale;
  }

  @Implementation
  protected static void nativeSetMinScale(long handle, double minScale) {
    layer(handle).minScale = minScale;
  }

  @Implementation
  protected static double nativeGetMaxScale(long handle) {
    return layer(handle).maxScale;
  }

  @Implementation
  protected static void nativeSetMaxScale(long handle, double maxScale) {
    layer(handle).maxScale = maxScale;
  }

  /** Visible at a scale within its range (0: no limit on that side). */
  @Implementation
  protected static boolean nativeIsVisibleAtScale(long handle, double scale) {
    Layer layer = layer(handle);
    return (layer.minScale == 0 || scale <= layer.minScale) && (layer.maxScale == 0 || scale >= layer.maxScale);
  }

  @Implementation
  protected static boolean nativeGetShowInLegend(long handle) {
    return layer(handle).showInLegend;
  }

  @Implementation
  protected static void nativeSetShowInLegend(long handle, boolean showInLegend) {
    layer(handle).showInLegend = showInLegend;
  }

  @Implementation
  protected static long nativeGetFullExtent(long handle) {
    return RuntimeCore.handleOf(layer(handle).fullExtent());
  }

  @Implementation
  protected static long nativeGetSubLayerContents(long handle) {
    return RuntimeCore.newHandle(layer(handle).subLayerContents);
  }

  /** A task, done at once, whose result is the array of the layer's legend infos: a feature layer's renderer's; none for another layer or a layer without a renderer. */
  @Implementation
  protected static long nativeFetchLegendInfos(long handle) {
    Layer layer = layer(handle);
    ShadowCoreRenderer.Renderer renderer = layer instanceof ShadowCoreFeatureLayer.FeatureLayer ? ((ShadowCoreFeatureLayer.FeatureLayer) layer).renderer : null;
    ShadowCoreVector.Vector infos = new ShadowCoreVector.Vector(ElementType.LEGENDINFO.getValue());
    for (ShadowCoreLegendInfo.LegendInfo info : renderer != null ? renderer.legendInfos() : java.util.List.<ShadowCoreLegendInfo.LegendInfo>of()) {
      infos.elements.add(new ShadowCoreElement.Element(ElementType.LEGENDINFO, info));
    }
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    task.complete(new ShadowCoreElement.Element(ElementType.ARRAY, infos), null);
    return taskHandle;
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    int wkid = layer(handle).wkid();
    return wkid != 0 ? ShadowCoreSpatialReference.nativeCreate(wkid) : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
