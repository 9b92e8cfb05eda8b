/*
 * Wraps a core text popup element, passing its text straight through to the core object, which the
 * base class also holds.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;

/**
 * A popup element that shows text, which may hold HTML and field names in braces.
 */
public final class TextPopupElement extends PopupElement {

  /**
   * Typed reference to the same core element the base class holds, so getText and setText need no
   * cast.
   */
  private final CoreTextPopupElement mCoreTextPopupElement;

  public TextPopupElement(String text) {
    this(new CoreTextPopupElement(text));
  }

  private TextPopupElement(CoreTextPopupElement coreTextPopupElement) {
    super(coreTextPopupElement);
    mCoreTextPopupElement = coreTextPopupElement;
  }

  public static TextPopupElement createFromInternal(CoreTextPopupElement coreTextPopupElement) {
    // A null core element gives null.
    return coreTextPopupElement == null ? null : new TextPopupElement(coreTextPopupElement);
  }

  public String getText() {
    return mCoreTextPopupElement.getText();
  }

  public void setText(String text) {
    mCoreTextPopupElement.setText(text);
  }

  @Override
  public CoreTextPopupElement getInternal() {
    return mCoreTextPopupElement;
  }
}
