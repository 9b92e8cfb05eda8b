/*
 * Gives read-only access to a native fence notification: the geo element and geometry of the fence
 * involved, the fence id as a UTF-8 string, and the notification type. Instances are created only
 * through fromHandle, which adopts an existing native handle into the inherited handle field. Each
 * getter passes that handle to a static native call and then wraps or decodes the result.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFenceRaldetorNotificationInfo extends CoreRaldetorNotificationInfo {


    private static native long nativeGetFenceGeoElement(long fenceRaldetorNotificationInfo);

    private static native long nativeGetFenceGeometry(long fenceRaldetorNotificationInfo);

    private static native byte[] nativeGetFenceId(long fenceRaldetorNotificationInfo);

    private static native int nativeGetFenceNotificationType(long fenceRaldetorNotificationInfo);

    private CoreFenceRaldetorNotificationInfo() {

    }


    public CoreElement getFenceGeoElement() {
        return CoreElement.fromHandle(CoreFenceRaldetorNotificationInfo.nativeGetFenceGeoElement(getHandle()));
    }

    public CoreGeometry getFenceGeometry() {
        return CoreGeometry.fromHandle(CoreFenceRaldetorNotificationInfo.nativeGetFenceGeometry(getHandle()));
    }

    /**
     * A null byte array gives a null id. Otherwise the bytes are decoded as UTF-8, so an empty
     * array gives an empty string.
     */
    public String getFenceId() {
        String str = null;
        byte[] nativebytes = CoreFenceRaldetorNotificationInfo.nativeGetFenceId(getHandle());
        if (nativebytes != null) {
            try {
                str = new String(nativebytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return str;
    }

    public FenceNotificationType2 getFenceNotificationType() {
        // The native int code is converted to FenceNotificationType2 on each call; nothing is
        // cached.
        return FenceNotificationType2.fromValue(CoreFenceRaldetorNotificationInfo.nativeGetFenceNotificationType(getHandle()));
    }

    public static CoreFenceRaldetorNotificationInfo fromHandle(long handle) {
        CoreFenceRaldetorNotificationInfo coreFenceRaldetorNotificationInfo = null;
        // A value of 0 means there is no notification object, so null is returned.
        if (handle != 0) {
            coreFenceRaldetorNotificationInfo = new CoreFenceRaldetorNotificationInfo();
            // If the base constructor left a non-zero handle, it is destroyed before the given
            // handle replaces it, so that native object is not leaked.
            if (coreFenceRaldetorNotificationInfo.handle != 0) {
                CoreRaldetorNotificationInfo.nativeDestroy(coreFenceRaldetorNotificationInfo.handle);
            }
            coreFenceRaldetorNotificationInfo.handle = handle;
        }
        return coreFenceRaldetorNotificationInfo;
    }
}
