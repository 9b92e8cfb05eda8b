package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiFaceProxy extends ISsiInterfaceProxy{
  private long swigCPtr;

   public ISsiFaceProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class and the raw address stays here. The two can
    // differ, so they are never swapped.
    super(WelvavexSsiTotalStationJNI.ISsiFaceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiFaceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Extracts the <b>ISsiFace</b> interface from the given base interface.
   *
   * @param base The interface or <code>ISsiInterface</code>.
   *
   * @return The interface if there was success; otherwise <code>null</code>.
   */
   public static ISsiFaceProxy getSsiFace(ISsiInterfaceProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiFaceProxy_getSsiFace(ISsiInterfaceProxy.getCPtr(base), base);
    // Zero means the face interface is unavailable on base. The proxy does not own the native
    // object, so it never deletes it.
    return (cPtr == 0) ? null : new ISsiFaceProxy(cPtr, false);
  }

  /**
   * Moves and rotates the instrument to the opposite telescope face.
   */
   public void changeFace() {
    WelvavexSsiTotalStationJNI.ISsiFaceProxy_changeFace(swigCPtr, this);
  }

  /**
   * Releases the native object if this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is dropped before the native delete, so a repeated delete or finalize cannot
      // free the object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiFaceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiFaceProxy)
      equal = (((ISsiFaceProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * do cleanup
   */
  public void finalize() {
    delete();
  }

  /**
   * Gets the current face of the instrument
   *
   * @return An <code>InstrumentFace</code> statement.
   */
  public InstrumentFaceProxy getFace() {
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiFaceProxy_getFace(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Checks if an instrument face is supported.
   *
   * @param face The instrument face type.
   *
   * @return <code>Boolean</code> value telling if an instrument face is supported.
   */
  public boolean isInstrumentFaceSupported(InstrumentFaceProxy face) {
    return WelvavexSsiTotalStationJNI.ISsiFaceProxy_isInstrumentFaceSupported(swigCPtr, this, face.swigValue());
  }

  /**
   * Gets a list of all supported instruments faces.
   *
   * @return A reference to an array of <code>InstrumentFace</code> values.
   */
  public InstrumentFaceVector listSupportedInstrumentFaces() {
    // The caller's vector owns the native list it is given.
    return new InstrumentFaceVector(WelvavexSsiTotalStationJNI.ISsiFaceProxy_listSupportedInstrumentFaces(swigCPtr, this), true);
  }
}
