package com.esri.arcgisruntime.symbology;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.symbology.ImageToRawByteConverter;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolImpl;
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
 * A picture marker symbol type for displaying points. The definition of a PictureMarkerSymbol includes a desired height
 * and width and an opacity to apply to the image.
 */
public final class PictureMarkerSymbol extends MarkerSymbol implements Loadable, RemoteResource {

  /**
   * Holds the native symbol wrapper; loading, credential and size calls are forwarded to it.
   */
  private final PictureMarkerSymbolImpl mPictureMarkerSymbolImpl;

  /**
   * Cached image; set from the source drawable when one was given, otherwise decoded on the first
   * getImage call.
   */
  private BitmapDrawable mBitmapDrawable = null;

  private PictureMarkerSymbol(PictureMarkerSymbolImpl pictureMarkerSymbolImpl) {
    // The cast is needed because MarkerSymbol takes a CoreMarkerSymbol while the impl exposes its
    // internal object as a wider type.
    super((CoreMarkerSymbol) pictureMarkerSymbolImpl.getInternal());
    mPictureMarkerSymbolImpl = pictureMarkerSymbolImpl;
  }

  private PictureMarkerSymbol(PictureMarkerSymbolImpl pictureMarkerSymbolImpl, BitmapDrawable bitmapDrawable) {
    // Runs first so the superclass and impl exist before setOpacity is called on them.
    this(pictureMarkerSymbolImpl);
    mBitmapDrawable = bitmapDrawable;
    // Drawable-based symbols take their starting opacity from the drawable alpha; the URI and
    // internal paths leave opacity unchanged.
    if (bitmapDrawable != null) {
      applyDrawableOpacity(bitmapDrawable);
    }
  }

  @SuppressLint("NewApi")
  private void applyDrawableOpacity(BitmapDrawable drawable) {
    // Maps alpha 0..255 to opacity 0..1, for example alpha 128 gives about 0.502.
    setOpacity(drawable.getAlpha()/255f);
  }

  /**
   * Creates a PictureMarkerSymbol from a BitmapDrawable.
   */
  @Deprecated
  public PictureMarkerSymbol(BitmapDrawable drawable) {
    // The impl is made through a converter, so PNG encoding is deferred until the impl asks for
    // the bytes rather than done here on the calling thread.
    this(createImplFromDrawable(drawable));
    mBitmapDrawable = drawable;
    // Opacity is copied from the drawable here too, matching the private drawable constructor.
    applyDrawableOpacity(drawable);
  }

  private static PictureMarkerSymbolImpl createImplFromDrawable(final BitmapDrawable drawable) {
    // Checked here because this runs inside this(...) before any constructor body could check the
    // argument.
    if (drawable == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "drawable"));
    }
    ImageToRawByteConverter converter = new ImageToRawByteConverter() {
      @Override
      public byte[] convert() {
        // Runs each time the impl asks for bytes, and always encodes the drawable as it is at that
        // moment.
        return BitmapUtils.toPngBytes(drawable);
      }
    };
    return new PictureMarkerSymbolImpl(converter);
  }

  /**
   * Builds the symbol on a background thread; the PNG encoding and native construction happen off
   * the caller's thread.
   */
  public static ListenableFuture<PictureMarkerSymbol> createAsync(final BitmapDrawable drawable) {
    ArgumentChecks.checkNotNull(drawable, "drawable");
    final CancelableCallableTask<PictureMarkerSymbol> pngBytesTask = new CancelableCallableTask<>(
        new Callable<PictureMarkerSymbol>() {
          @Override
          public PictureMarkerSymbol call() {
            // The CoreImage is disposed in finally after the native symbol is built from it, even
            // if construction throws.
            final CoreImage coreImage = new CoreImage(BitmapUtils.toPngBytes(drawable));
            try {
              // The drawable is passed on so its alpha becomes the symbol opacity and getImage
              // returns it directly.
              return new PictureMarkerSymbol(new PictureMarkerSymbolImpl(new CorePictureMarkerSymbol(coreImage)),
                  drawable);
            } finally {
              coreImage.dispose();
            }
          }
        });
    BackgroundExecutor.getInstance().submit(pngBytesTask);
    return pngBytesTask;
  }

  /**
   * Creates an instance from an internal (native) marker symbol.
   *
   * @param coreMarkerSymbol to create the Java object from
   * @return a new instance of the Java object
   */
  public static PictureMarkerSymbol createFromInternal(CorePictureMarkerSymbol coreMarkerSymbol) {
    // Unlike the drawable paths, opacity here is whatever the native symbol already holds.
    return new PictureMarkerSymbol(PictureMarkerSymbolImpl.createFromInternal(coreMarkerSymbol));
  }

  /**
   * Constructs a PictureMarkerSymbol from the specified URI.
   *
   * @param uri URI to an image resource
   */
  public PictureMarkerSymbol(String uri) {
    this(new PictureMarkerSymbolImpl(uri));
  }

  /**
   * Constructs a PictureMarkerSymbol from the specified URI and RequestConfiguration.
   *
   * @param uri uri of an image resource
   * @param configuration request configuration used for the image
   */
  public PictureMarkerSymbol(String uri, RequestConfiguration configuration) {
    this(new PictureMarkerSymbolImpl(uri, configuration));
  }

  @Override
  public void addDoneLoadingListener(Runnable callback) {
    mPictureMarkerSymbolImpl.addDoneLoadingListener(callback);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureMarkerSymbolImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mPictureMarkerSymbolImpl.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mPictureMarkerSymbolImpl.getCredential();
  }

  /**
   * The height of the image.
   *
   * @return height of the image
   */
  public float getHeight() {
    return mPictureMarkerSymbolImpl.getHeight();
  }

  /**
   * Returns the image for the PictureMarkerSymbol as a BitmapDrawable.
   *
   * @param resources resources to be used for the returned BitmapDrawable
   * @return the image of the symbol as a BitmapDrawable
   */
  public BitmapDrawable getImage(Resources resources) {
    // The resources argument matters only on the first call; the cached drawable is returned
    // afterwards.
    if (mBitmapDrawable == null) {
      mBitmapDrawable = BitmapUtils.toBitmapDrawable(mPictureMarkerSymbolImpl.getImage(), resources);
    }
    return mBitmapDrawable;
  }

  /**
   * Returns the image for the PictureMarkerSymbol as a BitmapDrawable.
   *
   * @return the image of the symbol as a BitmapDrawable
   */
  public BitmapDrawable getImage() {
    // Passes null resources to the decoding helper.
    return getImage(null);
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureMarkerSymbolImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mPictureMarkerSymbolImpl.getLoadStatus();
  }

  /**
   * Returns the opacity to draw the picture symbol with.
   *
   * @return the opacity of the marker symbol, a value from 0.0 (completely transparent) to 1.0 (opaque)
   */
  public float getOpacity() {
    return mPictureMarkerSymbolImpl.getOpacity();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureMarkerSymbolImpl.getRequestConfiguration();
  }

  /**
   * Returns the URI of the PictureMarkerSymbol.
   *
   * @return the URI of the PictureMarkerSymbol
   */
  @Override
  public String getUri() {
    return mPictureMarkerSymbolImpl.getUri();
  }

  /**
   * The width of the image.
   *
   * @return the width of the image
   */
  public float getWidth() {
    return mPictureMarkerSymbolImpl.getWidth();
  }

  @Override
  public void loadAsync() {
    mPictureMarkerSymbolImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable callback) {
    return mPictureMarkerSymbolImpl.removeDoneLoadingListener(callback);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mPictureMarkerSymbolImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mPictureMarkerSymbolImpl.retryLoadAsync();
  }

  @Override
  public void setCredential(Credential credential) {
    mPictureMarkerSymbolImpl.setCredential(credential);
  }

  /**
   * Sets the height of the image.
   *
   * @param value The preferred height of the image
   */
  public void setHeight(float value) {
    mPictureMarkerSymbolImpl.setHeight(value);
  }

  /**
   * Sets the opacity to draw the picture symbol with.
   *
   * @param value a value from 0.0 (completely transparent) to 1.0 (opaque)
   */
  public void setOpacity(float value) {
    mPictureMarkerSymbolImpl.setOpacity(value);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureMarkerSymbolImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Sets the width of the image.
   *
   * @param value The preferred width of the image
   */
  public void setWidth(float value) {
    mPictureMarkerSymbolImpl.setWidth(value);
  }

  /**
   * Conversion is delegated to the impl.
   */
  public MultilayerPointSymbol toMultilayerSymbol() {
    return mPictureMarkerSymbolImpl.toMultilayerSymbol();
  }
}
