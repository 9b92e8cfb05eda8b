/*
 * Owns a native set of ENC viewing group switches, each a boolean with a getter and a setter that
 * call a static native function on the stored handle. No flag is stored on the Java side, so every
 * read returns the native state, including changes made by resetToDefaults. Instances come from
 * fromHandle, since the constructor is protected, and the native object is freed at most once, by
 * dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the ENC viewing group settings of the mariner settings.
 */
public class CoreENCViewingGroupSettings {

  static {
    // Runs when the class is first initialised, so the native runtime is ready before any native
    // call below.
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Set by the first dispose so that nativeDestroy is called at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the owned native settings; it is zero after dispose.
   */
  protected long handle;

  /**
   * Frees the native settings at the given address; dispose calls it for the owned handle.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Leaves handle at zero so fromHandle can store an adopted address.
   */
  protected CoreENCViewingGroupSettings() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreENCViewingGroupSettings fromHandle(long handle) {
    CoreENCViewingGroupSettings object = null;
    if (handle != 0) {
      object = new CoreENCViewingGroupSettings();
      // From here this wrapper owns the handle and frees it on dispose or finalization.
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the caller that flips the flag from false to true frees the handle, so calling dispose
    // again, or the finalizer running afterwards, does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors from dispose are printed, not thrown, so super.finalize in the finally block still
    // runs.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCViewingGroupSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * The native getters each return one switch as a boolean; they pair one-to-one with the setters
   * that follow.
   */
  private static native boolean nativeGetAllIsolatedDangers(long handle);
  private static native boolean nativeGetArchipelagicSeaLanes(long handle);
  private static native boolean nativeGetBoundariesAndLimits(long handle);
  private static native boolean nativeGetBuoysBeaconsAidsToNavigation(long handle);
  private static native boolean nativeGetBuoysBeaconsStructures(long handle);
  private static native boolean nativeGetChartScaleBoundaries(long handle);
  private static native boolean nativeGetDepthContours(long handle);
  private static native boolean nativeGetDryingLine(long handle);
  private static native boolean nativeGetLights(long handle);
  private static native boolean nativeGetMagneticVariation(long handle);
  private static native boolean nativeGetOtherMiscellaneous(long handle);
  private static native boolean nativeGetProhibitedAndRestrictedAreas(long handle);
  private static native boolean nativeGetSeabed(long handle);
  private static native boolean nativeGetShipsRoutingSystemsAndFerryRoutes(long handle);
  private static native boolean nativeGetSpotSoundings(long handle);
  private static native boolean nativeGetStandardMiscellaneous(long handle);
  private static native boolean nativeGetSubmarineCablesAndPipelines(long handle);
  private static native boolean nativeGetTidal(long handle);
  /**
   * Each native setter writes one switch and returns nothing.
   */
  private static native void nativeSetAllIsolatedDangers(long handle, boolean value);
  private static native void nativeSetArchipelagicSeaLanes(long handle, boolean value);
  private static native void nativeSetBoundariesAndLimits(long handle, boolean value);
  private static native void nativeSetBuoysBeaconsAidsToNavigation(long handle, boolean value);
  private static native void nativeSetBuoysBeaconsStructures(long handle, boolean value);
  private static native void nativeSetChartScaleBoundaries(long handle, boolean value);
  private static native void nativeSetDepthContours(long handle, boolean value);
  private static native void nativeSetDryingLine(long handle, boolean value);
  private static native void nativeSetLights(long handle, boolean value);
  private static native void nativeSetMagneticVariation(long handle, boolean value);
  private static native void nativeSetOtherMiscellaneous(long handle, boolean value);
  private static native void nativeSetProhibitedAndRestrictedAreas(long handle, boolean value);
  private static native void nativeSetSeabed(long handle, boolean value);
  private static native void nativeSetShipsRoutingSystemsAndFerryRoutes(long handle, boolean value);
  private static native void nativeSetSpotSoundings(long handle, boolean value);
  private static native void nativeSetStandardMiscellaneous(long handle, boolean value);
  private static native void nativeSetSubmarineCablesAndPipelines(long handle, boolean value);
  private static native void nativeSetTidal(long handle, boolean value);

  /**
   * Resets every switch on the native side in a single call.
   */
  private static native void nativeResetToDefaults(long handle);

  public void resetToDefaults() {
    // The Java object holds no copies, so getters called after this return the native defaults
    // without any refresh step.
    nativeResetToDefaults(getHandle());
  }

  /**
   * Each getter asks native code on every call, so two reads can differ if the native settings
   * change in between.
   */
  public boolean getAllIsolatedDangers() {
    return nativeGetAllIsolatedDangers(getHandle());
  }

  public boolean getArchipelagicSeaLanes() {
    return nativeGetArchipelagicSeaLanes(getHandle());
  }

  public boolean getBoundariesAndLimits() {
    return nativeGetBoundariesAndLimits(getHandle());
  }

  public boolean getBuoysBeaconsAidsToNavigation() {
    return nativeGetBuoysBeaconsAidsToNavigation(getHandle());
  }

  public boolean getBuoysBeaconsStructures() {
    return nativeGetBuoysBeaconsStructures(getHandle());
  }

  public boolean getChartScaleBoundaries() {
    return nativeGetChartScaleBoundaries(getHandle());
  }

  public boolean getDepthContours() {
    return nativeGetDepthContours(getHandle());
  }

  public boolean getDryingLine() {
    return nativeGetDryingLine(getHandle());
  }

  public boolean getLights() {
    return nativeGetLights(getHandle());
  }

  public boolean getMagneticVariation() {
    return nativeGetMagneticVariation(getHandle());
  }

  public boolean getOtherMiscellaneous() {
    return nativeGetOtherMiscellaneous(getHandle());
  }

  public boolean getProhibitedAndRestrictedAreas() {
    return nativeGetProhibitedAndRestrictedAreas(getHandle());
  }

  public boolean getSeabed() {
    return nativeGetSeabed(getHandle());
  }

  public boolean getShipsRoutingSystemsAndFerryRoutes() {
    return nativeGetShipsRoutingSystemsAndFerryRoutes(getHandle());
  }

  public boolean getSpotSoundings() {
    return nativeGetSpotSoundings(getHandle());
  }

  public boolean getStandardMiscellaneous() {
    return nativeGetStandardMiscellaneous(getHandle());
  }

  public boolean getSubmarineCablesAndPipelines() {
    return nativeGetSubmarineCablesAndPipelines(getHandle());
  }

  public boolean getTidal() {
    return nativeGetTidal(getHandle());
  }

  /**
   * Each setter passes the value straight through; a caller that needs to confirm what native code
   * kept can read it back with the matching getter.
   */
  public void setAllIsolatedDangers(boolean value) {
    nativeSetAllIsolatedDangers(getHandle(), value);
  }

  public void setArchipelagicSeaLanes(boolean value) {
    nativeSetArchipelagicSeaLanes(getHandle(), value);
  }

  public void setBoundariesAndLimits(boolean value) {
    nativeSetBoundariesAndLimits(getHandle(), value);
  }

  public void setBuoysBeaconsAidsToNavigation(boolean value) {
    nativeSetBuoysBeaconsAidsToNavigation(getHandle(), value);
  }

  public void setBuoysBeaconsStructures(boolean value) {
    nativeSetBuoysBeaconsStructures(getHandle(), value);
  }

  public void setChartScaleBoundaries(boolean value) {
    nativeSetChartScaleBoundaries(getHandle(), value);
  }

  public void setDepthContours(boolean value) {
    nativeSetDepthContours(getHandle(), value);
  }

  public void setDryingLine(boolean value) {
    nativeSetDryingLine(getHandle(), value);
  }

  public void setLights(boolean value) {
    nativeSetLights(getHandle(), value);
  }

  public void setMagneticVariation(boolean value) {
    nativeSetMagneticVariation(getHandle(), value);
  }

  public void setOtherMiscellaneous(boolean value) {
    nativeSetOtherMiscellaneous(getHandle(), value);
  }

  public void setProhibitedAndRestrictedAreas(boolean value) {
    nativeSetProhibitedAndRestrictedAreas(getHandle(), value);
  }

  public void setSeabed(boolean value) {
    nativeSetSeabed(getHandle(), value);
  }

  public void setShipsRoutingSystemsAndFerryRoutes(boolean value) {
    nativeSetShipsRoutingSystemsAndFerryRoutes(getHandle(), value);
  }

  public void setSpotSoundings(boolean value) {
    nativeSetSpotSoundings(getHandle(), value);
  }

  public void setStandardMiscellaneous(boolean value) {
    nativeSetStandardMiscellaneous(getHandle(), value);
  }

  public void setSubmarineCablesAndPipelines(boolean value) {
    nativeSetSubmarineCablesAndPipelines(getHandle(), value);
  }

  /**
   * Writes the tidal switch; like the other setters, it has no Java-side check or cache to keep in
   * step.
   */
  public void setTidal(boolean value) {
    nativeSetTidal(getHandle(), value);
  }
}
