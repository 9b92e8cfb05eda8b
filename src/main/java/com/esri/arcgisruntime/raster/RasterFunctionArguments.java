package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterFunctionArguments;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents function arguments for the {@link RasterFunction}.
 *
 */
public final class RasterFunctionArguments {

    /**
     * All argument and raster settings are held by the native object; the lists below cache names
     * only.
     */
    private final CoreRasterFunctionArguments mCoreRasterFunctionArguments;

    private List<String> mArgumentNames;
    private List<String> mRasterNames;

    private RasterFunctionArguments(CoreRasterFunctionArguments coreRasterFunctionArguments){
        mCoreRasterFunctionArguments = coreRasterFunctionArguments;
    }

    public static RasterFunctionArguments createFromInternal(CoreRasterFunctionArguments coreRasterFunctionArguments) {
        return (coreRasterFunctionArguments != null) ? new RasterFunctionArguments(coreRasterFunctionArguments) : null;
    }

    /**
     * Gets the argument names.
     *
     * @return Names of all arguments that has been set
     *
     */
    public List<String> getArgumentNames() {
        // Cached on first read and refreshed after setArgument or setRaster, so names added later
        // do not appear in an already fetched list, only in the next one.
        if(mArgumentNames == null) {
            mArgumentNames = ListConverter.toList(mCoreRasterFunctionArguments.getArgumentNames());
        }
        return mArgumentNames;
    }

    // Internal use only.
    public CoreRasterFunctionArguments getInternal() {
        return mCoreRasterFunctionArguments;
    }

    /**
     * Gets the raster names.
     *
     * @return Names of all raster that has been set
     *
     */
    public List<String> getRasterNames() {
        if(mRasterNames == null) {
            mRasterNames = ListConverter.toList(mCoreRasterFunctionArguments.getRasterNames());
        }
        return mRasterNames;
    }

    /**
     * Sets an argument for a function.
     *
     * Setting arguments enables you to further control the appearance of your layer by, for example,
     * applying raster transformations to the raster before they are displayed on the map.
     *
     * @param argumentName the name of the argument to be set
     * @param argumentValue the value to set for the argument
     *
     */
    public void setArgument(String argumentName, String argumentValue) {
        // Only the name is checked; the value is passed on as given, null included.
        ArgumentChecks.checkNotEmpty(argumentName, "argumentName");
        mCoreRasterFunctionArguments.setArgument(argumentName, argumentValue);
        mArgumentNames = null;
    }
    /**
     * Sets a raster argument for a function.
     *
     * Each raster has a name. So whatever understands that name can get raster from this object
     * using that name.
     *
     * @param rasterName the name of the raster to set
     * @param raster the raster to set for the function
     *
     */
    public void setRaster(String rasterName, Raster raster) {
        ArgumentChecks.checkNotEmpty(rasterName, "rasterName");
        ArgumentChecks.checkNotNull(raster, "raster");
        // The native raster is handed over, so the argument refers to the same underlying raster
        // as the given wrapper.
        mCoreRasterFunctionArguments.setRaster(rasterName, raster.getInternal());
        mArgumentNames = null;
        mRasterNames = null;
    }
}
