package com.esri.arcgisruntime.arcgisservices;

/**
 * The kind of service that a layer or map service draws its data from.
 */
public enum ServiceSourceType {
  UNKNOWN,
  FEATURE_SERVICE,
  IMAGE_SERVICE,
  MAP_SERVICE
}
