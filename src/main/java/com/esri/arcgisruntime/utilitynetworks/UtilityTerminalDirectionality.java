package com.esri.arcgisruntime.utilitynetworks;

/**
 * Whether flow passes a terminal in one direction or both.
 */
public enum UtilityTerminalDirectionality {
  UNIDIRECTIONAL,
  BIDIRECTIONAL
}
