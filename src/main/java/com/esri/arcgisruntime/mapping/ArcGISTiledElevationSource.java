package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A tiled ArcGIS elevation source.
 */
public final class ArcGISTiledElevationSource extends ElevationSource {

  /**
   * Handles requests made on behalf of this elevation source.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * The internal core object.
   */
  private final CoreArcGISTiledElevationSource mCoreArcGISTiledElevationSource;

  /**
   * The Item from which this ArcGISTiledElevationSource originated.
   */
  private Item mItem;

  /**
   * Creates a new instance with the given URI.
   *
   * @param uri the URI from which the ArcGISTiledElevationSource can be loaded
   */
  public ArcGISTiledElevationSource(String uri) {

    // Fails through createCoreFromUri when the URI is null or empty, before any core object or
    // wrapper state exists.
    this(createCoreFromUri(uri));
  }

  /**
   * Creates an instance with the given portal item.
   *
   * @param portalItem the portal item from which the ArcGISTiledElevationSource can be loaded
   */
  public ArcGISTiledElevationSource(PortalItem portalItem) {

    // The static helper runs before super, so a null portal item is rejected before the base class
    // builds its loadable delegate.
    this(createCoreFromPortalItem(portalItem));

    // Stores the caller's portal item so getItem returns that same object instead of converting
    // the core item.
    mItem = portalItem;
  }

  /**
   * Create from URI.
   * @param uri from which the ArcGISTiledElevationSource can be loaded
   * @return core
   */
  private static CoreArcGISTiledElevationSource createCoreFromUri(String uri) {

    ArgumentChecks.checkNotEmpty(uri, "uri");
    return new CoreArcGISTiledElevationSource(uri);
  }

  /**
   * Create from PortalItem.
   * @param portalItem from which the ArcGISTiledElevationSource can be loaded
   * @return core
   */
  private static CoreArcGISTiledElevationSource createCoreFromPortalItem(PortalItem portalItem) {

    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreArcGISTiledElevationSource(portalItem.getInternal());
  }

  /**
   * Constructs an instance from the given internal object.
   *
   * @param coreArcGISTiledElevationSource the internal object
   */
  private ArcGISTiledElevationSource(CoreArcGISTiledElevationSource coreArcGISTiledElevationSource) {

    super(coreArcGISTiledElevationSource);
    mCoreArcGISTiledElevationSource = coreArcGISTiledElevationSource;
  }

  /**
   * Creates an instance from the given internal object.
   *
   * @param coreArcGISTiledElevationSource the internal object
   * @return an instance with the given internal object
   */
  public static ArcGISTiledElevationSource createFromInternal(CoreArcGISTiledElevationSource coreArcGISTiledElevationSource) {

    // Each call builds a new wrapper, so two wrappers for one core object are distinct Java
    // objects with separate mItem caches.
    return coreArcGISTiledElevationSource != null ? new ArcGISTiledElevationSource(coreArcGISTiledElevationSource) : null;
  }

  @Override
  public void handleRequest(CoreRequest coreRequest) {

    // Passes this source as the remote resource, so its own credential and request configuration
    // are used for the request.
    mRequestHandler.handle(coreRequest, this);
  }

  /**
   * Returns the Item from which this ArcGISTiledElevationSource originated.
   *
   * @return the item from which this ArcGISTiledElevationSource originated
   */
  public Item getItem() {

    // Converted lazily once and then reused; a null core item stays uncached and is converted
    // again on the next call.
    if (mItem == null) {
      mItem = CoreConverter.toItem(mCoreArcGISTiledElevationSource.getItem());
    }
    return mItem;
  }

  /**
   * Gets the URI from which this ArcGISTiledElevationSource has been created.
   *
   * @return the URI
   */
  @Override
  public String getUri() {
    return mCoreArcGISTiledElevationSource.getURI();
  }
}
