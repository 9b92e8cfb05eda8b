/*
 * Wraps a native camera focus feature behind the handle swigCPtr. Enum arguments travel as their
 * swigValue codes, and enum results return through each proxy's swigToEnum. Listener methods pass
 * both the listener's native address and the Java object to the JNI layer. listSupportedFocusModes
 * returns a vector this side owns. delete frees this level, if owned, then the ICameraFeatureProxy
 * base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class ICameraFeatureFocusProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureFocusProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The base class receives the upcast address; swigCPtr keeps the focus-specific address used
    // by every native call in this class.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureFocusProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addFocusChangedListener(IFocusChangedListenerProxy l) {
    // Each add has a matching remove below taking the same listener type, so a listener registered
    // here can later be detached with the same object.
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusChangedListener(swigCPtr, this, IFocusChangedListenerProxy.getCPtr(l), l);
  }

  public void addFocusModeChangedListener(IFocusModeChangedListenerProxy l) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusModeChangedListener(swigCPtr, this, IFocusModeChangedListenerProxy.getCPtr(l), l);
  }

  public void addFocusStateChangedListener(IFocusStateChangedListenerProxy l) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(l), l);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The inherited flag swigCMemOwn is cleared before the native free, so repeated delete or
        // finalize calls free at most once.
        WelvavexSsiVisionJNI.delete_ICameraFeatureFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraFeatureFocusProxy)
      equal = (((ICameraFeatureFocusProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void focusToDistance(double distance) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_focusToDistance(swigCPtr, this, distance);
  }

  public double getCurrentFocusDistance() {
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getCurrentFocusDistance(swigCPtr, this);
  }

  public FocusStateProxy getCurrentFocusState() {
    // The native integer state is mapped to a FocusStateProxy constant through its swigToEnum
    // lookup.
    return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getCurrentFocusState(swigCPtr, this));
  }

  public FocusModeProxy getFocusMode() {
    return FocusModeProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getFocusMode(swigCPtr, this));
  }

  public int getMaximumPositionStep() {
    // The minimum and maximum steps come from native code on each call and are not cached here.
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getMaximumPositionStep(swigCPtr, this);
  }

  public int getMinimumPositionStep() {
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getMinimumPositionStep(swigCPtr, this);
  }

  public int getPositionStep() {
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getPositionStep(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit address to int to match the address-based equals.
    return (int) swigCPtr;
  }

  public boolean isFocusModeSupported(FocusModeProxy type) {
    // A null type throws NullPointerException in Java before the native call is made.
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_isFocusModeSupported(swigCPtr, this, type.swigValue());
  }

  public FocusModeVectorVision listSupportedFocusModes() {
    // Ownership true: the returned vector's native storage is freed when the caller deletes it or
    // when it is finalized.
    return new FocusModeVectorVision(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_listSupportedFocusModes(swigCPtr, this), true);
  }

  public void removeFocusChangedListener(IFocusChangedListenerProxy l) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusChangedListener(swigCPtr, this, IFocusChangedListenerProxy.getCPtr(l), l);
  }

  public void removeFocusModeChangedListener(IFocusModeChangedListenerProxy l) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusModeChangedListener(swigCPtr, this, IFocusModeChangedListenerProxy.getCPtr(l), l);
  }

  public void removeFocusStateChangedListener(IFocusStateChangedListenerProxy l) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(l), l);
  }

  public void setFocusMode(FocusModeProxy mode) {
    // Only the mode's integer code crosses into native code; a null mode throws
    // NullPointerException first.
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_setFocusMode(swigCPtr, this, mode.swigValue());
  }

  public void setPositionStep(int step) {
    // The step is passed through unchanged; this method does not check it against the minimum and
    // maximum steps.
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_setPositionStep(swigCPtr, this, step);
  }
}
