package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreImageOverlay;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * An overlay that displays an image source with a defined extent.
 */
public final class ImageOverlay {
  /**
   * Native overlay that all getters and setters read and write; the Java fields only cache
   * wrappers.
   */
  private final CoreImageOverlay mCoreImageOverlay;

  /**
   * Cached on first read and cleared when the frame is set, so it is read again afterwards.
   */
  private Envelope mExtent;
  private ImageFrame mImageFrame;

  /**
   * Constructs an ImageOverlay with no ImageFrame.
   */
  public ImageOverlay() {
    mCoreImageOverlay = new CoreImageOverlay();
  }

  /**
   * Constructs an <code>ImageOverlay</code> with the specified <code>ImageFrame</code>.
   *
   * @param imageFrame represents the source image and its spatial reference
   * @throws IllegalArgumentException if imageFrame is null
   */
  public ImageOverlay(ImageFrame imageFrame) {
    ArgumentChecks.checkNotNull(imageFrame, "imageFrame");
    mCoreImageOverlay = new CoreImageOverlay(imageFrame.getInternal());
    // Keeps the caller's instance so getImageFrame returns it rather than a new wrapper.
    mImageFrame = imageFrame;
  }

  private ImageOverlay(CoreImageOverlay coreImageOverlay) {
    ArgumentChecks.checkNotNull(coreImageOverlay, "coreImageOverlay");

    mCoreImageOverlay = coreImageOverlay;
  }

  /**
   * Does no null shortcut; a null core overlay throws in the constructor.
   */
  public static ImageOverlay createFromInternal(CoreImageOverlay coreImageOverlay) {
    return new ImageOverlay(coreImageOverlay);
  }

  /**
   * Returns the geographical extent of the overlay image.
   *
   * @return the extent of the overlay image, expressed as an Envelope
   */
  public Envelope getExtent() {
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreImageOverlay.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns the <code>ImageFrame</code> component of the ImageOverlay, which specifies the image and spatial reference
   * of the overlay.
   *
   * @return imageFrame represents the source image and its spatial reference
   */
  public ImageFrame getImageFrame() {
    if (mImageFrame == null) {
      // Stays null and is fetched again on each call while the native overlay has no frame.
      mImageFrame = ImageFrame.createFromInternal(mCoreImageOverlay.getImageFrame());
    }
    return mImageFrame;
  }

  /**
   * Returns the underlying CoreImageOverlay that is used to communicate with the corresponding native layer.
   *
   * @return the underlying CoreImageOverlay that is used to communicate with the corresponding native layer.
   */
  public CoreImageOverlay getInternal() {
    return mCoreImageOverlay;
  }

  /**
   * Returns the opacity of the image, a value within the range [0.0 - 1.0].
   * A value of 1.0 means that the image is opaque, a value below 1.0 is more transparent.
   *
   * @return opacity value, a value between 0.0 and 1.0 that reflects the transparency of the image.
   */
  public float getOpacity() {
    return mCoreImageOverlay.getOpacity();
  }

  /**
   * Returns <code>true</code> if the <code>ImageOverlay</code> is currently visible.
   *
   * @return <code>true</code> if the ImageOverlay is drawn, or <code>false</code> if it is hidden.
   */
  public boolean isVisible() {
    return mCoreImageOverlay.isVisible();
  }

  /**
   * Sets the <code>ImageFrame</code> to use for this image overlay.
   *
   * @param imageFrame the imageFrame to set, or null if none
   */
  public void setImageFrame(ImageFrame imageFrame) {
    // Native state is set first; a null frame clears it, and the cache is then updated to match.
    mCoreImageOverlay.setImageFrame(imageFrame == null ? null : imageFrame.getInternal());
    mImageFrame = imageFrame;
    mExtent = null;
  }

  /**
   * Sets the opacity of the image, a value within the range [0.0 - 1.0]. A value of 1.0 means that the image is opaque
   * and 0.0 completely transparent.
   *
   * @param opacity opacity value, a value between 0.0 and 1.0 that reflects the transparency of the image.
   */
  public void setOpacity(float opacity) {
    // Passed through unchecked; values outside 0.0 to 1.0 are not clamped here.
    mCoreImageOverlay.setOpacity(opacity);
  }

  /**
   * Sets a value indicating whether this <code>ImageOverlay</code> is visible in the view.
   *
   * @param isVisible <code>true</code> to set the ImageOverlay to be drawn, or <code>false</code> to hide it.
   */
  public void setVisible(boolean isVisible) {
    mCoreImageOverlay.setIsVisible(isVisible);
  }
}
