package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionEvaluation;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * The result of evaluating one expression of a popup: its value, or the error that stopped it.
 */
public final class PopupExpressionEvaluation {

  private final CorePopupExpressionEvaluation mCorePopupExpressionEvaluation;

  private PopupExpressionEvaluation(CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
    mCorePopupExpressionEvaluation = corePopupExpressionEvaluation;
  }

  public static PopupExpressionEvaluation createFromInternal(
      CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
    return corePopupExpressionEvaluation == null ? null
        : new PopupExpressionEvaluation(corePopupExpressionEvaluation);
  }

  /**
   * Gets the error of the evaluation.
   *
   * @return the error, or null if the expression was evaluated
   */
  public ArcGISRuntimeException getError() {
    return ArcGISRuntimeException.createFromInternal(mCorePopupExpressionEvaluation.getError());
  }

  public PopupExpression getPopupExpression() {
    return PopupExpression.createFromInternal(mCorePopupExpressionEvaluation.getPopupExpression());
  }

  /**
   * Gets the value the expression returned.
   *
   * @return the value, or null if the evaluation failed
   */
  public Object getValue() {
    return ElementFactory.fromInternal(mCorePopupExpressionEvaluation.getValue());
  }

  public CorePopupExpressionEvaluation getInternal() {
    return mCorePopupExpressionEvaluation;
  }
}
