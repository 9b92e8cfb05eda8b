package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A set of valid values for a field. A domain may be associated with multiple
 * fields.
 */
public class CoreDomain  {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Zero means there is no native object; dispose sets the handle to zero after destroying it.
   */
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Builds the concrete wrapper for a native domain by reading its object type from the native
	 * side. Zero gives null. A type with no matching Java wrapper throws
	 * UnsupportedOperationException instead of returning a plain CoreDomain.
	 */
	public static CoreDomain fromHandle(long handle) {

    CoreDomain ret = null;
    if(0 != handle) {
      DomainType classType = DomainType.fromValue(nativeGetObjectType(handle));
			switch (classType) {
			case CODEDVALUEDOMAIN:
        ret = CoreCodedValueDomain.fromHandle(handle);
				break;
			case INHERITEDDOMAIN:
        ret = InheritedDomain.fromHandle(handle);
				break;
			case RANGEDOMAIN:
        ret = CoreRangeDomain.fromHandle(handle);
				break;
			default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + classType.toString());
      }
    }
    return ret;
  }

  public long getHandle() {
    return handle;
  }

	/**
	 * Get the field type to which this domain corresponds.
	 * @return Field type
	 */
  public FieldType getFieldType() {

    return FieldType.fromValue(nativeGetFieldType(getHandle()));
  }

	/**
	 * Get the name of the domain.
	 * @return Name
	 */
  public String getName() {

    // Native strings arrive as UTF-8 bytes. A null array gives a null name, not an empty string.
    byte[] bytes = nativeGetName(getHandle());
    String str = null;
    if(null != bytes) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this only turns the checked exception into
        // the runtime error type.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

	/**
	 * Type of concrete Domain.
	 * 
	 * @return Object Type
	 */
  public DomainType getObjectType() {

    return DomainType.fromValue(nativeGetObjectType(getHandle()));
  }

	/**
	 * JSON representation of extra data that the library did not recognize.
	 * 
	 * @return Unknown JSON dictionary
	 */
  public CoreDictionary getUnknownJSON() {

    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  private void dispose() {
    // Only the first dispose destroys the native domain. Later calls find the flag already set and
    // do nothing.
    if(mDisposed.compareAndSet(false, true)) {
      if(0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize()throws Throwable
  {
    // Errors from disposal are printed rather than rethrown, and super.finalize runs in every
    // case.
    try {
      dispose();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDomain.\n" + e.getMessage());
            e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

	/**
	 * Full description of the domain that was not serialized by the library.
	 * @return Unsupported JSON dictionary
	 */
  public CoreDictionary getUnsupportedJSON() {

    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

	/**
	 * JSON representation of the domain.
	 * @return JSON
	 */
  public String toJSON() {

    byte[] bytes = nativeToJSON(getHandle());
    String str = null;
    if(null != bytes) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

	/**
	 * Creates a domain from its JSON representation.
	 * @return Domain, or null if none was created
	 */
  public static CoreDomain fromJSON(String json) {

    // Returns null when the native side creates no domain, because fromHandle maps handle 0 to
    // null.
    return fromHandle(nativeFromJSON(json));
  }

  public static native void nativeDestroy(long ptr);

  private static native int nativeGetFieldType(long ptr);

  private static native byte[] nativeGetName(long ptr);

  private static native int nativeGetObjectType(long ptr);

  private static native long nativeGetUnknownJSON(long ptr);

  private static native long nativeGetUnsupportedJSON(long ptr);

  private static native byte[] nativeToJSON(long ptr);

  private static native long nativeFromJSON(String json);

  public static CoreDomain fromJson(String json) {
    return fromJSON(json);
  }

  public String toJson() {
    return toJSON();
  }
}
