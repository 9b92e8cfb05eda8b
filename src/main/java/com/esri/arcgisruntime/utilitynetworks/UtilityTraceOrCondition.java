/*
 * Wraps a native OR condition built from two conditional expressions. The public constructor
 * validates both operands in a static helper, because the call to this(...) must come first. It
 * then builds the core object and stores the given operands, so the getters return them unchanged.
 * Wrappers made by createFromInternal convert each operand from the core on first read.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

public final class UtilityTraceOrCondition extends UtilityTraceConditionalExpression {

    /**
     * This is the same object handed to the superclass, kept here with its OR-specific type so the
     * operand getters can call getLeftExpression and getRightExpression on it.
     */
    private final CoreUtilityTraceOrCondition mCoreUtilityTraceOrCondition;

    private UtilityTraceConditionalExpression mLeftExpression;
    private UtilityTraceConditionalExpression mRightExpression;

    public UtilityTraceOrCondition(UtilityTraceConditionalExpression leftExpression, UtilityTraceConditionalExpression rightExpression) {
        this(createCoreCondition(leftExpression, rightExpression));
        mLeftExpression = leftExpression;
        mRightExpression = rightExpression;
    }

    private UtilityTraceOrCondition(CoreUtilityTraceOrCondition coreTraceOrCondition) {
        super(coreTraceOrCondition);
        mCoreUtilityTraceOrCondition = coreTraceOrCondition;
    }

    private static CoreUtilityTraceOrCondition createCoreCondition(
            UtilityTraceConditionalExpression leftExpression,
            UtilityTraceConditionalExpression rightExpression) {
        ArgumentChecks.checkNotNull(leftExpression, "leftExpression");
        ArgumentChecks.checkNotNull(rightExpression, "rightExpression");
        return new CoreUtilityTraceOrCondition(leftExpression.getInternal(), rightExpression.getInternal());
    }

    public static UtilityTraceOrCondition createFromInternal(CoreUtilityTraceOrCondition coreTraceOrCondition) {
        return coreTraceOrCondition != null ? new UtilityTraceOrCondition(coreTraceOrCondition) : null;
    }

    public UtilityTraceConditionalExpression getLeftExpression() {
        if (mLeftExpression == null) {
            // The cast relies on CoreConverter returning a UtilityTraceConditionalExpression for
            // an operand of an OR condition.
            mLeftExpression = (UtilityTraceConditionalExpression) CoreConverter.convertToUtilityTraceCondition(mCoreUtilityTraceOrCondition.getLeftExpression());
        }
        return mLeftExpression;
    }

    public UtilityTraceConditionalExpression getRightExpression() {
        if (mRightExpression == null) {
            mRightExpression = (UtilityTraceConditionalExpression) CoreConverter.convertToUtilityTraceCondition(mCoreUtilityTraceOrCondition.getRightExpression());
        }
        return mRightExpression;
    }
}
