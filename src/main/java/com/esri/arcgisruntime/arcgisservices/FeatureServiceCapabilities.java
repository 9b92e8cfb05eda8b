package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceCapabilities;

/**
 * Represents what capabilities a service supports. For example, capabilities lists the available service operations
 * that the feature layers in the service all have in common. Query, Create, Update, Delete, and Editing operations
 * are among the operations listed in the API reference.
 * <p>
 * Usage: Check the Capabilities when you need to be aware of more common functionality that can be used with all the
 * layers. For example, you may call capabilities to check if a query operation can be performed or if editing is
 * allowed.
 */
public final class FeatureServiceCapabilities {

	/**
	 * Set once by the private constructor, which is reached only through createFromInternal after
	 * a null check. Every capability getter reads this proxy.
	 */
	private final CoreFeatureServiceCapabilities mCoreFeatureServiceCapabilities;

	/**
	 * Creates an FeatureServiceCapabilities with a {@linkplain CoreFeatureServiceCapabilities
	 * CoreFeatureServiceCapabilities}.
	 *
	 * @param coreFeatureServiceCapabilities the proxy for native FeatureServiceCapabilities
	 */
	private FeatureServiceCapabilities(CoreFeatureServiceCapabilities coreFeatureServiceCapabilities) {

		// The constructor stores the proxy and nothing else; there are no caches in this class.
		mCoreFeatureServiceCapabilities = coreFeatureServiceCapabilities;
	}

	/**
	 * Assigns value to the internal {@linkplain CoreFeatureServiceCapabilities
	 * CoreFeatureServiceCapabilities}.
	 *
	 * @param coreFeatureServiceCapabilities the proxy for native FeatureServiceCapabilities
	 * @return a new instance of FeatureServiceCapabilities based on provided {@linkplain
	 * CoreFeatureServiceCapabilities CoreFeatureServiceCapabilities}
	 */
	public static FeatureServiceCapabilities createFromInternal(
			CoreFeatureServiceCapabilities coreFeatureServiceCapabilities) {

		// A null proxy yields null, so callers must handle null.
		return coreFeatureServiceCapabilities != null ? new FeatureServiceCapabilities(
				coreFeatureServiceCapabilities) : null;
	}

	/**
	 * Returns an internal object that accesses the data of {@linkplain CoreFeatureServiceCapabilities
	 * CoreFeatureServiceCapabilities}.
	 *
	 * @return an internal object that allows access to the data of {@linkplain CoreFeatureServiceCapabilities
	 * CoreFeatureServiceCapabilities}
	 */
	public CoreFeatureServiceCapabilities getInternal() {
		return mCoreFeatureServiceCapabilities;
	}

	/**
	 * Returns whether or not creating new geometry is possible.
	 *
	 * @return true if the service supports creating new geometry; false otherwise
	 */
	public boolean isSupportsCreate() {
		// Each capability flag comes from its own native getter on every call. Nothing here
		// derives one flag from another; for example, isSupportsEditing is not computed from
		// create, update and delete.
		return mCoreFeatureServiceCapabilities.getSupportsCreate();
	}

	/**
	 * Returns whether or not deleting geometries is possible.
	 *
	 * @return true if the service supports deleting geometry; false otherwise
	 */
	public boolean isSupportsDelete() {
		return mCoreFeatureServiceCapabilities.getSupportsDelete();
	}

	/**
	 * Returns whether or not editing geometries is possible.
	 *
	 * @return true if the service supports editing geometry; false otherwise
	 */
	public boolean isSupportsEditing() {
		return mCoreFeatureServiceCapabilities.getSupportsEditing();
	}

	/**
	 * Returns whether or not querying is possible.
	 *
	 * @return true if the service supports querying operations; false otherwise
	 */
	public boolean isSupportsQuery() {
		// The query flag is read independently, so it can differ from the editing flags.
		return mCoreFeatureServiceCapabilities.getSupportsQuery();
	}

	/**
	 * Returns whether or not syncing geometries is possible.
	 *
	 * @return true if the service supports synchronization operations; false otherwise
	 */
	public boolean isSupportsSync() {
		return mCoreFeatureServiceCapabilities.getSupportsSync();
	}

	/**
	 * Returns whether or not updating geometries is possible.
	 *
	 * @return true if the service supports updating geometry; false otherwise
	 */
	public boolean isSupportsUpdate() {
		return mCoreFeatureServiceCapabilities.getSupportsUpdate();
	}
}
