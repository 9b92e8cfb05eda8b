package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This represents a single transformation step used by geographic and vertical
 * transformations.
 * <h3>Associated Objects</h3>
 * <table>
 * <tr>
 * <th>Class</th>
 * <th>Relationship</th>
 * </tr>
 * <tr>
 * <td>CoreGeographicTransformation</td>
 * <td>These steps are concatenated to define geographic transformations.</td>
 * </tr>
 * </table>
 */
public class CoreGeographicTransformationStep {

  /**
   * Returns null for handle 0; otherwise the wrapper owns the handle and releases it in its
   * finalizer.
   */
  public static CoreGeographicTransformationStep fromHandle(long handle) {
    if (handle == 0) {
      return null; 
    }

    // The no-argument constructor does not assign a handle, so the handle starts at 0 and nothing
    // is destroyed before the handle is attached.
    CoreGeographicTransformationStep ret = new CoreGeographicTransformationStep();

    // If we are replacing the native instance, dispose the current one
    if (ret.handle != 0) {
      nativeDestroy(ret.handle);
    }

    ret.handle = handle;

    return ret;
  }
  
  static {
    // Runs before any native method of this class can be called, so the native library is loaded
    // first.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns the direction of a transformation. Most transformations can be
   * transformed from source to destination register and also back. This
   * property determines the direction in which you need to carry out a
   * transformation.
   * @return (boolean) The IsInverse
   */
  public boolean isInverse() {
    return nativeGetIsInverse(getHandle());
  }

  /**
   * Returns the Predefined Transformation Well Known ID. The WKID is a coded
   * value representing a Predefined Transformation used in ArcGIS.
   * @return (int) The WKID
   */
  public int getWKID() {
    return nativeGetWKID(getHandle());
  }

  /**
   * Returns the Predefined Transformation Well Known Text.
   * @return (String) The WKText
   */
  public String getWKText() {
    // Native code returns the text as UTF-8 bytes; a null array becomes a null string rather than
    // an empty one.
    byte[] bytes = nativeGetWKText(getHandle());

    String ws = null;

    if (bytes != null)
    {
      try {
        ws = new String(bytes, "UTF-8");
      }
      catch (final UnsupportedEncodingException e){
        // UTF-8 is supported by every Java platform, so in practice this branch is not reached; it
        // is reported with the common user-defined failure code.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ws;    
  }

  /**
   * Returns the inverse of this transformation. Most transformations can be
   * carried backwards. If you concatenate a transformation with its inverse,
   * you get the identity transform.
   */
  public CoreGeographicTransformationStep getInverse() {
    long inverse = nativeGetInverse(getHandle());
    // A 0 handle from native code, meaning no inverse, is returned as null.
    return fromHandle(inverse);
  }

  /**
   * Returns a bool indicating whether projection engine files required by
   * this transformation are missing.
   */
  public boolean isMissingProjectionEngineFiles() {
    return nativeGetIsMissingProjectionEngineFiles(getHandle());
  }
  
  /**
   * Returns an array of strings, each being the path and filename of an
   * external file or resource required to execute this transformation.
   * @return (CoreArray) The array of String objects representing the filenames.
   */
  public CoreArray getProjectionEngineFilenames() {
    return CoreArray.fromHandle(nativeGetProjectionEngineFilenames(getHandle()));
  }

  /**
   * Returns a long hash code for this object.
   */
  public long getHash() {
    return nativeGetHash(getHandle());
  }
  
  /**
   * Compares this object with another {@link CoreGeographicTransformationStep}.
   * @param other the object to compare against
   * @return true if the specified object is equal to this object
   */
  public boolean isEqualTo(CoreGeographicTransformationStep other) {
    // A null other is passed to native code as handle 0, so the comparison itself decides the
    // result.
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * Initialize a CoreGeographicTransformationStep object.
   * @param wkid (int) The WKID
   */
  public CoreGeographicTransformationStep(int wkid) {
    handle = nativeCreateWithWKID(wkid);
  }

  /**
   * Initialize a CoreGeographicTransformationStep object.
   * @param wktext (String) The WKText
   */
  public CoreGeographicTransformationStep(String wktext) {
    handle = nativeCreateWithWKText(wktext);
  }

  /**
   * Makes dispose idempotent: compareAndSet lets only the first caller destroy the native
   * instance, even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Cleared after destruction so that later getHandle calls return 0 instead of a freed
      // address.
      handle = 0;
    }
  }

  protected long handle;

  /**
   * Returns the handle of the native instance.
   * @return the native handle
   */
  public long getHandle() {
    return handle;
  }

  public CoreGeographicTransformationStep() {
    super();
  }

  private static native long nativeCreateWithWKID(int wKID);
  private static native long nativeCreateWithWKText(String wKText);
  public static native void nativeDestroy(long this_);
  private static native long nativeGetHash(long this_);
  private static native boolean nativeEquals(long this_, long other);
  private static native byte[] nativeGetWKText(long this_);
  private static native boolean nativeGetIsInverse(long this_);
  private static native boolean nativeGetIsMissingProjectionEngineFiles(long this_);
  private static native long nativeGetProjectionEngineFilenames(long this_);
  private static native int nativeGetWKID(long this_);
  private static native long nativeGetInverse(long this_);

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed rather than thrown so that super.finalize still runs in the finally
    // block.
    try {
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreGeographicTransformationStep.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
