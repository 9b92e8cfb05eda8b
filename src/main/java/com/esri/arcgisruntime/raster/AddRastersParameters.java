package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreAddRastersParameters;

/**
 * A set of parameters for creating new mosaic datasets from raster datasets.
 */
public class AddRastersParameters {
    /**
     * Every getter and setter reads or writes this core object directly, so this wrapper holds no
     * state of its own.
     */
    private final CoreAddRastersParameters mCoreAddRastersParameters;

    /**
     * AddRastersParameters constructor. Create an empty AddRastersParameters object.
     */
    public AddRastersParameters() {
        // Create core parameters object.
        mCoreAddRastersParameters = new CoreAddRastersParameters();
    }

    /**
     * Internal AddRastersParameters constructor
     */
    public AddRastersParameters(CoreAddRastersParameters coreAddRastersParameters) {
        // The core object is wrapped as given and not copied, so changes made through this wrapper
        // show up in every other holder of the same core object.
        this.mCoreAddRastersParameters = coreAddRastersParameters;
    }

    /**
     * Returns an initialized AddRastersParameters object using the core object created by the
     * underlying JNI functions.
     */
    public static AddRastersParameters createFromInternal(CoreAddRastersParameters coreAddRastersParameters) {
        // A null core object gives null instead of a wrapper, so callers never get a wrapper whose
        // getters would fail on first use.
        return coreAddRastersParameters == null ? null :
                new AddRastersParameters(coreAddRastersParameters);
    }

    /**
     * Gets the raster dataset filter.
     *
     * @return get raster dataset filter.
     */
    public String getFilter() {
        return mCoreAddRastersParameters.getFilter();
    }

    /**
     * Gets the directory containing raster data to be added.
     *
     * @return the path to the input directory.
     */
    public String getInputDirectory() {
        return mCoreAddRastersParameters.getInputDirectory();
    }

    /**
     * Gets the name and location of the file containing raster data to add.
     *
     * @return the path to the input file.
     */
    public String getInputFile() {
        return mCoreAddRastersParameters.getInputFile();
    }

    /**
     * Returns an equivalent core object used internally to make calls for generating results.
     */
    public CoreAddRastersParameters getInternal() {
        // The same instance is returned each time, so setters called on the result change this
        // wrapper as well.
        return mCoreAddRastersParameters;
    }

    /**
     * Gets the maximum pixel size factor.
     *
     * @return value for the pixel size factor.
     */
    public double getMaxPixelSizeFactor() {
        return mCoreAddRastersParameters.getMaxPixelSizeFactor();
    }

    /**
     * Gets the minimum pixel size factor.
     *
     * @return value for the pixel size factor.
     */
    public double getMinPixelSizeFactor() {
        return mCoreAddRastersParameters.getMinPixelSizeFactor();
    }

    /**
     * Gets the raster function template file name.
     *
     * @return the raster function template file name.
     */
    public String getRasterFunctionTemplateFile() {
        return mCoreAddRastersParameters.getRasterFunctionTemplateFile();
    }

    /**
     * Sets the raster dataset filter.
     *
     * @param filter the filter
     */
    public void setFilter(String filter) {
        mCoreAddRastersParameters.setFilter(filter);
    }

    /**
     * Sets the directory containing raster data to be added.
     *
     * @param inputDirectory path to the input directory
     */
    public void setInputDirectory(String inputDirectory) {
        mCoreAddRastersParameters.setInputDirectory(inputDirectory);
    }

    /**
     * Sets the data to be added.
     *
     * @param inputFile string that identifies the location and name of data
     */
    public void setInputFile(String inputFile) {
        mCoreAddRastersParameters.setInputFile(inputFile);
    }

    /**
     * Sets the maximum pixel size factor.
     *
     * @param value pixel size factor.
     */
    public void setMaxPixelSizeFactor(double value) {
        // The value is passed through unchecked; nothing here keeps the maximum factor above the
        // minimum.
        mCoreAddRastersParameters.setMaxPixelSizeFactor(value);
    }

    /**
     * Sets the minimum pixel size factor.
     *
     * @param value pixel size factor.
     */
    public void setMinPixelSizeFactor(double value) {
        // As with the maximum, no range check is done here.
        mCoreAddRastersParameters.setMinPixelSizeFactor(value);
    }

    /**
     * Sets the raster function template to be applied to the data added.
     *
     * @param rasterFunctionTemplateFile location and name of the custom raster function template
     */
    public void setRasterFunctionTemplateFile(String rasterFunctionTemplateFile) {
        mCoreAddRastersParameters.setRasterFunctionTemplateFile(rasterFunctionTemplateFile);
    }
}
