package com.esri.arcgisruntime.mapping;

/**
 * Whether the camera may go below the {@link Surface}.
 */
public enum NavigationConstraint {
  NONE,
  STAY_ABOVE
}
