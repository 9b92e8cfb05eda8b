/*
 * Wraps a frame decoder handle. InitDecoder passes a width and height, DecodeFrame passes a source
 * and a destination byte array and returns a long, and CloseDecoder and Type are forwarded as they
 * are. delete and finalization release the decoder only when this instance owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFrameDecoderProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public long DecodeFrame(byte[] data, byte[] decodedData) {
    return WelvavexSsiVisionJNI.IFrameDecoderProxy_DecodeFrame__SWIG_0(swigCPtr, this, data, decodedData);
  }

  /**
   * This overload goes to a separate entry point that also receives the int array size alongside
   * the two byte arrays.
   */
  public long DecodeFrame(byte[] data, byte[] decodedData, int[] size) {
    return WelvavexSsiVisionJNI.IFrameDecoderProxy_DecodeFrame__SWIG_1(swigCPtr, this, data, decodedData, size);
  }

  public IFrameDecoderProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameDecoderProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public void CloseDecoder() {
    WelvavexSsiVisionJNI.IFrameDecoderProxy_CloseDecoder(swigCPtr, this);
  }

  public void InitDecoder(int width, int height) {
    WelvavexSsiVisionJNI.IFrameDecoderProxy_InitDecoder(swigCPtr, this, width, height);
  }

  public FrameDecoderTypeProxy Type() {
    // The raw value returned across is mapped to a FrameDecoderTypeProxy constant by swigToEnum.
    return FrameDecoderTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IFrameDecoderProxy_Type(swigCPtr, this));
  }

  /**
   * Only delete is synchronized here; after it runs the handle is 0, and every later forwarding
   * call passes 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFrameDecoderProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IFrameDecoderProxy)
      equal = (((IFrameDecoderProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
