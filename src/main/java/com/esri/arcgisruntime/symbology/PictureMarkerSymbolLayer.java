package com.esri.arcgisruntime.symbology;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolLayerLoadable;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.BitmapUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.concurrent.Callable;

/**
 * Specifies the appearance parameters for a marker symbol layer consisting of a picture.
 */
public final class PictureMarkerSymbolLayer extends MarkerSymbolLayer implements Loadable, RemoteResource {

  /**
   * Loadable wrapper around the native layer; all load and remote-resource calls go to it.
   */
  private final PictureMarkerSymbolLayerLoadable mPictureMarkerSymbolLayerImpl;
  /**
   * Cached image; set from the source drawable, otherwise decoded on the first getImage call.
   */
  private BitmapDrawable mBitmapDrawable;

  private PictureMarkerSymbolLayer(PictureMarkerSymbolLayerLoadable pictureMarkerSymbolLayerImpl,
      BitmapDrawable bitmapDrawable) {
    // The superclass and this wrapper share one native layer, so marker settings and picture
    // settings stay consistent.
    super(pictureMarkerSymbolLayerImpl.getInternal());
    mPictureMarkerSymbolLayerImpl = pictureMarkerSymbolLayerImpl;
    mBitmapDrawable = bitmapDrawable;
  }

  /**
   * Creates a PictureMarkerSymbolLayer asynchronously from a BitmapDrawable.
   *
   * @param drawable to be converted to an image for drawing
   * @return a future that yields the new PictureMarkerSymbolLayer
   */
  public static ListenableFuture<PictureMarkerSymbolLayer> createAsync(final BitmapDrawable drawable) {
    // Fails on the calling thread for a null drawable instead of inside the returned future.
    ArgumentChecks.checkNotNull(drawable, "drawable");
    final CancelableCallableTask<PictureMarkerSymbolLayer> pngBytesTask = new CancelableCallableTask<>(
        new Callable<PictureMarkerSymbolLayer>() {
          @Override
          public PictureMarkerSymbolLayer call() {
            // PNG encoding runs on the background thread.
            final CoreImage corePictureMarkerSymbolLayer = new CoreImage(BitmapUtils.toPngBytes(drawable));
            // The temporary CoreImage is disposed in finally whether or not building the native
            // layer succeeds.
            try {
            final PictureMarkerSymbolLayerLoadable impl = new PictureMarkerSymbolLayerLoadable(
                new CorePictureMarkerSymbolLayer(corePictureMarkerSymbolLayer));
            // Keeps the source drawable so getImage returns it instead of decoding.
            return new PictureMarkerSymbolLayer(impl, drawable);
            } finally {
              corePictureMarkerSymbolLayer.dispose();
            }
          }
        });
    // The returned task is the future; cancelling it cancels this work.
    BackgroundExecutor.getInstance().submit(pngBytesTask);
    return pngBytesTask;
  }

  /**
   * Constructs a PictureMarkerSymbolLayer from the specified URI.
   *
   * @param uri URI to an image resource
   */
  public PictureMarkerSymbolLayer(String uri) {
    // No drawable exists yet, so the image is decoded from the native layer on first request.
    this(new PictureMarkerSymbolLayerLoadable(uri), null);
  }

  /**
   * Creates a PictureMarkerSymbolLayer from an internal layer.
   *
   * @param pictureMarkerSymbolLayerImpl the internal layer to wrap
   * @return a PictureMarkerSymbolLayer
   */
  public static PictureMarkerSymbolLayer createFromInternal(
      CorePictureMarkerSymbolLayer pictureMarkerSymbolLayerImpl) {
    // Wraps an existing native layer rather than creating a new one.
    return new PictureMarkerSymbolLayer(PictureMarkerSymbolLayerLoadable.wrap(pictureMarkerSymbolLayerImpl), null);
  }

  @Override
  public void addDoneLoadingListener(Runnable callback) {
    mPictureMarkerSymbolLayerImpl.addDoneLoadingListener(callback);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureMarkerSymbolLayerImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mPictureMarkerSymbolLayerImpl.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mPictureMarkerSymbolLayerImpl.getCredential();
  }

  /**
   * Returns the image for the PictureMarkerSymbolLayer as a BitmapDrawable.
   *
   * @param resources resources to be used for the returned BitmapDrawable
   * @return the image of the layer as a BitmapDrawable
   */
  public BitmapDrawable getImage(Resources resources) {
    // Only the first call's resources are used; the result is cached for later calls.
    if (mBitmapDrawable == null) {
      mBitmapDrawable = BitmapUtils.toBitmapDrawable(mPictureMarkerSymbolLayerImpl.getImage(), resources);
    }
    return mBitmapDrawable;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureMarkerSymbolLayerImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mPictureMarkerSymbolLayerImpl.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureMarkerSymbolLayerImpl.getRequestConfiguration();
  }

  /**
   * The tint color of the image from the PictureMarkerSymbolLayer as a color int.
   *
   * @return the tint color as a color int
   */
  public int getTintColor() {
    // Converts the native color to a packed Android color int.
    return CoreConverter.toColorInt(mPictureMarkerSymbolLayerImpl.getColor());
  }

  /**
   * Returns the URI of the PictureMarkerSymbolLayer.
   *
   * @return the URI of the PictureMarkerSymbolLayer
   */
  @Override
  public String getUri() {
    return mPictureMarkerSymbolLayerImpl.getUri();
  }

  @Override
  public void loadAsync() {
    mPictureMarkerSymbolLayerImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable callback) {
    return mPictureMarkerSymbolLayerImpl.removeDoneLoadingListener(callback);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mPictureMarkerSymbolLayerImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mPictureMarkerSymbolLayerImpl.retryLoadAsync();
  }

  @Override
  public void setCredential(Credential credential) {
    mPictureMarkerSymbolLayerImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureMarkerSymbolLayerImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * The tint color of the image from the PictureMarkerSymbolLayer.
   *
   * @param tintColor in color int format
   */
  public void setTintColor(int tintColor) {
    // Converts the Android color int to the native color form.
    mPictureMarkerSymbolLayerImpl.setColor(CoreConverter.toCoreColor(tintColor));
  }

}
