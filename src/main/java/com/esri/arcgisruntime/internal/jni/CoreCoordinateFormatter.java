/*
 * Converts between coordinate notation strings and native points, keeping no state. Each from
 * method passes the text, a spatial reference handle and any enum option (as its integer value) to
 * the native side, then wraps the returned point handle. Each to method passes a point handle and
 * its options, then decodes the returned bytes as UTF-8. The static block initializes the runtime
 * environment before any of these static methods can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreCoordinateFormatter {

  /**
   * A null spatial reference is sent as handle 0, but the enum argument must be non-null, since
   * getValue is called on it directly.
   */
  public static CorePoint fromGARS(String garsString, CoreSpatialReference spRef, AnchorPosition anchorPosition) {
    long handle = nativeFromGARS(garsString, spRef != null ? spRef.getHandle() : 0,
        anchorPosition.getValue());
    // A 0 handle from the native side becomes null rather than a wrapper.
    CorePoint goObj = CorePoint.fromHandle(handle);
    return goObj;
  }

  private static native long nativeFromGARS(String garsString, long spRef, int anchorPosition);

  /**
   * Takes no enum option, so only the string and the spatial reference handle reach the native
   * side.
   */
  public static CorePoint fromGeoRef(String georef, CoreSpatialReference spRef) {
    long handle = nativeFromGeoRef(georef, spRef != null ? spRef.getHandle() : 0);
    CorePoint goObj = CorePoint.fromHandle(handle);
    return goObj;
  }

  private static native long nativeFromGeoRef(String georef, long spRef);

  public static CorePoint fromMGRS(String mgrsString, CoreSpatialReference spRef, UtmZoneMode utmZoneMode) {
    long handle = nativeFromMGRS(mgrsString, spRef != null ? spRef.getHandle() : 0, utmZoneMode.getValue());
    CorePoint goObj = CorePoint.fromHandle(handle);
    return goObj;
  }

  private static native long nativeFromMGRS(String mgrsString, long spRef, int utmZoneMode);

  /**
   * gridIndicatorType is dereferenced for its integer value, so passing null throws a
   * NullPointerException before the native call.
   */
  public static CorePoint fromUTM(String utmString, CoreSpatialReference spRef, GridIndicatorType gridIndicatorType) {
    long handle = nativeFromUTM(utmString, spRef != null ? spRef.getHandle() : 0, gridIndicatorType.getValue());
    CorePoint goObj = CorePoint.fromHandle(handle);
    return goObj;
  }

  private static native long nativeFromUTM(String utmString, long spRef, int gridIndicatorType);

  public static String toGARS(CorePoint point) {
    // A null point is sent as handle 0. A null byte array from the native side becomes a null
    // string instead of an exception.
    byte[] byteArray = nativeToGARS(point != null ? point.getHandle() : 0);
    String returnString = null;
    if (byteArray != null) {
      try {
        // Decoded explicitly as UTF-8 rather than with the platform default charset, so the result
        // does not depend on the JVM's locale settings.
        returnString = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this branch is not expected to run. If it
        // does, the checked exception is rethrown as an unchecked ArcGISRuntimeException with the
        // user-defined-failure code and the original as cause.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnString;
  }

  private static native byte[] nativeToGARS(long nativeHandle);

  public static String toGeoRef(CorePoint point, int precision) {
    // No range check is made in Java; precision goes to the native side unchanged.
    byte[] byteArray = nativeToGeoRef(point != null ? point.getHandle() : 0, precision);
    String returnString = null;
    if (byteArray != null) {
      try {
        returnString = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnString;
  }

  private static native byte[] nativeToGeoRef(long nativeHandle, int precision);

  public static String toLatitudeLongitude(CorePoint point, LatLonFormat latLonFormat, int precision) {
    // Same decoding path as toGARS, with the format enum sent as its integer value and precision
    // passed through.
    byte[] byteArray = nativeToLatitudeLongitude(point != null ? point.getHandle() : 0,
        latLonFormat.getValue(), precision);
    String returnString = null;
    if (byteArray != null) {
      try {
        returnString = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnString;
  }

  private static native byte[] nativeToLatitudeLongitude(long nativeHandle, int latLonFormat, int precision);

  public static String toMGRS(CorePoint point, UtmZoneMode utmZoneMode, int precision,
      boolean addSpaces) {
    // utmZoneMode must be non-null; precision and addSpaces are forwarded unchanged.
    byte[] byteArray = nativeToMGRS(point != null ? point.getHandle() : 0, utmZoneMode.getValue(), precision,
        addSpaces);
    String returnString = null;
    if (byteArray != null) {
      try {
        returnString = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnString;
  }

  private static native byte[] nativeToMGRS(long nativeHandle, int utmZoneMode, int precision,
      boolean addSpaces);

  public static String toUSNG(CorePoint point, int precision, boolean addSpaces) {
    byte[] byteArray = nativeToUSNG(point != null ? point.getHandle() : 0, precision, addSpaces);
    String returnString = null;
    if (byteArray != null) {
      try {
        returnString = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnString;
  }

  private static native byte[] nativeToUSNG(long nativeHandle, int precision, boolean addSpaces);

  public static String toUTM(CorePoint point, GridIndicatorType gridIndicatorType, boolean addSpaces) {
    byte[] byteArray = nativeToUTM(point != null ? point.getHandle() : 0, gridIndicatorType.getValue(),
        addSpaces);
    String returnString = null;
    if (byteArray != null) {
      try {
        returnString = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnString;
  }

  private static native byte[] nativeToUTM(long nativeHandle, int gridIndicatorType, boolean addSpaces);

  public static CorePoint fromLatitudeLongitude(String latitudeLongitude, CoreSpatialReference spRef) {
    // A null spatial reference is sent as 0; the returned point handle becomes a wrapper, or null
    // when it is 0.
    long latitudeLongitudeHandle = nativeFromLatitudeLongitude(latitudeLongitude,
        spRef != null ? spRef.getHandle() : 0);
    CorePoint goObj = CorePoint.fromHandle(latitudeLongitudeHandle);
    return goObj;
  }

  private static native long nativeFromLatitudeLongitude(String latitudeLongitude, long spRef);

  public static CorePoint fromUSNG(String USNGString, CoreSpatialReference spRef) {
    // Takes no enum option; a null spatial reference is sent as 0, and a 0 result becomes null.
    long usngHandle = nativeFromUSNG(USNGString, spRef != null ? spRef.getHandle() : 0);
    CorePoint goObj = CorePoint.fromHandle(usngHandle);
    return goObj;
  }

  private static native long nativeFromUSNG(String USNGString, long spRef);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

}
