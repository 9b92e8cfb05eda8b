/*
 * Wraps a native utility domain network handle, exposing its identifiers, names, structure flag,
 * tier and controller types, and its collections of network sources, tiers and tier groups. Scalar
 * getters return the native value directly, and string getters decode UTF-8 bytes. Enum getters
 * map ints through fromValue, while collection and object getters pass the returned handle to a
 * fromHandle. getTier and getTierGroup look up a single entry by name on the native side. The
 * handle is adopted in fromHandle and destroyed at most once when the wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityDomainNetwork implements com.esri.arcgisruntime.internal.jni.LongProvider {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Any nonzero handle becomes owned by the new wrapper.
   */
  public static CoreUtilityDomainNetwork fromHandle(long handle) {
    CoreUtilityDomainNetwork result = null;
    CoreUtilityDomainNetwork instance;
    if (handle != 0L) {
      instance = new CoreUtilityDomainNetwork();
      if (instance.nativeHandle != 0L) {
        nativeDestroy(instance.nativeHandle);
      }

      instance.nativeHandle = handle;
      result = instance;
    }

    return result;
  }

  /**
   * Null bytes from native code give a null alias. Otherwise the bytes are decoded as UTF-8, and
   * the checked encoding exception is turned into an ArcGISRuntimeException.
   */
  public String getAlias() {
    String value = null;
    byte[] bytes = nativeGetAlias(this.getHandle());
    if (bytes != null) {
      try {
        String decoded = new String(bytes, "UTF-8");
        value = decoded;
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  /**
   * The name goes to native code as a Java String, whereas this class's returned strings arrive as
   * UTF-8 bytes. The lookup result is wrapped by CoreUtilityTierGroup.fromHandle, and getTier
   * works the same way.
   */
  public CoreUtilityTierGroup getTierGroup(String name) {
    return CoreUtilityTierGroup.fromHandle(nativeGetTierGroup(this.getHandle(), name));
  }

  public CoreUtilityTier getTier(String name) {
    return CoreUtilityTier.fromHandle(nativeGetTier(this.getHandle(), name));
  }

  private void releaseHandle() {
    // The atomic flag makes repeated or concurrent releases destroy the native object only once,
    // after which the handle is 0.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.nativeHandle = 0L;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetAlias(long handle);

  private static native int nativeGetDomainNetworkId(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsStructureNetwork(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetNetworkSources(long handle);

  private static native int nativeGetSubnetworkControllerType(long handle);

  private static native long nativeGetTier(long handle, String name);

  private static native long nativeGetTierGroup(long handle, String name);

  private static native long nativeGetTierGroups(long handle);

  private static native int nativeGetTierType(long handle);

  private static native long nativeGetTiers(long handle);

  public int getDomainNetworkId() {
    return nativeGetDomainNetworkId(this.getHandle());
  }

  @Override
  public Long getLongValue() {
    // The instance id is read from native code on first use and cached in the volatile field for
    // later calls.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
    }

    return this.mInstanceId;
  }

  public long getHandle() {
    return this.nativeHandle;
  }

  public boolean isStructureNetwork() {
    return nativeGetIsStructureNetwork(this.getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    // Keeps exceptions from leaving the finalizer and chains to super.finalize in the finally
    // block.
    try {
      this.releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityDomainNetwork.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  /**
   * Decoded the same way as getAlias: null bytes give null, and an encoding failure becomes an
   * ArcGISRuntimeException.
   */
  public String getName() {
    String value = null;
    byte[] bytes = nativeGetName(this.getHandle());
    if (bytes != null) {
      try {
        String decoded = new String(bytes, "UTF-8");
        value = decoded;
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  public CoreArray getNetworkSources() {
    return CoreArray.fromHandle(nativeGetNetworkSources(this.getHandle()));
  }

  public UtilitySubnetworkControllerType getSubnetworkControllerType() {
    return UtilitySubnetworkControllerType.fromValue(nativeGetSubnetworkControllerType(this.getHandle()));
  }

  public CoreArray getTierGroups() {
    return CoreArray.fromHandle(nativeGetTierGroups(this.getHandle()));
  }

  public UtilityTierType getTierType() {
    return UtilityTierType.fromValue(nativeGetTierType(this.getHandle()));
  }

  public CoreArray getTiers() {
    return CoreArray.fromHandle(nativeGetTiers(this.getHandle()));
  }

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;
}
