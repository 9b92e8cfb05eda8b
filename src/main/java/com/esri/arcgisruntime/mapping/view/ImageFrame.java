package com.esri.arcgisruntime.mapping.view;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.mapping.view.ImageFrameLoadable;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.BitmapUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

/**
 * An image source with a defined extent or quadrilateral.
 */
@SuppressWarnings("unused")
public final class ImageFrame implements Loadable, RemoteResource {

  /**
   * Every Loadable and RemoteResource call is forwarded to this handler, which owns the native
   * image frame.
   */
  private final ImageFrameLoadable mImageFrameImpl;
  /**
   * Cached on the first getImage call; later calls ignore their resources argument.
   */
  private BitmapDrawable mBitmapDrawable;

  private ImageFrame(ImageFrameLoadable imageFrameImpl) {
    mImageFrameImpl = imageFrameImpl;
  }

  private ImageFrame(CoreImageFrame coreImageFrame) {
    this(new ImageFrameLoadable(coreImageFrame));
  }

  /**
   * Creates an ImageFrame asynchronously from an image and a rectangular extent.
   *
   * @param image  the image
   * @param extent the rectangular extent of the image
   */
  public static ListenableFuture<ImageFrame> createAsync(BitmapDrawable image, Envelope extent) {
    // Checked on the calling thread, so a null argument throws at once instead of failing the
    // returned future.
    ArgumentChecks.checkNotNull(image, "image");
    ArgumentChecks.checkNotNull(extent, "extent");

    CancelableCallableTask<ImageFrame> loadImageTask = new CancelableCallableTask<>(() ->
        createWithEnvelope(image, extent));
    // The PNG encoding and native construction run on the background executor; the task itself is
    // the returned future.
    BackgroundExecutor.getInstance().submit(loadImageTask);

    return loadImageTask;
  }

  private static ImageFrame createWithEnvelope(BitmapDrawable image, Envelope extent) {
    // The bitmap is encoded as PNG bytes before it is handed to the native image.
    CoreImage pngImage = new CoreImage(BitmapUtils.toPngBytes(image));
    CoreImageFrame coreImageFrame = new CoreImageFrame(pngImage, extent.getInternal());

    try {
      return new ImageFrame(new ImageFrameLoadable(coreImageFrame));
    } finally {
      // The native frame is built before this point, so the temporary image is released whether
      // wrapping succeeds or throws; the frame does not depend on this handle.
      pngImage.dispose();
    }
  }

  private static ImageFrame createWithPolygon(BitmapDrawable image, Polygon quadrilateral) {
    CoreImage pngImage = new CoreImage(BitmapUtils.toPngBytes(image));
    CoreImageFrame coreImageFrame = new CoreImageFrame(pngImage, quadrilateral.getInternal());

    try {
      return new ImageFrame(new ImageFrameLoadable(coreImageFrame));
    } finally {
      pngImage.dispose();
    }
  }

  /**
   * Creates an ImageFrame asynchronously from an image and a quadrilateral to which the image corners are anchored.
   *
   * @param image          the image
   * @param quadrilateral  the quadrilateral to which the image corners will be anchored
   */
  public static ListenableFuture<ImageFrame> createAsync(BitmapDrawable image, Polygon quadrilateral) {
    // Same as the envelope overload: nulls are rejected before anything is queued.
    ArgumentChecks.checkNotNull(image, "image");
    ArgumentChecks.checkNotNull(quadrilateral, "quadrilateral");

    CancelableCallableTask<ImageFrame> loadImageTask = new CancelableCallableTask<>(() ->
        createWithPolygon(image, quadrilateral));

    BackgroundExecutor.getInstance().submit(loadImageTask);
    return loadImageTask;
  }

  /**
   * Returns null for a null core frame, which ImageOverlay.getImageFrame relies on when no frame
   * is set.
   */
  public static ImageFrame createFromInternal(CoreImageFrame coreImageFrame) {
    if (coreImageFrame == null) {
      return null;
    }

    return new ImageFrame(coreImageFrame);
  }

  /**
   * Adds a listener to be notified when initial attempt to load completes, regardless of whether it succeeded or failed.
   *
   * <p>Call {@link #getLoadStatus()} to determine whether the load was successful, or returned an error. On failure,
   * you can call {@link #getLoadError()} for more information.
   *
   * @param listener the listener to be invoked when load is complete
   * @see #addLoadStatusChangedListener(LoadStatusChangedListener) for a load-status change
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mImageFrameImpl.addDoneLoadingListener(listener);
  }

  /**
   * Adds a listener to be notified when {@link #getLoadStatus()} changes.
   *
   * @param listener to be invoked when load status changes
   * @see #addDoneLoadingListener(Runnable) for a load-complete
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mImageFrameImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Cancels the <code>Loadable</code> if it is trying to load.
   */
  @Override
  public void cancelLoad() {
    mImageFrameImpl.cancelLoad();
  }

  /**
   * {@inheritDoc}
   *
   * @return the Credential used to access a secure resource
   */
  @Override
  public Credential getCredential() {
    return mImageFrameImpl.getCredential();
  }

  /**
   * Returns the extent of the ImageFrame.
   *
   * @return the rectangular extent of the ImageFrame
   */
  public Envelope getExtent() {
    return mImageFrameImpl.getExtent();
  }

  /**
   * Returns the image, converted once and then cached.
   *
   * @param resources the resources used to create the drawable
   * @return the Bitmap image
   */
  public BitmapDrawable getImage(Resources resources) {
    // Only the first non-null result is kept; a null conversion is retried on the next call.
    if(mBitmapDrawable == null)
      mBitmapDrawable = BitmapUtils.toBitmapDrawable(mImageFrameImpl.getImage(), resources);
    return mBitmapDrawable;
  }

  /**
   * Returns the underlying CoreImageFrame that is used to communicate with the corresponding native layer.
   *
   * @return the underlying CoreImageFrame that is used to communicate with the corresponding native layer.
   */
  public CoreImageFrame getInternal() {
    return mImageFrameImpl.getCoreImageFrame();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mImageFrameImpl.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mImageFrameImpl.getLoadStatus();
  }

  /**
   * Returns the quadrilateral to which the image is anchored.
   *
   * @return the quadrilateral to which the image is anchored
   */
  public Polygon getQuadrilateral() {
    return mImageFrameImpl.getQuadrilateral();
  }

  /**
   * {@inheritDoc}
   *
   * @return the client's HTTP request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mImageFrameImpl.getRequestConfiguration();
  }

  /**
   * {@inheritDoc}
   *
   * @return the URI for the remote resource
   */
  @Override
  public String getUri() {
    return mImageFrameImpl.getUri();
  }

  /**
   * Loads the ImageFrame asynchronously. Listeners added with {@link #addDoneLoadingListener(Runnable)} are called when
   * the Loadable has either loaded successfully or failed to load.
   */
  @Override
  public void loadAsync() {
    mImageFrameImpl.loadAsync();
  }

  /**
   * Removes a <code>Runnable</code> from the done loading listeners set.
   *
   * @param listener the listener to be removed
   * @return true if the <code>Runnable</code> was removed from the listeners collection
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mImageFrameImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Removes a <code>LoadStatusChangedListener</code> from the load status changed listener collection.
   *
   * @param listener the listener to be removed
   * @return true if the <code>LoadStatusChangedListener</code> was removed from the listeners collection
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mImageFrameImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Retry loading this <code>Loadable</code> asynchronously.
   */
  @Override
  public void retryLoadAsync() {
    mImageFrameImpl.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   *
   * @param credential that may be used to access a secure resource
   */
  @Override
  public void setCredential(Credential credential) {
    mImageFrameImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   *
   * @param requestConfiguration that should be used to send requests to a URI
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mImageFrameImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Constructs an ImageFrame from an image URI.
   *
   * @param uri the URI for the image
   */
  public ImageFrame(String uri) {
    // Rejects a null or empty uri before any native object is created.
    ArgumentChecks.checkNotEmpty(uri, "uri");
    final CoreImageFrame coreImageFrame = new CoreImageFrame(uri);
    mImageFrameImpl = new ImageFrameLoadable(coreImageFrame);
  }

  /**
   * Constructs an ImageFrame from an image URI and a rectangular extent.
   * @see #setCredential(Credential)
   * @see #setRequestConfiguration(RequestConfiguration)
   * @param uri    the URI for the image
   * @param extent the rectangular extent of the image
   */
  public ImageFrame(String uri, Envelope extent) {
    ArgumentChecks.checkNotEmpty(uri, "uri");
    ArgumentChecks.checkNotNull(extent, "extent");
    final CoreImageFrame coreImageFrame = new CoreImageFrame(uri, extent.getInternal());
    mImageFrameImpl = new ImageFrameLoadable(coreImageFrame);
  }

  /**
   * Constructs an ImageFrame from an image URI and a quadrilateral to which the image corners are anchored.
   *
   * @see #setCredential(Credential)
   * @see #setRequestConfiguration(RequestConfiguration)
   * @param uri                 the URI for the image
   * @param quadrilateralPolygon the quadrilateral to which the image corners will be anchored
   */
  public ImageFrame(String uri, Polygon quadrilateralPolygon) {
    ArgumentChecks.checkNotEmpty(uri, "uri");
    ArgumentChecks.checkNotNull(quadrilateralPolygon, "quadrilateral");
    final CoreImageFrame coreImageFrame = new CoreImageFrame(uri, quadrilateralPolygon.getInternal());
    mImageFrameImpl = new ImageFrameLoadable(coreImageFrame);
  }

  /**
   * Constructs an ImageFrame synchronously from an image and a rectangular extent.
   *
   * @param image  the image
   * @param extent the rectangular extent of the image
   */
  public static ImageFrame createSync(BitmapDrawable image, Envelope extent) {
    // Runs on the caller's thread with no null checks, unlike createAsync.
    return ImageFrame.createWithEnvelope(image, extent);
  }
}
