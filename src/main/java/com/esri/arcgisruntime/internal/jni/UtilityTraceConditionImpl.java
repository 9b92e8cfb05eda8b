/*
 * Non-abstract subclass of CoreUtilityTraceCondition that declares no members of its own.
 */
package com.esri.arcgisruntime.internal.jni;

public class UtilityTraceConditionImpl extends CoreUtilityTraceCondition
{
}
