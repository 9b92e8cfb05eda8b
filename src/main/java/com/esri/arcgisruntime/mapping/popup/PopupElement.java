package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;

/**
 * The base class of the elements a popup shows: fields, text, media, attachments or an expression.
 */
public abstract class PopupElement {

  private final CorePopupElement mCorePopupElement;

  protected PopupElement(CorePopupElement corePopupElement) {
    mCorePopupElement = corePopupElement;
  }

  public CorePopupElement getInternal() {
    return mCorePopupElement;
  }
}
