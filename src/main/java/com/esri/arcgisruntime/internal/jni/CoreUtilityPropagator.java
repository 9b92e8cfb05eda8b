/*
 * Wraps a native propagator built from a network attribute, a propagator function, a comparison
 * operator, a value and an optional substitution attribute. The two argument-taking constructors
 * create the native object and hold the resulting handle, while fromHandle adopts an existing one.
 * The getters read the same parts back as wrappers or enum values, and the finalizer destroys the
 * handle after the wrapper is collected. Unlike several sibling wrappers, it provides no instance
 * id.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exists to manage a native handle on behalf of another object.
 */

public class CoreUtilityPropagator
{
  /**
   * Constructs an instance of this class from the specified handle.
   *
   * @return instance or null if handle is 0
   */
  public static CoreUtilityPropagator fromHandle(long handle) {
    // Returns null for a zero handle. Otherwise the new wrapper takes over the handle and destroys
    // it when finalized.
    CoreUtilityPropagator instance = null;
    if (0 != handle) {
      instance = new CoreUtilityPropagator();
      if (0 != instance.handle) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }

    return instance;
  }

  /**
   * Creates an object that wraps a native handle.
   */
  public CoreUtilityPropagator() {

  }

  /**
   * Ensures that the native handle is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle = 0;

  /**
   * Class initialization runs before any static native method here, so the runtime environment is
   * initialized before the first native call.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Destroy the native handle.
   */
  private void dispose() {
    // Only the first dispose destroys the handle. Zeroing it afterwards means later getters pass
    // 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  /**
   * Disposes the native handle as part of garbage collection.
   */
  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed to standard error and not rethrown, and super.finalize
    // runs in every case.
    try {
    dispose();
    }
  	catch(Exception finalizeException) {
      System.err.println("Error - exception thrown in finalizer of " + CoreUtilityPropagator.class.getSimpleName() + ".\n" + finalizeException.getMessage());
  		finalizeException.printStackTrace();
  	}
    finally {
      super.finalize();
    }
  }


  public static native void nativeDestroy(long handle);

  private static native long nativeGetNetworkAttribute(long handle);

  private static native long nativeGetValue(long handle);

  private static native long nativeGetSubstitutionNetworkAttribute(long handle);

  private static native int nativeGetPropagatorFunctionType(long handle);

  private static native int nativeGetComparisonOperator(long handle);

  private static native long nativeCreateWithAttribute(long networkAttribute, int propagatorFunction, int comparisonOperator, long value);

  public CoreUtilityPropagator(CoreSoldaNiaAttribute networkAttribute, CoreUtilityPropagatorFunctionType propagatorFunction, UtilityAttributeComparisonOperator comparisonOperator, CoreElement value) {
    // A null attribute or value is sent as handle 0. propagatorFunction and comparisonOperator are
    // dereferenced for their integer codes, so null for either throws NullPointerException before
    // native code is reached.
    handle = nativeCreateWithAttribute(((networkAttribute != null) ? networkAttribute.getHandle() : 0), propagatorFunction.getValue(), comparisonOperator.getValue(), ((value != null) ? value.getHandle() : 0));
  }

  private static native long nativeCreateWithAttributeAndSubstitutionAttribute(long networkAttribute, int propagatorFunction, int comparisonOperator, long value, long substitutionAttribute);

  public CoreUtilityPropagator(CoreSoldaNiaAttribute networkAttribute, CoreUtilityPropagatorFunctionType propagatorFunction, UtilityAttributeComparisonOperator comparisonOperator, CoreElement value, CoreSoldaNiaAttribute substitutionAttribute) {
    // Uses the same mapping as the four-argument constructor, and a null substitutionAttribute is
    // also sent as 0.
    handle = nativeCreateWithAttributeAndSubstitutionAttribute(((networkAttribute != null) ? networkAttribute.getHandle() : 0), propagatorFunction.getValue(), comparisonOperator.getValue(), ((value != null) ? value.getHandle() : 0), ((substitutionAttribute != null) ? substitutionAttribute.getHandle() : 0));
  }

  public CoreSoldaNiaAttribute getNetworkAttribute() {
    // Each call wraps the handle returned by native code in a new wrapper, or returns null when
    // that handle is 0.
    return CoreSoldaNiaAttribute.fromHandle(nativeGetNetworkAttribute(getHandle()));
  }

  public CoreElement getValue() {
    return CoreElement.fromHandle(nativeGetValue(getHandle()));
  }

  public CoreSoldaNiaAttribute getSubstitutionNetworkAttribute() {
    // Follows the same null-on-zero rule as getNetworkAttribute.
    return CoreSoldaNiaAttribute.fromHandle(nativeGetSubstitutionNetworkAttribute(getHandle()));
  }

  public CoreUtilityPropagatorFunctionType getPropagatorFunctionType() {
    return CoreUtilityPropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(getHandle()));
  }

  public UtilityAttributeComparisonOperator getComparisonOperator() {
    return UtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }
}
