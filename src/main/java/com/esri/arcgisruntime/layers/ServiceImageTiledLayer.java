package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.jni.TileRequestListener;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * A remote image tiled layer. A {@code ServiceImageTiledLayer} is constructed with a {@link TileInfo} and a full
 * extent.
 * <p>
 * To implement a {@code ServiceImageTiledLayer}, the {@link #getTileUrl(TileKey)} method should be overridden to
 * generate the URL from which the image tile for a given tile key is retrieved.
 */
public abstract class ServiceImageTiledLayer extends ImageTiledLayer implements RemoteResource {

  /**
   * Fixed at construction. All tile, credential and request calls act on this core layer.
   */
  private final CoreServiceImageTiledLayer mCoreServiceImageTiledLayer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private TileRequestListener mCoreTileCallbackListener;

  /**
   * For subclasses that already hold a core layer. This path installs no tile request listener, so
   * getTileUrl is only wired up by the TileInfo constructor.
   */
  public ServiceImageTiledLayer(CoreServiceImageTiledLayer coreImageTiledServiceLayer, boolean cacheWrapper) {
    super(coreImageTiledServiceLayer, cacheWrapper);
    mCoreServiceImageTiledLayer = coreImageTiledServiceLayer;
  }

  public ServiceImageTiledLayer(TileInfo tileInfo, Envelope fullExtent) {
    this(createCoreLayer2(tileInfo, fullExtent), true);
    // The core asks for a URL per tile key. Each request is answered synchronously by calling
    // getTileUrl on the subclass.
    mCoreTileCallbackListener = new TileRequestListener() {

      @Override
      public void onTileKey(CoreTileKey coreTileKey) {
        final TileKey internalTileKey = TileKey.createFromInternal(coreTileKey);
        final String tileKeyUrl = getTileUrl(internalTileKey);
        // The URL goes back to the core together with the same core key, so the reply matches the
        // request.
        unwrap(ServiceImageTiledLayer.this).setRequest(coreTileKey, tileKeyUrl, null);
        // The core key is released once the request is set and must not be used after this line.
        coreTileKey.release();
      }
    };
    // Kept in a field so the listener stays reachable as long as this layer is.
    mCoreServiceImageTiledLayer.setGenerateRequestListener(mCoreTileCallbackListener);
  }

  /**
   * Retrieve the internal core component that this class wraps.
   *
   * @return The internal core component that this class wraps.
   */
  @Override
  public CoreServiceImageTiledLayer getInternal() {
    return mCoreServiceImageTiledLayer;
  }

  public static CoreServiceImageTiledLayer unwrap(ServiceImageTiledLayer serviceImageTiledLayer) {
    return serviceImageTiledLayer.mCoreServiceImageTiledLayer;
  }

  /**
   * Both arguments must be non-null before their core objects are taken.
   */
  private static CoreServiceImageTiledLayer createCoreLayer2(TileInfo tileInfo, Envelope fullExtent) {
    ArgumentChecks.checkNotNull(tileInfo, "tileInfo");
    ArgumentChecks.checkNotNull(fullExtent, "fullExtent");
    return new CoreServiceImageTiledLayer(tileInfo.getInternal(), fullExtent.getInternal());
  }

  /**
   * Copies property values of this ServiceImageTiledLayer to the destination ServiceImageTiledLayer.
   *
   * @param destination the ServiceImageTiledLayer to copy properties to
   */
  public void copyTo(ServiceImageTiledLayer destination) {
    // Credential and request configuration are copied, not shared, so later changes to one layer
    // do not reach the other. A null value stays null.
    destination.mCredential = (mCredential == null) ? null : mCredential.copy();
    destination.mRequestConfiguration = (mRequestConfiguration != null) ? mRequestConfiguration.copy() : null;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Not supported by this layer.
   *
   * @param tileKey representing the tile position using level of detail, column, and row numbers.
   * @return never returns
   * @throws UnsupportedOperationException always
   */
  @Override
  public byte[] getTile(TileKey tileKey) {
    // Tiles here come from URLs, so raw tile bytes are never produced by this method.
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Generates the URL from which the image tile with the specified tile key is retrieved.
   *
   * @param tileKey A key for the level, row, column, and resolution of the tile.
   * @return a String value representing the URL for use to retrieve a tile with the
   * specified tile key.
   */
  public abstract String getTileUrl(TileKey tileKey);

  @Override
  public void onRequestRequired(CoreRequest request) {
    // Hands this layer over as the remote resource for the request.
    mRequestHandler.handleRequest(request, this);
  }

  @Override
  public void setCredential(Credential credential) {
    // Stored as given, without copying.
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

}
