/*
 * Wraps a core display filter, pairing core instances with Java wrappers through a static cache
 * that createFromInternal looks up. The public name-and-where-clause constructor creates a core
 * filter and registers the new wrapper. Getters and setters pass straight through to the core
 * object, so the wrapper keeps only that reference.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

public class DisplayFilter {
	private static final WrapperCache.Callback<CoreDisplayFilter, DisplayFilter> WRAPPER_CALLBACK = DisplayFilter::wrapCore;
	private static final WrapperCache<CoreDisplayFilter, DisplayFilter> WRAPPER_CACHE;
	private final CoreDisplayFilter mCoreDisplayFilter;

	/**
	 * With addToCache true the wrapper registers itself under its core object, so later lookups
	 * for that core object can find it.
	 */
	public DisplayFilter(final CoreDisplayFilter coreDisplayFilter, boolean addToCache) {
		mCoreDisplayFilter = coreDisplayFilter;
		if (addToCache) {
			WRAPPER_CACHE.put(this, coreDisplayFilter);
		}
	}

	/**
	 * Serves as the cache callback, so it does not register the wrapper itself.
	 */
	private static DisplayFilter wrapCore(final CoreDisplayFilter internal) {
		return new DisplayFilter(internal, false);
	}

	/**
	 * Both values are checked before any core filter exists, so empty or null input fails without
	 * creating one.
	 */
	private static CoreDisplayFilter createCoreFilter(final String displayFilterId, final String whereClause) {
		ArgumentChecks.checkNotEmpty(displayFilterId, "name");
		ArgumentChecks.checkNotEmpty(whereClause, "whereClause");
		return new CoreDisplayFilter(displayFilterId, whereClause);
	}

	/**
	 * @param name The name of the display filter
	 * @param whereClause A where clause to provide logic for which features to display
	 */
	public DisplayFilter(final String name, final String whereClause) {
		this(createCoreFilter(name, whereClause), true);
	}

	/**
	 * @param internal To convert to DisplayFilter
	 * @return DisplayFilter
	 */
	public static DisplayFilter fromCore(final CoreDisplayFilter internal) {
		// Builds a new uncached wrapper on every call, unlike createFromInternal.
		return DisplayFilter.wrapCore(internal);
	}

	/**
	 * @param coreDisplayFilter internal core instance of DisplayFilter
	 */
	public static DisplayFilter createFromInternal(final CoreDisplayFilter coreDisplayFilter) {
		// A null core object returns null without touching the cache.
		return coreDisplayFilter == null ? null : WRAPPER_CACHE.get(coreDisplayFilter);
	}

	public String getFilterId() {
		return mCoreDisplayFilter.getFilterId();
	}

	public CoreDisplayFilter getInternal() {
		return mCoreDisplayFilter;
	}

	public String getName() {
		return mCoreDisplayFilter.getName();
	}

	public String getWhereClause() {
		return mCoreDisplayFilter.getWhereClause();
	}

	/**
	 * Only null is rejected here, so an empty name is accepted, unlike an empty where clause.
	 */
	public void setName(String name) {
		ArgumentChecks.checkNotNull(name, "name");
		mCoreDisplayFilter.setName(name);
	}

	public void setWhereClause(String whereClause) {
		ArgumentChecks.checkNotEmpty(whereClause, "whereClause");
		mCoreDisplayFilter.setWhereClause(whereClause);
	}

	static {
		// WRAPPER_CALLBACK is initialized earlier in textual order, so it is already set when this
		// block runs.
		WRAPPER_CACHE = new WrapperCache<CoreDisplayFilter, DisplayFilter>(WRAPPER_CALLBACK);
	}
}
