package com.esri.arcgisruntime.mapping.labeling;

/**
 * How strongly other labels avoid a feature.
 */
public enum LabelBarrierWeight {
  NONE,
  LOW,
  MEDIUM,
  HIGH
}
