/*
 * Wraps a native condition that combines two trace conditions, built either from a left and a
 * right condition or by adopting a handle. Handle storage and getHandle come from
 * UtilityTraceConditionImpl, and the destroy call used here belongs to CoreUtilityTraceCondition.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceOrCondition extends com.esri.arcgisruntime.internal.jni.UtilityTraceConditionImpl
{
        private CoreUtilityTraceOrCondition() {
	}

	/**
	 * If construction left a nonzero handle, it is destroyed through
	 * CoreUtilityTraceCondition.nativeDestroy before the given handle is adopted.
	 */
	public static CoreUtilityTraceOrCondition fromHandle(long handle) 
	{
		CoreUtilityTraceOrCondition ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceOrCondition();
			if (ret.handle != 0)
				CoreUtilityTraceCondition.nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}
    
    		public CoreUtilityTraceOrCondition(UtilityTraceConditionImpl left, UtilityTraceConditionImpl right)
		{
			// Either side may be null, in which case it is passed as 0.
			handle = nativeCreateWithTraceConditions(left != null ? left.getHandle() : 0, right != null ? right.getHandle() : 0);
		}
    /**
     * The child handle is wrapped by CoreUtilityTraceCondition.fromHandle and then cast, so a
     * returned wrapper that is not a UtilityTraceConditionImpl raises ClassCastException.
     */
    public com.esri.arcgisruntime.internal.jni.UtilityTraceConditionImpl getLeftExpression() { return (UtilityTraceConditionImpl)CoreUtilityTraceCondition.fromHandle(nativeGetLeftExpression(getHandle())); }
    

    public com.esri.arcgisruntime.internal.jni.UtilityTraceConditionImpl getRightExpression() { return (UtilityTraceConditionImpl)CoreUtilityTraceCondition.fromHandle(nativeGetRightExpression(getHandle())); }
    

    private static native long nativeCreateWithTraceConditions(long left, long right);
	private static native long nativeGetLeftExpression(long thisHandle);
	private static native long nativeGetRightExpression(long thisHandle);
}
