package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Beta support container for targeted instrument display functionality, which allows viewing or
 * modifying instrument display settings.
 */
public class ISsiDisplayBetaProxy extends ISsiInterfaceProxy{
  /**
   * Address of the native object as seen through this derived type; the base class keeps its own
   * upcast address, which can differ.
   */
  private long swigCPtr;

  /**
   * Checks if a display element type is supported.
   *
   * @param type The display element type.
   *
   * @return <code>true</code> if the element type is supported.
   */
  public boolean isSupported(DisplayElementTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_isSupported__SWIG_0(swigCPtr, this, type.swigValue());
  }

  /**
   * Checks if a button type is supported.
   *
   * @param type The button type.
   *
   * @return <code>true</code> if the button type is supported.
   */
  public boolean isSupported(ButtonTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_isSupported__SWIG_1(swigCPtr, this, type.swigValue());
  }

   public ISsiDisplayBetaProxy(long cPtr, boolean cMemoryOwn) {
    // The base class needs the address converted to the base type, so the upcast runs before the
    // base constructor sees it; this class keeps the raw cPtr.
    super(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiDisplayBetaProxy obj) {
    // A null proxy maps to address 0, which the native side treats as no object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Extracts the <b>ISsiDisplayBeta</b> interface from the given base interface
   * if the concrete will support it.
   *
   * @param base The interface or <code>ISsiInterface</code>.
   *
   * @return The interface if there was success; otherwise <code>null</code>.
   */
   public static ISsiDisplayBetaProxy getSsiDisplayBeta(ISsiInterfaceProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getSsiDisplayBeta(ISsiInterfaceProxy.getCPtr(base), base);
    // A zero address means the base does not support this interface. The proxy is built with
    // ownership false, so deleting it never frees the native object, which still belongs to base.
    return (cPtr == 0) ? null : new ISsiDisplayBetaProxy(cPtr, false);
  }

  /**
   * Clears the instrument display (all elements will be removed if they have been created before
   *
   * @see <code>createDisplayElement()</code>).
   */
   public void clearDisplay() {
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_clearDisplay(swigCPtr, this);
  }

  /**
   * Creates a new display element.
   *
   * @param type The type of the new element.
   *
   * @return A reference to the new element or <code>null</code>.
   */
  public IDisplayElementProxy createDisplayElement(DisplayElementTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_createDisplayElement(swigCPtr, this, type.swigValue());
    // The new element is owned by this proxy (true), so its native memory is freed when the
    // element proxy is deleted or finalized.
    return (cPtr == 0) ? null : new IDisplayElementProxy(cPtr, true);
  }

  /**
   * Releases the native object if this proxy owns it.
   */
  public synchronized void delete() {
    // A zero address means delete already ran, so repeated calls, including the one from finalize,
    // do nothing here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so a second call cannot free the same
        // object twice.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiDisplayBetaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class runs its own cleanup for its upcast address after this class has cleared its
    // own.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiDisplayBetaProxy)
      equal = (((ISsiDisplayBetaProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * do cleanup
   */
  public void finalize() {
    delete();
  }

  /**
   * Returns the default implementation of the <code>IButtonListener</code> interface.
   *
   * @return The interface.
   */
  public IButtonListenerProxy getDefaultButtonListener() {
    // Not owned (false): the returned proxy never frees the default listener, which stays with the
    // native display object.
    return new IButtonListenerProxy(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getDefaultButtonListener(swigCPtr, this), false);
  }

  /**
   * Gets information if the instruments display illumination is turned on or off
   *
   * @return <code>Boolean</code>.
   */
  public boolean getIllumination() {
    return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getIllumination(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    // Truncating the 64-bit address to int keeps this consistent with equals, because equal
    // addresses give equal hashes.
    return (int) swigCPtr;
  }

  /**
   * Gets a list of all supported button types.
   *
   * @return A reference to an array of <code>ButtonType</code>s.
   */
  public ButtonTypeVector listSupportedButtonTypes() {
    // The returned vector is owned (true), so each call makes a new native list that the caller's
    // proxy frees.
    return new ButtonTypeVector(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_listSupportedButtonTypes(swigCPtr, this), true);
  }

  /**
   * Gets a list of all supported display element types.
   *
   * @return A reference to an array of <code>DisplayElementType</code>s.
   */
  public DisplayElementTypeVector listSupportedElementTypes() {
    return new DisplayElementTypeVector(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_listSupportedElementTypes(swigCPtr, this), true);
  }

  /**
   * Call back listener to receive instrument button send messages.
   * Use this function to set your own implementation of the <code>IButtonListener</code> interface.
   *
   * @param listener The interface.
   */
  public void setButtonListener(IButtonListenerProxy listener) {
    // Both the native address and the Java object are passed. A null listener sends address 0.
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_setButtonListener(swigCPtr, this, IButtonListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Turns the instruments display illumination on or off
   *
   * @param illumination A <code>boolean</code> value to switch on (turn on = <code>true</code>) or off (turn off = <code>false</code>) the instruments display illumination.
   */
  public void setIllumination(boolean illumination) {
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_setIllumination(swigCPtr, this, illumination);
  }

  /**
   * After adding new elements, or after something changed in an existing element, call this function to update the display
   * contents.
   *
   * @param elements A reference to the instruments display collection.
   */
  public void updateDisplay(DisplayElementVector elements) {
    // A null elements vector sends address 0 to the native side.
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_updateDisplay(swigCPtr, this, DisplayElementVector.getCPtr(elements), elements);
  }
}
