package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * The UI Event received by the TranslationFactorChangedListener when the translation factor has been changed on the
 * {@link TransformationMatrixCameraController}.
 */
public final class TranslationFactorChangedEvent extends EventObject {
  
  /**
   * Kept in its own concrete type so getSource() can return a TransformationMatrixCameraController
   * without a cast.
   */
  private final TransformationMatrixCameraController mSource;

  /**
   * Gets the object on which the TranslationFactorChangedEvent initially occurred.
   *
   * @return the {@code TransformationMatrixCameraController} instance to which the listener was added
   */
  @Override
  public TransformationMatrixCameraController getSource() {

    return mSource;
  }

  /**
   * Creates a new event for the given {@code TransformationMatrixCameraController}.
   * 
   * @param source The relevant {@code TransformationMatrixCameraController} for this event
   */
  public TranslationFactorChangedEvent(TransformationMatrixCameraController source) {

    super(source);
    // The source is stored twice, once by EventObject and once typed here; both refer to the same
    // controller.
    this.mSource = source;
  }
}
