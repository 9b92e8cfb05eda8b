/*
 * Wraps one native object by its handle and exposes read-only properties: data type, domain,
 * instance id, three boolean flags, name, and a second object of the same class that this one
 * refers to. Each getter reads the current handle and calls a static native function. Returned
 * handles are wrapped through the matching fromHandle, and returned enum codes are mapped through
 * fromValue. The wrapper owns its handle and releases it once, when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSoldaNiaAttribute implements LongProvider
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static native void nativeDestroy(long nativeHandle);

	private volatile Long mInstanceId;

	protected long nativeHandle;

	public CoreSoldaNiaAttribute()
	{
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A 0 handle yields null. Otherwise the new wrapper owns the handle and destroys it in
	 * finalize.
	 */
	public static CoreSoldaNiaAttribute fromHandle(long nativeHandle)
	{
		CoreSoldaNiaAttribute object = null;

		if (nativeHandle != 0)
		{
			object = new CoreSoldaNiaAttribute();

			if (object.nativeHandle != 0)
			{
				nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = nativeHandle;
		}

		return object;
	}

	/**
	 * The AtomicBoolean makes release happen once; unlike the loadable wrapper there are no
	 * callbacks to clear first.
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

	private native static int nativeGetDataType(long thisHandle);

	private native static long nativeGetDomain(long thisHandle);

	private native static long nativeGetNetworkAttributeToSubstitute(long thisHandle);

	/**
	 * The native int code is mapped through SoldaNiaAttributeDataType.fromValue.
	 */
	public SoldaNiaAttributeDataType getDataType()
	{
		long thisHandle = this.getHandle();

		int _retVal = nativeGetDataType(thisHandle);

		return SoldaNiaAttributeDataType.fromValue(_retVal);
	}

	public CoreDomain getDomain()
	{
		long thisHandle = this.getHandle();

		long _retVal = nativeGetDomain(thisHandle);

		return CoreDomain.fromHandle(_retVal);
	}

	private native static long nativeGetInstanceId(long thisHandle);

	/**
	 * The instance id is cached after the first native call; mInstanceId is volatile so other
	 * threads see the cached value.
	 */
	@Override public Long getLongValue()
	{
		if (mInstanceId == null)
		{
			long thisHandle = this.getHandle();

			mInstanceId = new Long(this.nativeGetInstanceId(thisHandle));
		}

		return mInstanceId;
	}

	private native static boolean nativeGetIsApportionable(long thisHandle);

	private native static boolean nativeGetIsSubstitution(long thisHandle);

	private native static boolean nativeGetIsSystemDefined(long thisHandle);

	private native static byte[] nativeGetName(long thisHandle);

	public long getHandle()
	{
		return nativeHandle;
	}

	public boolean isApportionable()
	{
		long thisHandle = this.getHandle();

		boolean _retVal = nativeGetIsApportionable(thisHandle);

		return _retVal;
	}

	@Override public void finalize() throws Throwable
	{
		try
		{
			this.dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreSoldaNiaAttribute.\n" + ex
					.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public boolean isSubstitution()
	{
		long thisHandle = this.getHandle();

		boolean _retVal = nativeGetIsSubstitution(thisHandle);

		return _retVal;
	}

	public boolean isSystemDefined()
	{
		long thisHandle = this.getHandle();

		boolean _retVal = nativeGetIsSystemDefined(thisHandle);

		return _retVal;
	}

	/**
	 * The name arrives as UTF-8 bytes; null bytes give a null result.
	 */
	public String getName()
	{
		long thisHandle = this.getHandle();

		String _retVal;
		byte[] _bytesVal = this.nativeGetName(thisHandle);

		if (_bytesVal != null)
		{
			try
			{
				String _strVal = new String(_bytesVal, "UTF-8");
				_retVal = _strVal;
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		else
		{
			_retVal = null;
		}

		return _retVal;
	}

	/**
	 * Returns null when the native side gives handle 0; otherwise a new wrapper that owns the
	 * returned handle.
	 */
	public CoreSoldaNiaAttribute getNetworkAttributeToSubstitute()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetNetworkAttributeToSubstitute(thisHandle);

		return CoreSoldaNiaAttribute.fromHandle(_retVal);
	}
}
