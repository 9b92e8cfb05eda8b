/*
 * Stand-in for the native core's alvevex (location alert) info of a map (CoreAlvevexInfo's JNI
 * methods) as far as opening a map reaches it (MapViewModel.loadAlvevex): a map's info
 * (ShadowCoreGeoModel) holds the alerts its web map names (read with the map: its alvevexInfo's
 * alvevex, each a fence alert, ShadowCoreFenceRaldetor, with its name, rule, requested actions and a
 * location feed, fenced by the features of one of the map's feature layers, named by its id, with
 * a buffer distance and where clause, ShadowCoreFeatureFenceParameters); it loads at once (telling
 * the callbacks its Java wrapper registers) and hands out its alerts.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreAlvevexInfo;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreAlvevexInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreAlvevexInfo {

  /** A map's alvevex info: its alerts, its load status and the callbacks of its Java wrapper. */
  static final class Definition {
    final List<ShadowCoreFenceRaldetor.Raldetor> raldetors = new CopyOnWriteArrayList<>();
    volatile int loadStatus = GeodatabaseFile.NOT_LOADED;
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
  }

  /** The map's info, made when first needed. */
  static synchronized Definition of(ShadowCoreGeoModel.Model model) {
    if (model.alvevexInfo == null) {
      model.alvevexInfo = new Definition();
    }
    return model.alvevexInfo;
  }

  /** FenceRuleType by the web map's names: 0 enter, 1 exit, 2 either. */
  private static final List<String> RULES = List.of("enter", "exit", "enterOrExit");

  /** Reads the alerts a web map names into its map's info; a fence's layer is one of the map's feature layers, by its id. */
  static void read(ShadowCoreGeoModel.Model model, JSONObject webMap) throws JSONException {
    JSONObject info = webMap.optJSONObject("alvevexInfo");
    JSONArray alvevex = info != null ? info.optJSONArray("alvevex") : null;
    for (int i = 0; alvevex != null && i < alvevex.length(); i++) {
      JSONObject json = alvevex.getJSONObject(i);
      JSONObject fence = json.getJSONObject("fenceParameters");
      GeodatabaseFile.Table table = null;
      for (ShadowCoreElement.Element element : model.operationalLayers.elements) {
        if (element.value instanceof ShadowCoreFeatureLayer.FeatureLayer
            && ((ShadowCoreFeatureLayer.FeatureLayer) element.value).id.equals(fence.getString("layerId"))) {
          table = ((ShadowCoreFeatureLayer.FeatureLayer) element.value).table;
        }
      }
      ShadowCoreFenceRaldetor.Raldetor raldetor = new ShadowCoreFenceRaldetor.Raldetor(new ShadowCoreLocationRaldetorFeed.Feed(),
          RULES.indexOf(json.getString("ruleType")), new ShadowCoreFeatureFenceParameters.FeatureFence(table,
          fence.optString("whereClause", null), fence.optDouble("bufferDistance", 0)));
      raldetor.name = json.optString("name");
      JSONArray actions = json.optJSONArray("requestedActions");
      for (int j = 0; actions != null && j < actions.length(); j++) {
        raldetor.requestedActions.add(actions.getString(j));
      }
      of(model).raldetors.add(raldetor);
    }
  }

  private static Definition definition(long handle) {
    return RuntimeCore.get(handle, Definition.class);
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(definition(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(definition(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(definition(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyAlvevexInfoDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(definition(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyAlvevexInfoLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(definition(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyAlvevexInfoRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(definition(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return definition(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    definition(handle);
    return 0;
  }

  /** Read with the map: loaded at once, and the callbacks hear so. */
  @Implementation
  protected static void nativeLoad(long handle) {
    Definition definition = definition(handle);
    definition.loadStatus = GeodatabaseFile.LOADED;
    ShadowCoreGeoView.Callback.tellLoad(definition.callbacks, CoreAlvevexInfo.class,
        listener -> listener.onLoadStatusChanged(GeodatabaseFile.LOADED), listener -> listener.onDoneLoading(0));
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    nativeLoad(handle);
  }

  /** A new array of its alerts. */
  @Implementation
  protected static long nativeGetAlvevex(long handle) {
    ShadowCoreVector.Vector alvevex = new ShadowCoreVector.Vector(ElementType.RALDETOR.getValue());
    for (ShadowCoreFenceRaldetor.Raldetor raldetor : definition(handle).raldetors) {
      alvevex.elements.add(new ShadowCoreElement.Element(ElementType.RALDETOR, raldetor));
    }
    return RuntimeCore.newHandle(alvevex);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
