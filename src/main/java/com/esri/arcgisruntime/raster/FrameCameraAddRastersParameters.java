package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;

/**
 * A class used to create new frame camera-based mosaic datasets from raster datasets.
 */
public final class FrameCameraAddRastersParameters extends AddRastersParameters {
    /**
     * This is the same object the superclass holds, typed as the frame-camera core so the extra
     * getters and setters can reach it.
     */
    private final CoreFrameCameraAddRastersParameters mCoreFrameCameraAddRastersParameters;

    /**
     * Constructor for FrameCameraAddRastersParameters.
     */
    public FrameCameraAddRastersParameters() {
        // The core object is made first so that super and this class share one instance; the
        // inherited settings and the ones set here therefore apply to a single set of parameters.
        this(new CoreFrameCameraAddRastersParameters());
    }

    /**
     * Internal FrameCameraAddRastersParameters constructor
     */
    private FrameCameraAddRastersParameters(CoreFrameCameraAddRastersParameters coreFrameCameraAddRastersParameters) {
        super(coreFrameCameraAddRastersParameters);
        this.mCoreFrameCameraAddRastersParameters = coreFrameCameraAddRastersParameters;
    }

    /**
     * Returns an initialized FrameCameraAddRastersParameters object using the core object created by the
     * underlying JNI functions.
     */
    public static FrameCameraAddRastersParameters createFromInternal(
            CoreFrameCameraAddRastersParameters coreFrameCameraAddRastersParameters) {
        // A null core object gives null instead of a wrapper over nothing.
        return coreFrameCameraAddRastersParameters == null ? null :
                new FrameCameraAddRastersParameters(coreFrameCameraAddRastersParameters);
    }

    /**
     * Gets the value used to specify where the cameras table is located.
     *
     * @return the cameras file.
     */
    public String getCamerasFile() {
        return mCoreFrameCameraAddRastersParameters.getCamerasFile();
    }

    /**
     * Gets the value used to specify where the frames table is located.
     *
     * @return the frames file.
     */
    public String getFramesFile() {
        return mCoreFrameCameraAddRastersParameters.getFramesFile();
    }

    /**
     * Gets a value used to specify whether the raster info is shared.
     *
     * @return a boolean value.
     */
    public boolean isShareRasterInfo() {
        // The core getter is named getShareRasterInfo; the Java side uses the isX form for
        // booleans.
        return mCoreFrameCameraAddRastersParameters.getShareRasterInfo();
    }

    /**
     * Sets the value used to specify where the cameras table is located.
     *
     * @param value the cameras file
     */
    public void setCamerasFile(String value) {
        mCoreFrameCameraAddRastersParameters.setCamerasFile(value);
    }

    /**
     * Sets the value used to specify where the frames table is located.
     *
     * @param value the frames file
     */
    public void setFramesFile(String value) {
        mCoreFrameCameraAddRastersParameters.setFramesFile(value);
    }

    /**
     * Sets a value for whether the raster info should be shared.
     *
     * @param isShareRasterInfo true if the raster info should be shared; false otherwise.
     */
    public void setShareRasterInfo(boolean isShareRasterInfo) {
        mCoreFrameCameraAddRastersParameters.setShareRasterInfo(isShareRasterInfo);
    }
}
