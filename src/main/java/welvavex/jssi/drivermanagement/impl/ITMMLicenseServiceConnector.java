package welvavex.jssi.drivermanagement.impl;

import android.os.RemoteException;

import java.util.Date;

import welvavex.licensing.v2.ILicenseGroup;

public interface ITMMLicenseServiceConnector {
    /**
     * Returns whether the calling application is known for the given device.
     */
    boolean isAppKnown(final String manufacturer, final String model, final String hostSerialNumber);

    /**
     * The timestamp of the latest known modification of the license associated with the model.
     */
    Date getLastModified(final String manufacturer, final String model);

    /**
     * Hardware dependent identification number, e.g. serial number
     * depending on the device and deployed licensing schema.
     */
    String getDeviceIdentifier();

    ILicenseGroup getLicenseGroup(final String manufacturer, final String model) throws RemoteException;

    String getCorrectionSettings(final String manufacturer, final String model);

    String getUserName(final String manufacturer, final String model);

    /**
     * Returns the (possibly) new license string for the specified model.
     */
    String getLicenseString(final String manufacturer, final String model);

    /**
     * This function is called in case that the driver decides to purchase a new license.
     */
    boolean downloadLicense(final String manufacturer, final String model);

    int openGeoidFile(String packageName, String fileName, String password) throws RemoteException;

    void closeGeoidFile(int nativeFileHandle);

    long getGeoidFileSize(int nativeFileHandle) throws RemoteException;

    byte[] getGeoidFileChecksum(int nativeFileHandle) throws RemoteException;

    byte[] getGeoidFileData(int nativeFileHandle, int offset, long length);

}
