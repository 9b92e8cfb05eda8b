package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.EventObject;

/**
 * Tells that the warning of an indoors location data source has changed; the source is the data source.
 */
public final class WarningChangedEvent extends EventObject {

  private final ArcGISRuntimeException mWarning;

  public WarningChangedEvent(IndoorsLocationDataSource source, ArcGISRuntimeException warning) {
    super(source);
    mWarning = warning;
  }

  @Override
  public IndoorsLocationDataSource getSource() {
    return (IndoorsLocationDataSource) super.getSource();
  }

  /**
   * Gets the new warning.
   *
   * @return the warning, or null if there is none any more
   */
  public ArcGISRuntimeException getWarning() {
    return mWarning;
  }
}
