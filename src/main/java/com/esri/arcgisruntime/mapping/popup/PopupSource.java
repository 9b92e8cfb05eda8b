package com.esri.arcgisruntime.mapping.popup;

/**
 * Content whose elements can be shown in popups, such as a feature layer or a graphics overlay.
 */
public interface PopupSource {

  PopupDefinition getPopupDefinition();

  void setPopupDefinition(PopupDefinition popupDefinition);

  boolean isPopupEnabled();

  void setPopupEnabled(boolean popupEnabled);
}
