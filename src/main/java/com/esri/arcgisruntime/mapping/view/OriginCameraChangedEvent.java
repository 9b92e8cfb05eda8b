package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents an event that the origin camera has changed.
 */
public final class OriginCameraChangedEvent extends EventObject {

  /**
   * Kept in a typed field so getSource can return the subclass without a cast.
   */
  private final TransformationMatrixCameraController mSource;

  /**
   * Gets the source of this event.
   */
  @Override
  public TransformationMatrixCameraController getSource(){
    return mSource;
  }

  /**
   * Creates an instance of OriginCameraChangedEvent.
   *
   * @param source source of event
   */
  public OriginCameraChangedEvent(TransformationMatrixCameraController source){
    // EventObject rejects a null source, so this constructor throws on null as well.
    super(source);
    mSource = source;
  }
}
