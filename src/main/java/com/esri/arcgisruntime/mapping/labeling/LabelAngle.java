/*
 * Wraps a core label angle and reads its Arcade expression and rotation type through it. Instances
 * come only from createFromInternal, which turns a null core object into null.
 */
package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngle;

/**
 * The angle labels are drawn at, computed by an Arcade expression.
 */
public final class LabelAngle {

  private final CoreLabelAngle mCoreLabelAngle;

  private LabelAngle(CoreLabelAngle coreLabelAngle) {
    mCoreLabelAngle = coreLabelAngle;
  }

  public static LabelAngle createFromInternal(CoreLabelAngle coreLabelAngle) {
    return coreLabelAngle == null ? null : new LabelAngle(coreLabelAngle);
  }

  public ArcadeExpression getAngleExpression() {
    return ArcadeExpression.createFromInternal(mCoreLabelAngle.getAngleExpression());
  }

  public LabelAngleRotationType getRotationType() {
    // Maps the core enum by constant name, so every core rotation type needs a
    // LabelAngleRotationType constant with the same name, or valueOf throws
    // IllegalArgumentException.
    return LabelAngleRotationType.valueOf(mCoreLabelAngle.getRotationType().name());
  }

  public CoreLabelAngle getInternal() {
    return mCoreLabelAngle;
  }
}
