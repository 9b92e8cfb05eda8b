/*
 * Wraps a core expression popup element so the popup API can read and replace its Arcade
 * expression. Accessors convert between PopupExpression and its core form, and the one core object
 * is shared with the base class.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;

/**
 * A popup element whose content is made by an Arcade expression.
 */
public final class ExpressionPopupElement extends PopupElement {

  /**
   * Typed copy of the reference the base class holds, so accessors need no cast.
   */
  private final CoreExpressionPopupElement mCoreExpressionPopupElement;

  public ExpressionPopupElement(PopupExpression popupExpression) {
    // A null expression reaches the core constructor as null instead of being dereferenced.
    this(new CoreExpressionPopupElement(popupExpression != null ? popupExpression.getInternal() : null));
  }

  private ExpressionPopupElement(CoreExpressionPopupElement coreExpressionPopupElement) {
    super(coreExpressionPopupElement);
    mCoreExpressionPopupElement = coreExpressionPopupElement;
  }

  public static ExpressionPopupElement createFromInternal(CoreExpressionPopupElement coreExpressionPopupElement) {
    return coreExpressionPopupElement == null ? null : new ExpressionPopupElement(coreExpressionPopupElement);
  }

  public PopupExpression getPopupExpression() {
    return PopupExpression.createFromInternal(mCoreExpressionPopupElement.getPopupExpression());
  }

  public void setPopupExpression(PopupExpression popupExpression) {
    mCoreExpressionPopupElement.setPopupExpression(popupExpression != null ? popupExpression.getInternal() : null);
  }

  @Override
  public CoreExpressionPopupElement getInternal() {
    return mCoreExpressionPopupElement;
  }
}
