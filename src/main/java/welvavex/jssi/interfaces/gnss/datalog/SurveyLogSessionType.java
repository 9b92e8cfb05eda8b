package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Kind of a survey log session; each value pairs with the SurveyLogSessionType_ value of the same name in SurveyLogSessionTypeProxy.
 */
public enum SurveyLogSessionType
{
  Check,
  StaticSingle,
  StaticSingleOnController,
  ScheduledStaticSingle,
  FastStatic,
  FastStaticOnController
}
