/*
 * Base for label text expressions. Subclasses hand their core expression to the constructor, and
 * the expression text is read and written straight through that core object, so a change is seen
 * by anything else holding getInternal().
 */
package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;

/**
 * The base class of the expressions that make the text of labels.
 */
public abstract class LabelExpression {

  private final CoreLabelExpression mCoreLabelExpression;

  protected LabelExpression(CoreLabelExpression coreLabelExpression) {
    mCoreLabelExpression = coreLabelExpression;
  }

  public String getExpression() {
    return mCoreLabelExpression.getExpression();
  }

  public void setExpression(String expression) {
    mCoreLabelExpression.setExpression(expression);
  }

  public CoreLabelExpression getInternal() {
    return mCoreLabelExpression;
  }
}
