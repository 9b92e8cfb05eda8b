package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native label expression written in Arcade.
 */
public class CoreArcadeLabelExpression extends CoreLabelExpression {

  private CoreArcadeLabelExpression() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreArcadeLabelExpression fromHandle(long handle) {
    CoreArcadeLabelExpression object = null;
    if (handle != 0) {
      object = new CoreArcadeLabelExpression();
      object.handle = handle;
    }
    return object;
  }
}
