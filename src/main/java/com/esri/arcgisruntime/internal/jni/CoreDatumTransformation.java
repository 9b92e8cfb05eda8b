package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native datum transformation. {@link #fromHandle(long)} creates the subtype
 * that matches the native object type.
 *           
 * @see CoreGeographicTransformation
 * @see CoreHorizontalVerticalTransformation
 * @see CoreSpatialReference
 *
 */

public class CoreDatumTransformation {
   private final AtomicBoolean mDisposed = new AtomicBoolean();

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  /**
   * Returns null for a zero handle; otherwise the native object type decides which subclass wraps
   * it, and the subclass takes ownership of the handle.
   */
  public static CoreDatumTransformation fromHandle(long handle) {
    CoreDatumTransformation instance = null;

    if (handle != 0) {
       // The type is read before any wrapper exists, so an unknown type throws without taking
       // ownership of the handle.
       DatumTransformationType subtype = DatumTransformationType.fromValue(nativeGetObjectType(handle));
       
       
       switch (subtype) 
       {
       case HORIZONTALVERTICALTRANSFORMATION:
          instance = CoreHorizontalVerticalTransformation.fromHandle(handle);
          break;
       case GEOGRAPHICTRANSFORMATION:
          instance = CoreGeographicTransformation.fromHandle(handle);
          break;
        default:
          // Any type other than the two handled subtypes has no Java wrapper; the handle is left
          // undestroyed by this method.
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "
                    + subtype.toString());
       }
      
    }
    
    return instance;
  }
  
  /** Returns true if this datum transformation equals another datum transformation.
   * 
   * @param otherTransformation A CoreDatumTransformation object we wish to compare with.
   */
  public boolean isEqualTo(CoreDatumTransformation otherTransformation)
  {
    // A null argument is passed as handle 0, so the native side decides what equality with nothing
    // means.
    return nativeEquals(this.getHandle(), (otherTransformation == null) ? 0 : otherTransformation.getHandle()  );
      
  }
    
  private void release() {
    // Runs at most once per instance, even when called concurrently from the finalizer.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later native calls see 0 rather than a freed pointer.
      handle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long otherTransformation);

  private static native long nativeGetHash(long handle);

  private static native long nativeGetInputSpatialReference(long handle);

  private static native long nativeGetInverse(long handle);

  private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetOutputSpatialReference(long handle);

  public long getHandle() {
    return handle;
  }

  /** Returns the native hash value of this datum transformation.
   * 
   * @return a long value that represents the hash value of the object.
   */
  public long getHash()
  {
    return nativeGetHash(this.getHandle());
  }
  
  /** Returns the input spatial reference for this datum transformation.
   * 
   * @return input spatial reference for this datum transformation
   */
  public CoreSpatialReference getInputSpatialReference()
  {
    // May return null when the native call yields a zero handle.
    return CoreSpatialReference.fromHandle(nativeGetInputSpatialReference(this.getHandle()));
  }
    
  /** Returns the inverse of this datum transformation.
   * 
   * @return inverse of the current datum transformation
   */
  public CoreDatumTransformation getInverse()
  {
    // Goes through the type-dispatching fromHandle, so the result is one of the concrete
    // subclasses or null.
    return CoreDatumTransformation.fromHandle(nativeGetInverse(this.getHandle()));
  }
  
  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than rethrown so that super.finalize still runs in the
      // finally block.
      release();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /** Returns the name of this datum transformation.
   * 
   * @return name of the datum transformation
   */
  public String getName()
  {
      String charsetName = "UTF-8";

      // A null array from native code is returned as a null name rather than an empty string.
      byte[] bytes = nativeGetName(this.getHandle());
      String nativeString = null;
      
      if (bytes != null) {
        try {
          nativeString = new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
          throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
      }

    return nativeString;
  }

  /** Returns if there are missing ProjectionEngine files for the datum transformation.
   * 
   * @return Boolean true if ProjectionEngine file is missing, otherwise false
   */
  public boolean isMissingProjectionEngineFiles()
  {
    return nativeGetIsMissingProjectionEngineFiles(this.getHandle());
  }
 
  /** Returns the type of this datum transformation.
   * 
   * @return type of this datum transformation
   */
  public DatumTransformationType getObjectType()
  {
     // Rereads the native type on every call; the value is not cached in Java.
     return DatumTransformationType.fromValue(nativeGetObjectType(this.getHandle()));
  }

  /** Returns the output spatial reference for this datum transformation.
   * 
   * @return output spatial reference for this datum transformation
   */
  public CoreSpatialReference getOutputSpatialReference()
  {
    return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(this.getHandle()));
  }

}
