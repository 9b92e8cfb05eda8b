/*
 * Stand-in for the native core's location display (CoreLocationDisplay's JNI methods), the map
 * renderer's drawing of the device's location, as far as the map screen reaches it: the display a
 * map view holds, its data source (started with the display), its auto-pan mode, its settings and symbols as set, and the
 * callbacks the Java display registers. The renderer can't be had: it draws nothing and, until
 * the Java side starts it, has no location.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLocationDisplay.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLocationDisplay {

  /** The object behind a location display's handle. */
  static final class LocationDisplay {
    long instanceId;
    ShadowCoreLocationDataSource.LocationDataSource dataSource;
    boolean useCourseSymbolOnMovement;
    int autoPanMode;
    boolean started;
    boolean showAccuracy = true;
    boolean showPingAnimation = true;
    /** The scale the map zooms to on the first location in an auto-pan mode, until set otherwise. */
    double initialZoomScale = 10000;
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
    /** The renderer's own location symbol, a plain circle marker, until the Java display sets one. */
    ShadowCoreSymbol.Symbol defaultSymbol = new ShadowCoreSimpleMarkerSymbol.SimpleMarkerSymbol(0, 0, 0);
    /** The acquiring, course and heading symbols the Java display sets (its picture symbols); null until set. */
    ShadowCoreSymbol.Symbol acquiringSymbol;
    ShadowCoreSymbol.Symbol courseSymbol;
    ShadowCoreSymbol.Symbol headingSymbol;
  }

  /** The display a map view holds, made with the view; its first handle is its id. */
  static LocationDisplay create() {
    return new LocationDisplay();
  }

  private static LocationDisplay display(long handle) {
    return RuntimeCore.get(handle, LocationDisplay.class);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return display(handle).instanceId;
  }

  @Implementation
  protected static long nativeSetLocationChangedCallback(long handle, Object userdata) {
    return ShadowCoreGeoView.Callback.set(display(handle).callbacks, "location", userdata);
  }

  @Implementation
  protected static long nativeSetAutoPanModeChangedCallback(long handle, Object userdata) {
    return ShadowCoreGeoView.Callback.set(display(handle).callbacks, "autoPanMode", userdata);
  }

  @Implementation
  protected static long nativeSetStatusChangedCallback(long handle, Object userdata) {
    return ShadowCoreGeoView.Callback.set(display(handle).callbacks, "status", userdata);
  }

  @Implementation
  protected static void nativeSetDataSource(long handle, long dataSource) {
    display(handle).dataSource = dataSource != 0 ? RuntimeCore.get(dataSource, ShadowCoreLocationDataSource.LocationDataSource.class) : null;
  }

  @Implementation
  protected static void nativeSetUseCourseSymbolOnMovement(long handle, boolean value) {
    display(handle).useCourseSymbolOnMovement = value;
  }

  @Implementation
  protected static void nativeSetAutoPanMode(long handle, int autoPanMode) {
    display(handle).autoPanMode = autoPanMode;
  }

  @Implementation
  protected static int nativeGetAutoPanMode(long handle) {
    return display(handle).autoPanMode;
  }

  @Implementation
  protected static boolean nativeGetStarted(long handle) {
    return display(handle).started;
  }

  /** The display starts, and starts its data source when that isn't started yet. */
  @Implementation
  protected static void nativeStart(long handle) {
    LocationDisplay display = display(handle);
    display.started = true;
    if (display.dataSource != null && display.dataSource.status != 1 && display.dataSource.status != 2) {
      ShadowCoreLocationDataSource.start(display.dataSource);
    }
  }

  @Implementation
  protected static void nativeStop(long handle) {
    display(handle).started = false;
  }

  @Implementation
  protected static double nativeGetInitialZoomScale(long handle) {
    return display(handle).initialZoomScale;
  }

  @Implementation
  protected static void nativeSetInitialZoomScale(long handle, double scale) {
    display(handle).initialZoomScale = scale;
  }

  @Implementation
  protected static void nativeSetShowAccuracy(long handle, boolean show) {
    display(handle).showAccuracy = show;
  }

  @Implementation
  protected static boolean nativeGetShowAccuracy(long handle) {
    return display(handle).showAccuracy;
  }

  @Implementation
  protected static void nativeSetShowPingAnimationSymbol(long handle, boolean show) {
    display(handle).showPingAnimation = show;
  }

  @Implementation
  protected static boolean nativeGetShowPingAnimationSymbol(long handle) {
    return display(handle).showPingAnimation;
  }

  @Implementation
  protected static long nativeGetDefaultSymbol(long handle) {
    return ShadowCoreSymbol.handle(display(handle).defaultSymbol);
  }

  @Implementation
  protected static void nativeSetDefaultSymbol(long handle, long symbol) {
    display(handle).defaultSymbol = RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static void nativeSetAcquiringSymbol(long handle, long symbol) {
    display(handle).acquiringSymbol = symbol != 0 ? RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class) : null;
  }

  @Implementation
  protected static void nativeSetCourseSymbol(long handle, long symbol) {
    display(handle).courseSymbol = symbol != 0 ? RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class) : null;
  }

  @Implementation
  protected static void nativeSetHeadingSymbol(long handle, long symbol) {
    display(handle).headingSymbol = symbol != 0 ? RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class) : null;
  }
}
