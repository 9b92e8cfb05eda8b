/*
 * Stand-in for the native core's contingent values definitions (CoreContingentValuesDefinition's JNI
 * methods) as far as editing reaches a service feature table's (or an offline map's table's): the layer definitions served have no
 * contingent values, so a definition loads at once (telling the callbacks its Java wrapper
 * registers) and holds no field groups.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreContingentValuesDefinition.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreContingentValuesDefinition {

  /** A table's definition: its load status and the callbacks of its Java wrapper. */
  static final class Definition {
    volatile int loadStatus = GeodatabaseFile.NOT_LOADED;
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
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
  protected static void nativeDestroyContingentValuesDefinitionDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(definition(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(definition(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyContingentValuesDefinitionRequestRequiredCallback(long handle, long callbackHandle) {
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

  /** Nothing to read: loaded at once, and the callbacks hear so. */
  @Implementation
  protected static void nativeLoad(long handle) {
    Definition definition = definition(handle);
    definition.loadStatus = GeodatabaseFile.LOADED;
    ShadowCoreGeoView.Callback.tellLoad(definition.callbacks, CoreContingentValuesDefinition.class,
        listener -> listener.onLoadStatusChanged(GeodatabaseFile.LOADED), listener -> listener.onDoneLoading(0));
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    nativeLoad(handle);
  }

  /** A new, empty array of field groups. */
  @Implementation
  protected static long nativeGetFieldGroups(long handle) {
    definition(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.FIELDGROUP.getValue()));
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
