package com.esri.arcgisruntime.symbology;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolLayerImpl;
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
 * Specifies the appearance parameters for a fill symbol layer consisting of a picture.
 */
public final class PictureFillSymbolLayer extends FillSymbolLayer implements Loadable, RemoteResource {

  /**
   * Holds the native layer wrapper; every Loadable and RemoteResource call below is forwarded to
   * it, so load state lives there and not in this class.
   */
  private final PictureFillSymbolLayerImpl mPictureFillSymbolLayerImpl;
  /**
   * Cached image; set when built from a drawable, otherwise filled on the first getImage call and
   * then kept for every later call.
   */
  private BitmapDrawable mBitmapDrawable;

  /**
   * The superclass is handed the same internal object the impl wraps, so fill settings and picture
   * settings act on one native layer.
   */
  private PictureFillSymbolLayer(PictureFillSymbolLayerImpl pictureFillSymbolLayerImpl, BitmapDrawable bitmapDrawable) {
    super(pictureFillSymbolLayerImpl.getInternal());
    mPictureFillSymbolLayerImpl = pictureFillSymbolLayerImpl;
    mBitmapDrawable = bitmapDrawable;
  }

  /**
   * Creates a PictureFillSymbolLayer asynchronously from a BitmapDrawable.
   *
   * @param drawable to be converted to an image for drawing
   * @return a future that yields the new PictureFillSymbolLayer
   */
  public static ListenableFuture<PictureFillSymbolLayer> createAsync(final BitmapDrawable drawable) {
    // Checked on the calling thread so a null drawable fails at once rather than inside the
    // future.
    ArgumentChecks.checkNotNull(drawable, "drawable");
    final CancelableCallableTask<PictureFillSymbolLayer> pngBytesTask = new CancelableCallableTask<>(
        new Callable<PictureFillSymbolLayer>() {
          @Override
          public PictureFillSymbolLayer call() {
            // The drawable is encoded to PNG bytes on the background thread, since encoding a
            // large bitmap can be slow.
            final CoreImage corePictureFillSymbolLayer = new CoreImage(BitmapUtils.toPngBytes(drawable));
            // The CoreImage is only needed to build the native layer; the finally block disposes
            // it whether or not construction throws.
            try {
              final PictureFillSymbolLayerImpl impl = new PictureFillSymbolLayerImpl(
                  new CorePictureFillSymbolLayer(corePictureFillSymbolLayer));
              // The source drawable is kept, so getImage returns it as given instead of decoding
              // the native image again.
              return new PictureFillSymbolLayer(impl, drawable);
            } finally {
              corePictureFillSymbolLayer.dispose();
            }
          }
        });
   // The task is both the work item and the returned future; cancelling the future cancels the
   // task.
   BackgroundExecutor.getInstance().submit(pngBytesTask);
    return pngBytesTask;
  }

  /**
   * Constructs a PictureFillSymbolLayer from the specified URI.
   *
   * @param uri URI to an image resource
   */
  public PictureFillSymbolLayer(String uri) {
    // No drawable is known for a URI, so getImage decodes the image from the native layer on first
    // use.
    this(new PictureFillSymbolLayerImpl(uri), null);
  }

  /**
   * Creates a PictureFillSymbolLayer from an internal layer.
   *
   * @param pictureFillSymbolLayerImpl the internal layer to wrap
   * @return a PictureFillSymbolLayer
   */
  public static PictureFillSymbolLayer createFromInternal(CorePictureFillSymbolLayer pictureFillSymbolLayerImpl) {
    // Wraps an existing native layer; the image is decoded lazily as for the URI constructor.
    return new PictureFillSymbolLayer(PictureFillSymbolLayerImpl.createFromInternal(pictureFillSymbolLayerImpl), null);
  }

  @Override
  public void addDoneLoadingListener(Runnable callback) {
    mPictureFillSymbolLayerImpl.addDoneLoadingListener(callback);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureFillSymbolLayerImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mPictureFillSymbolLayerImpl.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mPictureFillSymbolLayerImpl.getCredential();
  }

  /**
   * Returns the image for the PictureFillSymbolLayer as a BitmapDrawable.
   *
   * @param resources resources to be used for the returned BitmapDrawable
   * @return the image of the layer as a BitmapDrawable
   */
  public BitmapDrawable getImage(Resources resources) {
    // The resources argument is used only on the first call; later calls return the cached
    // drawable whatever resources are passed.
    if (mBitmapDrawable == null) {
      mBitmapDrawable = BitmapUtils.toBitmapDrawable(mPictureFillSymbolLayerImpl.getImage(), resources);
    }
    return mBitmapDrawable;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureFillSymbolLayerImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mPictureFillSymbolLayerImpl.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureFillSymbolLayerImpl.getRequestConfiguration();
  }

  /**
   * The tint color of the image from the PictureFillSymbolLayer as a color int.
   *
   * @return the tint color as a color int
   */
  public int getTintColor() {
    // The native color is converted to a packed Android color int.
    return CoreConverter.toColorInt(mPictureFillSymbolLayerImpl.getColor());
  }

  /**
   * Returns the URI of the PictureFillSymbolLayer.
   *
   * @return the URI of the PictureFillSymbolLayer
   */
  @Override
  public String getUri() {
    return mPictureFillSymbolLayerImpl.getUri();
  }

  @Override
  public void loadAsync() {
    mPictureFillSymbolLayerImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable callback) {
    return mPictureFillSymbolLayerImpl.removeDoneLoadingListener(callback);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mPictureFillSymbolLayerImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mPictureFillSymbolLayerImpl.retryLoadAsync();
  }

  @Override
  public void setCredential(Credential credential) {
    mPictureFillSymbolLayerImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureFillSymbolLayerImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * The tint color of the image from the PictureFillSymbolLayer.
   *
   * @param tintColor in color int format
   */
  public void setTintColor(int tintColor) {
    // The Android color int is converted to the native color form before it is stored.
    mPictureFillSymbolLayerImpl.setColor(CoreConverter.toCoreColor(tintColor));
  }

}
