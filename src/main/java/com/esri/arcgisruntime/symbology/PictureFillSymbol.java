package com.esri.arcgisruntime.symbology;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolImpl;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.BitmapUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.concurrent.Callable;

/**
 * Represents a picture fill symbol, which fills a shape with an image.
 */
public final class PictureFillSymbol extends FillSymbol implements Loadable, RemoteResource {
  private final PictureFillSymbolImpl mPictureFillSymbolImpl;
  /**
   * Null until set by createAsync or until getImage first builds it.
   */
  private BitmapDrawable mBitmapDrawable = null;

  private PictureFillSymbol(PictureFillSymbolImpl pictureFillSymbolImpl) {
    // The impl's native object is cast to a fill symbol so the base class shares it.
    super((CoreFillSymbol) pictureFillSymbolImpl.getInternal());
    mPictureFillSymbolImpl = pictureFillSymbolImpl;
  }

  private PictureFillSymbol(PictureFillSymbolImpl pictureFillSymbolImpl, BitmapDrawable bitmapDrawable) {
    this(pictureFillSymbolImpl);
    mBitmapDrawable = bitmapDrawable;

    // Update opacity from the drawable if available.
    if (bitmapDrawable != null) {
      applyOpacityFromDrawable(bitmapDrawable);
    }
  }

  @SuppressLint("NewApi")
  private void applyOpacityFromDrawable(BitmapDrawable drawable) {
    // Drawable alpha runs 0 to 255 and opacity 0.0 to 1.0; alpha 128 gives about 0.5.
    this.setOpacity(drawable.getAlpha() / 255f);
  }

  /**
   * Creates a new instance of PictureFillSymbol using a BitmapDrawable and returns a ListenableFuture used for
   * obtaining the resulting symbol.
   *
   * @param drawable the bitmap used to fill the symbol
   * @return a ListenableFuture used for obtaining the created symbol
   */
  public static ListenableFuture<PictureFillSymbol> createAsync(final BitmapDrawable drawable) {
    // Checked on the calling thread so a null drawable fails at once instead of inside the future.
    ArgumentChecks.checkNotNull(drawable, "drawable");

    // Create a future representing the result of creating the symbol.
    CancelableCallableTask<PictureFillSymbol> cancelableTask = new CancelableCallableTask<>(
      new Callable<PictureFillSymbol>() {
        @Override
        public PictureFillSymbol call() {
          // Create the symbol from an image built from the supplied drawable.
          final CoreImage coreImage = new CoreImage(BitmapUtils.toPngBytes(drawable));
          // The image is disposed whether or not symbol creation succeeds; the symbol must not
          // need this handle afterwards.
          try {
            CorePictureFillSymbol pictureFillSymbol = new CorePictureFillSymbol(coreImage);
            return new PictureFillSymbol(new PictureFillSymbolImpl(pictureFillSymbol), drawable);
          } finally {
            coreImage.dispose();
          }
        }
      });

    // The task is both the submitted work and the returned future, so cancelling the future
    // cancels the work.
    BackgroundExecutor.getInstance().submit(cancelableTask);

    return cancelableTask;
  }

  /**
   * Creates a new instance of PictureFillSymbol from the specified uri.
   *
   * @param imageUri image uri for the picture fill symbol
   */
  public PictureFillSymbol(String imageUri) {
    this(new PictureFillSymbolImpl(imageUri));
  }

  /**
   * Creates a new instance of PictureFillSymbol from a CorePictureFillSymbol.
   *
   * @param internal to use to construct new picture fill symbol instance
   */
  public static PictureFillSymbol createFromInternal(CorePictureFillSymbol internal) {
    // Unlike the multilayer classes, there is no null check or cache; each call makes a new
    // wrapper.
    return new PictureFillSymbol(PictureFillSymbolImpl.createFromInternal(internal));
  }

  @Override
  public void addDoneLoadingListener(final Runnable listener) {
    mPictureFillSymbolImpl.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureFillSymbolImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mPictureFillSymbolImpl.cancelLoad();
  }

  /**
   * Gets the angle.
   *
   * @return the angle
   */
  public double getAngle() {
    return mPictureFillSymbolImpl.getAngle();
  }

  @Override
  public Credential getCredential() {
    return mPictureFillSymbolImpl.getCredential();
  }

  /**
   * Gets the height of the symbol.
   *
   * @return height of the symbol
   */
  public float getHeight() {
    return mPictureFillSymbolImpl.getHeight();
  }

  /**
   * Gets the BitmapDrawable.
   *
   * @param resources the resources used to create the drawable
   * @return BitmapDrawable of the symbol's image
   */
  public BitmapDrawable getImage(Resources resources) {
    // Built once and cached; later image changes and different resources on later calls are
    // ignored.
    if (mBitmapDrawable == null) {
      // Generate a bitmap drawable from the loaded image if not already cached.
      mBitmapDrawable = BitmapUtils.toBitmapDrawable(mPictureFillSymbolImpl.getImage(), resources);
    }

    return mBitmapDrawable;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureFillSymbolImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mPictureFillSymbolImpl.getLoadStatus();
  }

  /**
   * Gets how opaque the symbol is.
   * 0.0f is completely transparent.
   * 1.0f is completely opaque.
   *
   * @return the opacity
   */
  public float getOpacity() {
    return mPictureFillSymbolImpl.getOpacity();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureFillSymbolImpl.getRequestConfiguration();
  }

  /**
   * Gets the image scale for width.
   *
   * @return the x-axis scale
   */
  public double getScaleX() {
    return mPictureFillSymbolImpl.getScaleX();
  }

  /**
   * Gets the image scale for height.
   *
   * @return the y-axis scale
   */
  public double getScaleY() {
    return mPictureFillSymbolImpl.getScaleY();
  }

  /**
   * Gets the URI of the image.
   *
   * @return the URI
   */
  @Override
  public String getUri() {
    return mPictureFillSymbolImpl.getUri();
  }

  /**
   * Gets the width of the symbol.
   *
   * @return the width of the symbol
   */
  public float getWidth() {
    return mPictureFillSymbolImpl.getWidth();
  }

  /**
   * Initiate a load of this class. When done loading this instance is ready to be used.
   * ({@link #getLoadStatus} will return {@link LoadStatus#LOADED LOADED}).
   */
  @Override
  public void loadAsync() {
    mPictureFillSymbolImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(final Runnable listener) {
    return mPictureFillSymbolImpl.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mPictureFillSymbolImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mPictureFillSymbolImpl.retryLoadAsync();
  }

  /**
   * Sets the angle.
   *
   * @param angle the angle
   */
  public void setAngle(double angle) {
    mPictureFillSymbolImpl.setAngle(angle);
  }

  @Override
  public void setCredential(Credential credential) {
    mPictureFillSymbolImpl.setCredential(credential);
  }

  /**
   * Sets the height of the symbol.
   *
   * @param height the height of the symbol
   */
  public void setHeight(float height) {
    mPictureFillSymbolImpl.setHeight(height);
  }

  /**
   * Sets how opaque the symbol is.
   * 0.0f is completely transparent.
   * 1.0f is completely opaque.
   *
   * @param opacity the opacity
   */
  public void setOpacity(float opacity) {
    mPictureFillSymbolImpl.setOpacity(opacity);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureFillSymbolImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Sets the image scale for width.
   *
   * @param x the x-axis scale
   */
  public void setScaleX(double x) {
    mPictureFillSymbolImpl.setScaleX(x);
  }

  /**
   * Sets the image scale for height.
   *
   * @param y the y-axis scale
   */
  public void setScaleY(double y) {
    mPictureFillSymbolImpl.setScaleY(y);
  }

  /**
   * Sets the width of the symbol.
   *
   * @param width the width of the symbol
   */
  public void setWidth(float width) {
    mPictureFillSymbolImpl.setWidth(width);
  }

  /**
   * Converts this PictureFillSymbol to a multilayer symbol.
   *
   * @return a {@link MultilayerPolygonSymbol} that has the same data as this symbol
   */
  public MultilayerPolygonSymbol toMultilayerSymbol() {
    return mPictureFillSymbolImpl.toMultilayerSymbol();
  }
}
