package com.welvavex.empower.abstractmsp;

import android.hardware.usb.UsbDevice;

/**
 * VidPid is a class used to make it easier to handle <code>getVendorID</code> and getProductID routines.
 */
@SuppressWarnings("WeakerAccess, unused")
public class VidPid {
    private int mVid;
    private int mPid;

    // Prevent default ctor
    private VidPid() { throw new UnsupportedOperationException(); }

    /**
     * Constructor to specify a vendor ID and product ID.
     *
     * @param vid the vendor ID
     * @param pid the product ID
     */
    public VidPid(int vid, int pid) { mVid = vid; mPid = pid; }

    /**
     * Constructor to extract the vendor ID and product ID from a USB device.
     *
     * @param uDev USB device to extract the vendor ID and product ID from
     */
    public VidPid(UsbDevice uDev) {
        // uDev must not be null, or the getter call throws NullPointerException.
        mVid = uDev.getVendorId();
        mPid = uDev.getProductId();
    }

    /**
     * Compares the vendor ID and product ID of two VidPid objects.
     *
     * @param o Object to compare for equality.
     * @return <code>true</code> if the values are equal, otherwise <code>false</code> is returned.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof already rejects null, so the explicit null test does not change the result.
        if (o == null || !(o instanceof VidPid)){
            return false;
        }
        // Two VidPid objects are equal only when both ids match. hashCode uses the same ids, so
        // hash-based collections treat equal objects alike.
        if (((VidPid) o).mVid != mVid || ((VidPid) o).mPid != mPid) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 31 * mVid + mPid;
    }

    /**
     * Getter for USB device product ID.
     *
     * @return the product ID.
     */
    public int getProductId() { return mPid; }

    /**
     * Getter for USB device vendor ID.
     *
     * @return the vendor ID.
     */
    public int getVendorId() { return mVid; }

    /**
     *
     * @param uDev USB device to describe
     * @return A String containing device VID:PID
     */
    public static String stringifyVidPid(UsbDevice uDev) {
        // Each id is printed as at least four lowercase hex digits. For example, vendor 1234 gives
        // "VID=0x04d2".
        return String.format("VID=0x%04x PID=0x%04x",
                uDev.getVendorId(),
                uDev.getProductId());
    }
}
