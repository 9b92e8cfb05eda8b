/*
 * Defines the transformation library's error codes as type-safe constants. Their integer values
 * are fetched from TDDTransformationJNI as the class initializes, so that class must work before
 * any constant here is used. swigToEnum turns an integer returned by native calls into its
 * constant, and swigValue goes the other way.
 */
package com.welvavex.jtddtransformation.wrapped;

/**
  Error codes reported by the transformation library.
*/
public final class TDDTransformationErrorProxy {

	/**
	 * Uses the two-argument constructor, so the value comes from the getter rather than from
	 * declaration order. Each such constant also sets swigNext to its value plus one.
	 */
	public final static TDDTransformationErrorProxy TDDTransformationError_Success = new TDDTransformationErrorProxy(
			"TDDTransformationError_Success",
			TDDTransformationJNI.TDDTransformationError_Success_get());

  /**
     The source frame is unknown.
  */
	public final static TDDTransformationErrorProxy TDDTransformationError_UnknownSourceframe = new TDDTransformationErrorProxy(
			"TDDTransformationError_UnknownSourceframe",
			TDDTransformationJNI.TDDTransformationError_UnknownSourceframe_get());

  /**
     The target frame is unknown.
  */
	public final static TDDTransformationErrorProxy TDDTransformationError_UnknownTargetframe = new TDDTransformationErrorProxy(
			"TDDTransformationError_UnknownTargetframe",
			TDDTransformationJNI.TDDTransformationError_UnknownTargetframe_get());

	public final static TDDTransformationErrorProxy TDDTransformationError_TDTD = new TDDTransformationErrorProxy(
			"TDDTransformationError_TDTD",
			TDDTransformationJNI.TDDTransformationError_TDTD_get());

  /**
     The transformer could not be created.
  */
	public final static TDDTransformationErrorProxy TDDTransformationError_CreateTransformer = new TDDTransformationErrorProxy(
			"TDDTransformationError_CreateTransformer",
			TDDTransformationJNI.TDDTransformationError_CreateTransformer_get());

  /**
     The transformation failed.
  */
	public final static TDDTransformationErrorProxy TDDTransformationError_TransformError = new TDDTransformationErrorProxy(
			"TDDTransformationError_TransformError",
			TDDTransformationJNI.TDDTransformationError_TransformError_get());

	public final static TDDTransformationErrorProxy TDDTransformationError_Empty = new TDDTransformationErrorProxy(
			"TDDTransformationError_Empty",
			TDDTransformationJNI.TDDTransformationError_Empty_get());

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * The direct index lookup succeeds only when a code equals its array position, for example
	 * Success at index 0 with value 0. Otherwise the loop below compares every entry, and an
	 * integer that matches none throws IllegalArgumentException.
	 */
	public static TDDTransformationErrorProxy swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0
				&& swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum "
				+ TDDTransformationErrorProxy.class + " with value " + swigValue);
	}

	/**
	 * Would take the value right after the previously built constant, since each two-argument
	 * construction leaves swigNext at that constant's value plus one.
	 */
	private TDDTransformationErrorProxy(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private TDDTransformationErrorProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private TDDTransformationErrorProxy(String swigName,
			TDDTransformationErrorProxy swigEnum) {
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Must list every constant for swigToEnum to find it; the order only decides whether the fast
	 * index path hits.
	 */
	private static TDDTransformationErrorProxy[] swigValues = {
			TDDTransformationError_Success,
			TDDTransformationError_UnknownSourceframe,
			TDDTransformationError_UnknownTargetframe,
			TDDTransformationError_TDTD,
			TDDTransformationError_CreateTransformer,
			TDDTransformationError_TransformError,
			TDDTransformationError_Empty };
	/**
	 * Its initializer runs after the constants are built and resets the counter to 0. Only the
	 * one-argument constructor reads it.
	 */
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
