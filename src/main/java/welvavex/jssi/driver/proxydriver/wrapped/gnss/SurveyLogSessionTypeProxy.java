/*
 * Defines six survey log session constants with codes 0 to 5 in declaration order. swigToEnum maps
 * a code to its constant, using the index first and a scan second.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyLogSessionTypeProxy {
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_Check = new SurveyLogSessionTypeProxy("SurveyLogSessionType_Check");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_StaticSingle = new SurveyLogSessionTypeProxy("SurveyLogSessionType_StaticSingle");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_StaticSingleOnController = new SurveyLogSessionTypeProxy("SurveyLogSessionType_StaticSingleOnController");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_ScheduledStaticSingle = new SurveyLogSessionTypeProxy("SurveyLogSessionType_ScheduledStaticSingle");
  /**
   * This constant is declared fifth, so it receives code 4.
   */
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_FastStatic = new SurveyLogSessionTypeProxy("SurveyLogSessionType_FastStatic");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_FastStaticOnController = new SurveyLogSessionTypeProxy("SurveyLogSessionType_FastStaticOnController");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static SurveyLogSessionTypeProxy swigToEnum(int swigValue) {
    // For example, swigToEnum(-1) fails the >= 0 test before any indexing. The scan then finds no
    // code -1, so the method throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyLogSessionTypeProxy.class + " with value " + swigValue);
  }

  private SurveyLogSessionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * The table lists the constants in declaration order, so index i holds the constant with code i
   * for all six entries.
   */
  private static SurveyLogSessionTypeProxy[] swigValues = { SurveyLogSessionType_Check, SurveyLogSessionType_StaticSingle, SurveyLogSessionType_StaticSingleOnController, SurveyLogSessionType_ScheduledStaticSingle, SurveyLogSessionType_FastStatic, SurveyLogSessionType_FastStaticOnController };
  /**
   * This runs after the six constructor calls have raised the counter to 6. It resets the counter
   * to 0 without changing the assigned codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
