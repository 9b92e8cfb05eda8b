/*
 * Wraps a native CoreTransformationMatrix and reads its rotation as a quaternion (w, x, y, z) and
 * its translation (x, y, z) straight from that core object. The factories build an identity matrix
 * or one from a quaternion and translation through the core and wrap the result. Adding and
 * subtracting delegate to the core and return a new wrapper around the core's result.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrix;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

public final class TransformationMatrix
{
	/**
	 * The only state; it is final, so each getter always reads through to the same core object.
	 */
	private final CoreTransformationMatrix mCoreTransformationMatrix;

	private TransformationMatrix(CoreTransformationMatrix coreTransformation)
	{
		mCoreTransformationMatrix = coreTransformation;
	}

	private static TransformationMatrix wrap(CoreTransformationMatrix coreTransformationMatrix)
	{
		return new TransformationMatrix(coreTransformationMatrix);
	}

	public static TransformationMatrix createFromInternal(CoreTransformationMatrix coreMatrix)
	{
		// Unlike wrap, which wraps whatever it is given, this maps a null core matrix to a null
		// wrapper.
		return coreMatrix != null ? new TransformationMatrix(coreMatrix) : null;
	}

	public static TransformationMatrix createIdentityMatrix()
	{
		CoreTransformationMatrix m = CoreTransformationMatrix.createIdentity();
		return wrap(m);
	}

	public static TransformationMatrix createWithQuaternionAndTranslation(double qw, double qx, double qy, double qz, double tx, double ty, double tz)
	{
		CoreTransformationMatrix m = CoreTransformationMatrix.createFromQuaternionAndTranslation(qw, qx, qy, qz, tx, ty, tz);
		return wrap(m);
	}

	public TransformationMatrix addTransformation(TransformationMatrix transformation)
	{
		// Checked first because getInternal is then called on the argument.
		ArgumentChecks.checkNotNull(transformation, "transformation");

		CoreTransformationMatrix ctm = mCoreTransformationMatrix.add(transformation.getInternal());
		return new TransformationMatrix(ctm);
	}

	/**
	 * Returns the wrapped core object itself; add and subtract use it to pass the other operand to
	 * the core.
	 */
	public CoreTransformationMatrix getInternal()
	{
		return mCoreTransformationMatrix;
	}

	public double getQuaternionW()
	{
		return mCoreTransformationMatrix.getQuaternionW();
	}

	public double getQuaternionX()
	{
		return mCoreTransformationMatrix.getQuaternionX();
	}

	public double getQuaternionY()
	{
		return mCoreTransformationMatrix.getQuaternionY();
	}

	public double getQuaternionZ()
	{
		return mCoreTransformationMatrix.getQuaternionZ();
	}

	public double getTranslationX()
	{
		return mCoreTransformationMatrix.getTranslationX();
	}

	public double getTranslationY()
	{
		return mCoreTransformationMatrix.getTranslationY();
	}

	public double getTranslationZ()
	{
		return mCoreTransformationMatrix.getTranslationZ();
	}

	public TransformationMatrix subtractTransformation(TransformationMatrix transformation)
	{
		ArgumentChecks.checkNotNull(transformation, "transformation");

		CoreTransformationMatrix ctm = mCoreTransformationMatrix.subtract(transformation.getInternal());
		return new TransformationMatrix(ctm);
	}
}
