package com.esri.arcgisruntime.mapping.popup;

/**
 * How the attachments of a popup are shown.
 */
public enum PopupAttachmentsDisplayType {
  LIST,
  PREVIEW,
  AUTO
}
