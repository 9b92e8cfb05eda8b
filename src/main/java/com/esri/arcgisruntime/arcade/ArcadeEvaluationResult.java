package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Class containing the result of {@link ArcadeEvaluator#evaluateAsync}.
 * The value can be cast to another type with {@link #castTo}.
 */
public class ArcadeEvaluationResult {

	/**
	 * Every accessor reads from this native result, so a wrapper is never built around null;
	 * createFromInternal returns null instead.
	 */
	private final CoreArcadeEvaluationResult mCoreArcadeEvaluationResult;
	private Object mResult;

	private ArcadeEvaluationResult(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
		mCoreArcadeEvaluationResult = coreArcadeEvaluationResult;
	}

	public static ArcadeEvaluationResult createFromInternal(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
		return coreArcadeEvaluationResult == null ? null : new ArcadeEvaluationResult(coreArcadeEvaluationResult);
	}

	/**
	 * Cast the result value to an alternative type.
	 */
	public Object castTo(ArcadeExpressionReturnType toType) {
		// Checked before conversion so a missing type fails here rather than inside the native
		// cast.
		ArgumentChecks.checkNotNull(toType, "toType");
		return ElementFactory.convertToObject(mCoreArcadeEvaluationResult.castTo(CoreConverter.convertToCoreReturnType(toType)));
	}

	/**
	 * True if the native result objects are equal; false if other is null.
	 */
	public boolean equals(ArcadeEvaluationResult other) {
		if (other != null) {
			return mCoreArcadeEvaluationResult.isEqualTo(other.mCoreArcadeEvaluationResult);
		}
		return false;
	}

	public CoreArcadeEvaluationResult getInternal() {
		return mCoreArcadeEvaluationResult;
	}

	/**
	 * Evaluation result, converted on first access and cached.
	 */
	public Object getResult() {
		// A null converted value is not cached, so a result that converts to null is converted
		// again on every call.
		if (mResult == null) {
			mResult = ElementFactory.convertToObject(mCoreArcadeEvaluationResult.getResult());
		}
		return mResult;
	}
}
