package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.Collections;
import java.util.List;

/**
 * An elevation source that uses one or more files to provide elevation data.
 */
public final class RasterElevationSource extends ElevationSource {

  /**
   * Both cached values are built on first access and then reused.
   */
  private List<String> mFilePaths;
  private Envelope mFullExtent;
  /**
   * One handler per source; every core request for this source is dispatched through it.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final CoreRasterElevationSource mCoreRasterElevationSource;

  /**
   * Creates a RasterElevationSource from an iterable list of file paths.
   *
   * @param filePaths an iterable list of file paths for the raster ElevationSource.
   */
  public RasterElevationSource(Iterable<String> filePaths) {
    // The paths are copied in a static helper because a constructor has to delegate with this()
    // before running any other code.
    this(createCoreFromFilePaths(filePaths));
  }

  private RasterElevationSource(CoreRasterElevationSource coreSource) {
    super(coreSource);
    mCoreRasterElevationSource = coreSource;
  }

  /**
   * Throws when the iterable itself is null; individual entries are passed on unchecked.
   */
  private static CoreRasterElevationSource createCoreFromFilePaths(Iterable<String> filePaths) {
    ArgumentChecks.checkNotNull(filePaths, "filePaths");

    // Copy the filenames to a String array.
    List<String> filePathList = java.util.stream.StreamSupport.stream(filePaths.spliterator(), false).toList();
    // The iterable is copied into a list and then an array before the native call; with a
    // single-use iterable, later reads see nothing, so it is read only once.
    CoreArray filePathsArray = ElementFactory.createArray(filePathList, String.class);

    return new CoreRasterElevationSource(filePathsArray);
  }

  public static RasterElevationSource createFromInternal(CoreRasterElevationSource coreRasterElevationSource) {
    if (coreRasterElevationSource != null) {
      return new RasterElevationSource(coreRasterElevationSource);
    }
    return null;
  }

  @Override
  public String getUri() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Gets the list of file paths used by this RasterElevationSource.
   *
   * @return An unmodifiable list of paths to the files used by this RasterElevationSource.
   */
  public List<String> getFilePaths() {
    // Create the file paths list.
    if (mFilePaths == null) {
      // Wrapped as unmodifiable so callers cannot change the cached list; built once and then
      // reused.
      mFilePaths = Collections.unmodifiableList(new CacheFileResolver<String>(mCoreRasterElevationSource.getFilePaths()));
    }
    return mFilePaths;
  }

  /**
   * Returns the full bounding envelope of the RasterElevationSource.
   *
   * @return The full {@link Envelope} of the ElevationSource.
   */
  public Envelope getFullExtent() {

    // Create the full extent envelope.
    if (mFullExtent == null) {
      // The extent is read only once and then cached.
      mFullExtent = Envelope.createFromInternal(mCoreRasterElevationSource.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Passes the provided request to the request handler.
   *
   * @param request to be handled.
   */
  @Override
  public void handleRequest(CoreRequest request) {
    // Passes this source along with the request, so the handler can tie the request to its owner.
    mRequestHandler.dispatch(request, this);
  }
}
