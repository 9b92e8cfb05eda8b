package com.esri.arcgisruntime.tasks.geodatabase;

/**
 * Whether the system tables of the network are synchronized with the geodatabase.
 */
public enum SoldaNiaSyncMode {
  NONE,
  SYNC_SYSTEM_TABLES
}
