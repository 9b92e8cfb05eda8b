package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents a mosaic dataset in a file geodatabase.
 * <p>
 * A mosaic dataset stores, manages, and distributes a collection of raster datasets. Using a mosaic dataset, you can
 * create dynamic raster processing workflows that allow you to update, maintain, serve and analyze mosaicked raster
 * data from the performance and flexibility of a geodatabase.
 */
public final class MosaicDatasetRaster extends Raster {

    private final CoreMosaicDatasetRaster mCoreMosaicDatasetRaster;

    /**
     * Opens the mosaic dataset with the given name in the file geodatabase at the given path.
     *
     * @param databasePath the path to a file geodatabase
     * @param mosaicDatasetName the name of the mosaic dataset
     */
    public MosaicDatasetRaster(String databasePath, String mosaicDatasetName) {
        // The native dataset is opened by the static helper before this(...) runs, because the
        // argument checks must run before the chained constructor and Java allows no statements
        // ahead of this(...).
        this(openInternal(databasePath, mosaicDatasetName));
        // The path is only recorded on the open-by-path route; instances built from create or
        // createFromInternal leave it null, so Raster.getPath falls back to asking the native
        // object.
        mPath = databasePath;
    }

    private static CoreMosaicDatasetRaster openInternal(String databasePath, String mosaicDatasetName) {
        ArgumentChecks.checkNotEmpty(databasePath, "databasePath");
        // The error names "rasterName" even though the parameter is mosaicDatasetName, so
        // exception messages show that label.
        ArgumentChecks.checkNotEmpty(mosaicDatasetName, "rasterName");
        return new CoreMosaicDatasetRaster(databasePath, mosaicDatasetName);
    }

    /**
     * Creates a mosaic dataset in a geodatabase using the given name, in the given path, using the given spatial reference.
     * The created mosaic dataset is then accessible from the {@link Geodatabase} of the database path.
     *
     * @param databasePath the path to a file geodatabase
     * @param mosaicDatasetName the name of the mosaic dataset
     * @param spatialReference the spatial reference of the mosaic dataset
     * @return a MosaicDatasetRaster object
     */
    public static MosaicDatasetRaster create(String databasePath, String mosaicDatasetName, SpatialReference spatialReference){
        // Returns null when the native create yields null, because createFromInternal maps a null
        // core object to a null wrapper instead of throwing.
        return createFromInternal(createInternal(databasePath, mosaicDatasetName, spatialReference));
    }

    /**
     * Gets the internal implementation of {@link MosaicDatasetRaster}.
     *
     * @return the internal implementation
     */
    @Override
    public CoreMosaicDatasetRaster getInternal() {
        return mCoreMosaicDatasetRaster;
    }

    /**
     * Constructs a MosaicDatasetRaster with a CoreMosaicDatasetRaster object.
     *
     * @param coreMosaicDatasetRaster object
     */
    private MosaicDatasetRaster(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
        super(coreMosaicDatasetRaster);
        // Kept as the narrower type alongside the base class field so that mosaic-specific calls
        // such as addRastersAsync need no cast.
        mCoreMosaicDatasetRaster = coreMosaicDatasetRaster;
    }

    /**
     * Creates a mosaic dataset in a geodatabase using the given name, in the given geodatabase, using the given spatial reference.
     * The created mosaic dataset is then accessible from the {@link Geodatabase} of the database path.
     *
     * @param geodatabase the database in which to create the mosaic dataset
     * @param mosaicDatasetName the name of the mosaic dataset
     * @param spatialReference the spatial reference of the mosaic dataset
     * @return a MosaicDatasetRaster object
     */
    public static MosaicDatasetRaster create(Geodatabase geodatabase, String mosaicDatasetName, SpatialReference spatialReference){
        // Same null-passing behaviour as the path-based overload: a null native result gives a
        // null return.
        return createFromInternal(createInternalInGeodatabase(geodatabase, mosaicDatasetName, spatialReference));
    }

    private static CoreMosaicDatasetRaster createInternal(String databasePath, String mosaicDatasetName, SpatialReference spatialReference) {
        ArgumentChecks.checkNotEmpty(databasePath, "databasePath");
        ArgumentChecks.checkNotEmpty(mosaicDatasetName, "rasterName");
        ArgumentChecks.checkNotNull(spatialReference, "spatialReference");

        // Checks run in order path, name, spatial reference, so with several bad arguments the
        // first failing one is reported.
        return CoreMosaicDatasetRaster.createInDatabase(databasePath, mosaicDatasetName, spatialReference.getInternal());
    }

    private static CoreMosaicDatasetRaster createInternalInGeodatabase(Geodatabase geodatabase, String mosaicDatasetName, SpatialReference spatialReference) {
        ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
        ArgumentChecks.checkNotEmpty(mosaicDatasetName, "rasterName");
        ArgumentChecks.checkNotNull(spatialReference, "spatialReference");

        return CoreMosaicDatasetRaster.createInGeodatabase(geodatabase.getInternal(), mosaicDatasetName, spatialReference.getInternal());
    }

    /**
     * A null core object yields null rather than an exception; callers must handle a null result.
     */
    public static MosaicDatasetRaster createFromInternal(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
        return (coreMosaicDatasetRaster != null) ? new MosaicDatasetRaster(coreMosaicDatasetRaster) : null;
    }

    /**
     * Gets the names of the {@link MosaicDatasetRaster}s present in the given file geodatabase.
     *
     * @param databasePath the path to a geodatabase
     * @return the {@link List} of {@link MosaicDatasetRaster} names
     */
    public static List<String> getNames(String databasePath) {
        ArgumentChecks.checkNotEmpty(databasePath, "databasePath");

        // The native name collection is converted to a Java List on every call; no result is
        // cached.
        return ListConverter.toList(CoreMosaicDatasetRaster.getNames(databasePath));
    }

    /**
     * Removes a mosaic dataset from a file geodatabase.
     *
     * @param geodatabase the geodatabase containing the mosaic dataset to remove
     * @param mosaicDatasetName the name of the {@link MosaicDatasetRaster} to remove
     */
    public static void remove(Geodatabase geodatabase, String mosaicDatasetName) {
        ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
        ArgumentChecks.checkNotEmpty(mosaicDatasetName, "rasterName");
        CoreMosaicDatasetRaster.remove(geodatabase.getInternal(), mosaicDatasetName);
    }

    /**
     * Asynchronously adds rasters to the mosaic dataset. This method returns a Future.
     * A {@link ListenableFuture#get()} returns {@code null} if the operation completed successfully,
     * otherwise it throws an exception.
     *
     * @param parameters the parameters used when adding rasters to the mosaic dataset
     * @return a future that completes when the rasters have been added
     */
    public ListenableFuture<Void> addRastersAsync(AddRastersParameters parameters) {
        ArgumentChecks.checkNotNull(parameters, "parameters");
        // The future is adapted so that get() yields null on success, and failures of the native
        // operation surface as exceptions from get().
        return new ConvertingFuture<Void>(mCoreMosaicDatasetRaster.addRastersAsync(parameters.getInternal())) {
            @Override
            public Void convert(CoreElement element) {
                // the operation has no result value, only its completion matters
                return null;
            }
        };
    }
}
