package com.esri.arcgisruntime.data;

/**
 * Whether a contingency violation is a warning or an error.
 */
public enum ContingencyConstraintViolationType {
  WARNING,
  ERROR
}
