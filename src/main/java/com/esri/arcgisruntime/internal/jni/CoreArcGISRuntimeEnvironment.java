/*
 * Exposes process-wide runtime settings as static methods that forward to static native calls; no
 * instance or handle of its own is kept. Strings come back from native code as UTF-8 bytes and are
 * decoded, enums cross the boundary as their getValue() integers, and wrapper arguments are passed
 * as their handles with null sent as 0. Results that are native handles are wrapped through the
 * result type's fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreArcGISRuntimeEnvironment {

    static {
        // Ensures ArcGISRuntimeEnvironment.initialize() runs when this class is first initialized,
        // before any of its native calls.
        ArcGISRuntimeEnvironment.initialize();
    }

    public static String getAPIKey() {
        // A null byte array is returned as null; otherwise the bytes are decoded as UTF-8, and an
        // encoding failure becomes an ArcGISRuntimeException carrying the original as cause.
        byte[] bytes = nativeGetAPIKey();
        String result = null;
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }

    public static void setAPIKey(String apiKey) {
        nativeSetAPIKey(apiKey);
    }

    private static native byte[] nativeGetAPIKey();
    private static native void nativeSetAPIKey(String apiKey);

    public static void setServiceCurveGeometryMode(ServiceCurveGeometryMode mode) {
        // The mode is sent as the integer from mode.getValue(); a null mode throws NullPointerException
        // before the native call.
        nativeSetServiceCurveGeometryMode(mode.getValue());
    }
    /**
     * The native integer is mapped back to an enum by fromValue, the reverse of the getValue()
     * conversion the setters use.
     */
    public static ServiceCurveGeometryMode getServiceCurveGeometryMode() {
        return ServiceCurveGeometryMode.fromValue(nativeGetServiceCurveGeometryMode());
    }
    public static void forceServiceCurveGeometryMode(ServiceCurveGeometryMode mode) {
        // Converts the mode the same way as setServiceCurveGeometryMode, so a null mode also
        // throws NullPointerException, but it goes to a separate native call.
        nativeForceServiceCurveGeometryMode(mode.getValue());
    }
    private native static void nativeForceServiceCurveGeometryMode(int mode);
    private native static int nativeGetServiceCurveGeometryMode();
    private native static void nativeSetServiceCurveGeometryMode(int mode);
    public static CoreLicense getLicense() {
        return CoreLicense.fromHandle(nativeGetLicense());
    }
    private native static long nativeGetLicense();
    public static void setAndroidAPKPath(String path) {
        nativeSetAndroidAPKPath(path);
    }
    private native static void nativeSetAndroidAPKPath(String path);
    public static void setBetaWatermark(boolean enabled) {
        nativeSetBetaWatermark(enabled);
    }
    private native static void nativeSetBetaWatermark(boolean enabled);
    public static CoreLicenseResult setLicenseInfo(CoreLicenseInfo licenseInfo) {
        // A null licenseInfo is sent as handle 0, and the native result handle is wrapped as
        // CoreLicenseResult.
        return CoreLicenseResult.fromHandle(nativeSetLicenseInfo(licenseInfo != null?licenseInfo.getHandle():0L));
    }
    private native static long nativeSetLicenseInfo(long licenseInfoHandle);


    public static void setCustomEglLibFilename(String filename) {
        nativeSetCustomEglLibFilename(filename);
    }
    private native static void nativeSetCustomEglLibFilename(String filename);
    public static void setCustomOpenglLibFilename(String filename) {
        nativeSetCustomOpenglLibFilename(filename);
    }
    private native static void nativeSetCustomOpenglLibFilename(String filename);
    public static CoreLicenseResult setLicense(String license) {
        return CoreLicenseResult.fromHandle(nativeSetLicense(license));
    }
    private native static long nativeSetLicense(String license);

    public static CoreLicenseResult setLicenseWithExtensions(String license, CoreVector extensions) {
        // The license string is passed as is, while the extensions vector crosses as its handle,
        // or 0 when it is null.
        return CoreLicenseResult.fromHandle(nativeSetLicenseWithExtensions(license, extensions != null?extensions.getHandle():0L));
    }
    private native static long nativeSetLicenseWithExtensions(String license, long extensionsHandle);
    public static void setPlatformHelpersProvider(CorePlatformHelpersProvider provider) {
        // Passing null sends 0 as the provider handle.
        nativeSetPlatformHelpersProvider(provider != null?provider.getHandle():0L);
    }
    private native static void nativeSetPlatformHelpersProvider(long providerHandle);

    public static void setResourcesDirectory(String directory) {
        nativeSetResourcesDirectory(directory);
    }
    private native static void nativeSetResourcesDirectory(String directory);
    public static void setScreenCoordinateType(ScreenCoordinateType type) {
        // type.getValue() is evaluated before the native call, so a null type throws
        // NullPointerException here.
        nativeSetScreenCoordinateType(type.getValue());
    }
    private native static void nativeSetScreenCoordinateType(int  type);
    public static void setTempDirectory(String directory) {
        nativeSetTempDirectory(directory);
    }
    private native static void nativeSetTempDirectory(String directory);

}
