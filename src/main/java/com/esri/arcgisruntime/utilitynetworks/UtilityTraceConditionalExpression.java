package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.UtilityTraceConditionImpl;

/**
 * Conditional expressions define conditions to evaluate in a utility network trace. Multiple conditional
 * expressions can be joined together to build more complex conditional expressions.
 */
public abstract class UtilityTraceConditionalExpression extends UtilityTraceCondition {

    /**
     * Kept here so getInternal can return the typed internal object without a cast.
     */
    private final UtilityTraceConditionImpl mCoreUtilityTraceConditionalExpression;

    @Override
    public UtilityTraceConditionImpl getInternal() {
        return mCoreUtilityTraceConditionalExpression;
    }

    /**
     * Subclasses pass their own internal object, which is stored in both this class and the
     * superclass.
     */
    public UtilityTraceConditionalExpression(UtilityTraceConditionImpl coreUtilityTraceConditionalExpression){
        super(coreUtilityTraceConditionalExpression);
        mCoreUtilityTraceConditionalExpression = coreUtilityTraceConditionalExpression;
    }
}
