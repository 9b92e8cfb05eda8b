/*
 * Read-only wrapper around a native definition object, reached through the loadable wrapper's
 * getDefinition. It answers collection queries (categories, domain networks, attributes, sources,
 * terminal configurations), name lookups, extent and schema version by calling static native
 * functions with its handle. Each returned handle is wrapped in the matching Java class. The
 * wrapper owns its handle and destroys it once, when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSoldaNiaDefinition
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static native void nativeDestroy(long nativeHandle);

	protected long nativeHandle;

	public CoreSoldaNiaDefinition()
	{
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A 0 handle yields null. Otherwise the returned wrapper owns the handle and destroys it in
	 * finalize.
	 */
	public static CoreSoldaNiaDefinition fromHandle(long nativeHandle)
	{
		CoreSoldaNiaDefinition object = null;

		if (nativeHandle != 0)
		{
			object = new CoreSoldaNiaDefinition();

			if (object.nativeHandle != 0)
			{
				nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = nativeHandle;
		}

		return object;
	}

	public CoreArray getCategories()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetCategories(thisHandle);

		return CoreArray.fromHandle(_retVal);
	}

	public CoreArray getDomainNetworks()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetDomainNetworks(thisHandle);

		return CoreArray.fromHandle(_retVal);
	}

	/**
	 * The name is passed to native code as a Java String. A lookup that finds nothing and returns
	 * handle 0 gives null through fromHandle.
	 */
	public CoreSoldaNiaAttribute getNetworkAttribute(String name)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetNetworkAttribute(thisHandle, name);

		return CoreSoldaNiaAttribute.fromHandle(_retVal);
	}

	public CoreSoldaNiaSource getNetworkSource(String name)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetNetworkSource(thisHandle, name);

		return CoreSoldaNiaSource.fromHandle(_retVal);
	}

	/**
	 * Follows the same lookup rule as getNetworkAttribute: no match at the native level, and so
	 * handle 0, gives null.
	 */
	public CoreUtilityDomainNetwork getDomainNetwork(String domainNetworkName)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetDomainNetwork(thisHandle, domainNetworkName);

		return CoreUtilityDomainNetwork.fromHandle(_retVal);
	}

	/**
	 * The compare-and-set makes nativeDestroy run at most once; the handle is then zeroed so
	 * getHandle reports 0.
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

	private native static long nativeGetCategories(long thisHandle);

	private native static long nativeGetDomainNetwork(long thisHandle, String domainNetworkName);

	private native static long nativeGetDomainNetworks(long thisHandle);

	private native static long nativeGetExtent(long thisHandle);

	private native static long nativeGetNetworkAttribute(long thisHandle, String name);

	private native static long nativeGetNetworkSource(long thisHandle, String name);

	private native static int nativeGetSchemaVersion(long thisHandle);

	public CoreEnvelope getExtent()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetExtent(thisHandle);

		return CoreEnvelope.fromHandle(_retVal);
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	private native static long nativeGetNetworkAttributes(long thisHandle);

	public CoreArray getNetworkAttributes()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetNetworkAttributes(thisHandle);

		return CoreArray.fromHandle(_retVal);
	}

	/**
	 * A failure in dispose is printed to standard error and not rethrown, so super.finalize always
	 * runs.
	 */
	@Override public void finalize() throws Throwable
	{
		try
		{
			this.dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreSoldaNiaDefinition.\n" + ex
					.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	private native static long nativeGetNetworkSources(long thisHandle);

	/**
	 * Unlike the other collection getters, this one wraps the result as a CoreArrayObservable
	 * rather than a CoreArray.
	 */
	public CoreArrayObservable getNetworkSources()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetNetworkSources(thisHandle);

		return CoreArrayObservable.fromHandle(_retVal);
	}

	/**
	 * The schema version is returned as the raw native int, with no mapping.
	 */
	public int getSchemaVersion()
	{
		long thisHandle = this.getHandle();

		int _retVal = this.nativeGetSchemaVersion(thisHandle);

		return _retVal;
	}

	private native static long nativeGetTerminalConfigurations(long thisHandle);

	public CoreArray getTerminalConfigurations()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetTerminalConfigurations(thisHandle);

		return CoreArray.fromHandle(_retVal);
	}
}
