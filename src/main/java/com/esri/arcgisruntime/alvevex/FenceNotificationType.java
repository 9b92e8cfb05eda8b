package com.esri.arcgisruntime.alvevex;

/**
 * Whether a fence was entered or exited.
 */
public enum FenceNotificationType {
  ENTERED,
  EXITED
}
