/*
 * Builds and reads a trace condition that compares one attribute wrapper with either a second
 * attribute or a value. Each public constructor creates the native condition from the handles of
 * its arguments, sending null objects as 0. The getters read the operator, both attributes and the
 * value back through static native calls and wrap the results.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Trace condition whose native handle is stored in the handle field inherited from CoreUtilityTraceCondition.
 */
public class CoreSoldaNiaAttributeComparison extends UtilityTraceConditionImpl
{
	/**
	 * Only fromHandle uses this constructor, creating an empty shell whose handle it then sets.
	 */
	private CoreSoldaNiaAttributeComparison()
	{
	}

	/**
	 * Attribute-to-attribute form. comparisonOperator is dereferenced for its int value, so it
	 * must not be null.
	 */
	public CoreSoldaNiaAttributeComparison(CoreSoldaNiaAttribute networkAttribute,
			UtilityAttributeComparisonOperator comparisonOperator, CoreSoldaNiaAttribute otherNetworkAttribute)
	{
		handle = nativeCreateWithAttribute(
				networkAttribute != null ? networkAttribute.getHandle() : 0L,
				comparisonOperator.getValue(),
				otherNetworkAttribute != null ? otherNetworkAttribute.getHandle() : 0L);
	}

	/**
	 * Attribute-to-value form. The value is passed as its element handle, with null sent as 0.
	 */
	public CoreSoldaNiaAttributeComparison(CoreSoldaNiaAttribute networkAttribute,
			UtilityAttributeComparisonOperator comparisonOperator, CoreElement value)
	{
		handle = nativeCreateWithValue(
				networkAttribute != null ? networkAttribute.getHandle() : 0L,
				comparisonOperator.getValue(),
				value != null ? value.getHandle() : 0L);
	}

	/**
	 * Returns null for a 0 handle; otherwise the wrapper takes the handle into the inherited
	 * handle field.
	 */
	public static CoreSoldaNiaAttributeComparison fromHandle(long nativeHandle)
	{
		CoreSoldaNiaAttributeComparison object = null;

		if (nativeHandle != 0)
		{
			object = new CoreSoldaNiaAttributeComparison();

			if (object.handle != 0)
			{
				CoreUtilityTraceCondition.nativeDestroy(object.handle);
			}

			object.handle = nativeHandle;
		}

		return object;
	}

	private static native long nativeCreateWithAttribute(long networkAttribute,
			int comparisonOperator, long otherNetworkAttribute);

	private static native long nativeCreateWithValue(long networkAttribute, int comparisonOperator,
			long value);

	private native static int nativeGetComparisonOperator(long thisHandle);

	private native static long nativeGetNetworkAttribute(long thisHandle);

	private native static long nativeGetOtherNetworkAttribute(long thisHandle);

	private native static long nativeGetValue(long thisHandle);

	/**
	 * The operator is stored natively as an int and mapped back through fromValue.
	 */
	public UtilityAttributeComparisonOperator getComparisonOperator()
	{
		long thisHandle = this.getHandle();

		int _retVal = nativeGetComparisonOperator(thisHandle);

		return UtilityAttributeComparisonOperator.fromValue(_retVal);
	}

	/**
	 * Returns a new wrapper on each call, or null when the native side reports handle 0.
	 */
	public CoreSoldaNiaAttribute getNetworkAttribute()
	{
		long thisHandle = this.getHandle();

		long _retVal = nativeGetNetworkAttribute(thisHandle);

		return CoreSoldaNiaAttribute.fromHandle(_retVal);
	}

	/**
	 * Follows the same rule as getNetworkAttribute: a 0 handle from the native side gives null.
	 */
	public CoreSoldaNiaAttribute getOtherNetworkAttribute()
	{
		long thisHandle = this.getHandle();

		long _retVal = nativeGetOtherNetworkAttribute(thisHandle);

		return CoreSoldaNiaAttribute.fromHandle(_retVal);
	}

	public CoreElement getValue()
	{
		long thisHandle = this.getHandle();

		long _retVal = nativeGetValue(thisHandle);

		return CoreElement.fromHandle(_retVal);
	}
}
