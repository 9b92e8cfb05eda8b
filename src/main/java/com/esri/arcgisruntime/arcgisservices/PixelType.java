package com.esri.arcgisruntime.arcgisservices;

/**
 * The type of the pixel values of an image service.
 */
public enum PixelType {
  UNKNOWN,
  UINT1,
  UINT2,
  UINT4,
  UINT8,
  INT8,
  UINT16,
  INT16,
  UINT32,
  INT32,
  FLOAT32,
  FLOAT64
}
