package com.esri.arcgisruntime.arcgisservices;

/**
 * Who may see and edit a branch version of a feature service.
 */
public enum VersionAccess {
  PUBLIC,
  PROTECTED,
  PRIVATE
}
