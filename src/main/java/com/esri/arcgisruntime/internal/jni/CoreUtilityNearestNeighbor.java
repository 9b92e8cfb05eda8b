/*
 * Wrapper for a native object described by a cost attribute, an int count, and asset-type and
 * category filters. It is built only through three static factories that differ in which filter
 * vectors they pass, each turning null arguments into handle 0. Getters read each part back
 * through static native calls. The wrapper owns its handle and destroys it once, when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNearestNeighbor
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static native void nativeDestroy(long nativeHandle);

	protected long nativeHandle;

	public CoreUtilityNearestNeighbor()
	{
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A 0 handle, for example from a failed native creation, yields null. Otherwise the wrapper
	 * owns the handle.
	 */
	public static CoreUtilityNearestNeighbor fromHandle(long nativeHandle)
	{
		CoreUtilityNearestNeighbor object = null;

		if (nativeHandle != 0)
		{
			object = new CoreUtilityNearestNeighbor();

			if (object.nativeHandle != 0)
			{
				nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = nativeHandle;
		}

		return object;
	}

	public CoreArray getAssetTypes()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetAssetTypes(thisHandle);

		return CoreArray.fromHandle(_retVal);
	}

	/**
	 * The category-only form. count is passed to the native side unchanged, and a null attribute
	 * or vector is sent as handle 0.
	 */
	public static CoreUtilityNearestNeighbor createWithCategories(CoreSoldaNiaAttribute costNetworkAttribute,
			int count, CoreVector categories)
	{
		long _retVal = CoreUtilityNearestNeighbor
				.nativeCreateWithCategories(costNetworkAttribute != null ? costNetworkAttribute.getHandle() : 0L, count,
						categories != null ? categories.getHandle() : 0L);

		return CoreUtilityNearestNeighbor.fromHandle(_retVal);
	}

	/**
	 * The asset-type-only form, with the same null-to-0 conversion as createWithCategories.
	 */
	public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreSoldaNiaAttribute costNetworkAttribute,
			int count, CoreVector assetTypes)
	{
		long _retVal = CoreUtilityNearestNeighbor
				.nativeCreateWithAssetTypes(costNetworkAttribute != null ? costNetworkAttribute.getHandle() : 0L, count,
						assetTypes != null ? assetTypes.getHandle() : 0L);

		return CoreUtilityNearestNeighbor.fromHandle(_retVal);
	}

	/**
	 * Passes both filter vectors. Each may be null and is then sent as 0, so this form can also be
	 * given just one of them.
	 */
	public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(
			CoreSoldaNiaAttribute costNetworkAttribute, int count, CoreVector assetTypes,
			CoreVector categories)
	{
		long _retVal = CoreUtilityNearestNeighbor
				.nativeCreateWithAssetTypesAndCategories(costNetworkAttribute != null ? costNetworkAttribute.getHandle() : 0L,
						count, assetTypes != null ? assetTypes.getHandle() : 0L,
						categories != null ? categories.getHandle() : 0L);

		return CoreUtilityNearestNeighbor.fromHandle(_retVal);
	}

	/**
	 * The native handle is destroyed once and then zeroed, so later getters pass 0 to the native
	 * side.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (this.getHandle() != 0)
			{
				nativeDestroy(this.getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	private static native long nativeCreateWithAssetTypes(long costNetworkAttribute, int count, long assetTypes);

	private static native long nativeCreateWithAssetTypesAndCategories(long costNetworkAttribute, int count,
			long assetTypes, long categories);

	private static native long nativeCreateWithCategories(long costNetworkAttribute, int count, long categories);

	private static native long nativeGetAssetTypes(long thisHandle);

	private static native long nativeGetCategories(long thisHandle);

	private static native long nativeGetCostNetworkAttribute(long thisHandle);

	private static native int nativeGetCount(long thisHandle);

	public CoreArray getCategories()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetCategories(thisHandle);

		return CoreArray.fromHandle(_retVal);
	}

	public CoreSoldaNiaAttribute getCostNetworkAttribute()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetCostNetworkAttribute(thisHandle);

		return CoreSoldaNiaAttribute.fromHandle(_retVal);
	}

	/**
	 * Returns the native count as a raw int, which is the value given to the factory unless the
	 * native side changes it.
	 */
	public int getCount()
	{
		long thisHandle = this.getHandle();

		int _retVal = this.nativeGetCount(thisHandle);

		return _retVal;
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	/**
	 * Exceptions from dispose are printed rather than propagated, and super.finalize runs
	 * regardless.
	 */
	@Override public void finalize() throws Throwable
	{
		try
		{
			this.dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreUtilityNearestNeighbor.\n" + ex
					.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
