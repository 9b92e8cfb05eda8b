package com.esri.arcgisruntime.mapping;

/**
 * What happens to offline content once it has expired.
 */
public enum ExpirationType {
  ALLOW_EXPIRED_ACCESS,
  PREVENT_EXPIRED_ACCESS
}
