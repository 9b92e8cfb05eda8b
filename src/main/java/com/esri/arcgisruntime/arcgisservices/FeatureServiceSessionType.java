package com.esri.arcgisruntime.arcgisservices;

/**
 * Whether a feature service edit session lasts only for one operation or for the whole editing session.
 */
public enum FeatureServiceSessionType {
  TRANSIENT,
  PERSISTENT
}
