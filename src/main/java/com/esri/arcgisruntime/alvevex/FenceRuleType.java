package com.esri.arcgisruntime.alvevex;

/**
 * Which crossings of a fence are reported.
 */
public enum FenceRuleType {
  ENTER,
  EXIT,
  ENTER_OR_EXIT
}
