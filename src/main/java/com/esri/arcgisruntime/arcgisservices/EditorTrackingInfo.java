package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreEditorTrackingInfo;

/**
 * Information about the layer for tracking editors.
 */
public final class EditorTrackingInfo {

	/**
	 * This is set once by the private constructor. createFromInternal calls that constructor only
	 * with a non-null proxy, so the flag getters never meet null.
	 */
	private final CoreEditorTrackingInfo mCoreEditorTrackingInfo;

	/**
	 * Creates an EditorTrackingInfo with a {@linkplain CoreEditorTrackingInfo CoreEditorTrackingInfo}.
	 *
	 * @param coreEditorTrackingInfo the proxy for native EditorTrackingInfo
	 * @return a new instance of EditorTrackingInfo based on provided {@linkplain CoreEditorTrackingInfo
	 * CoreEditorTrackingInfo}
	 */
	public static EditorTrackingInfo createFromInternal(CoreEditorTrackingInfo coreEditorTrackingInfo) {
		// A null proxy yields a null EditorTrackingInfo, so callers must handle null.
		return coreEditorTrackingInfo != null ? new EditorTrackingInfo(coreEditorTrackingInfo) : null;
	}

	/**
	 * Creates an EditorTrackingInfo with a {@linkplain CoreEditorTrackingInfo CoreEditorTrackingInfo}.
	 *
	 * @param coreEditorTrackingInfo the proxy for native EditorTrackingInfo
	 */
	private EditorTrackingInfo(CoreEditorTrackingInfo coreEditorTrackingInfo) {
		mCoreEditorTrackingInfo = coreEditorTrackingInfo;
	}

	/**
	 * Returns the internal object.
	 *
	 * @return the internal object
	 */
	public CoreEditorTrackingInfo getInternal() {
		return mCoreEditorTrackingInfo;
	}

	/**
	 * Determines whether anonymous user can delete their features.
	 *
	 * @return {@code true} if the anonymous user can delete their features, {@code false} otherwise
	 */
	public boolean isAllowAnonymousToDelete() {
		// Every flag is read from the native proxy on each call. None is cached or derived here.
		return mCoreEditorTrackingInfo.getAllowAnonymousToDelete();
	}

	/**
	 * Determines whether anonymous user can update their features.
	 *
	 * @return {@code true} if the anonymous user can update their features, {@code false} otherwise
	 */
	public boolean isAllowAnonymousToUpdate() {
		return mCoreEditorTrackingInfo.getAllowAnonymousToUpdate();
	}

	/**
	 * Determines whether users can delete features belonging to other users.
	 *
	 * @return {@code true} user can delete features belonging to other users, {@code false} otherwise
	 */
	public boolean isAllowOthersToDelete() {
		return mCoreEditorTrackingInfo.getAllowOthersToDelete();
	}

	/**
	 * Determines whether users can update features belonging to other users.
	 *
	 * @return {@code true} user can update features belonging to other users, {@code false} otherwise
	 */
	public boolean isAllowOthersToUpdate() {
		return mCoreEditorTrackingInfo.getAllowOthersToUpdate();
	}

	/**
	 * Indicates whether there is editor tracking enabled.
	 *
	 * @return {@code true} if there is editor tracking is enabled, {@code false} otherwise
	 */
	public boolean isEditorTrackingEnabled() {
		return mCoreEditorTrackingInfo.getEditorTrackingEnabled();
	}

	/**
	 * Indicates whether there is owner based access control enabled.
	 *
	 * @return {@code true} if there is owner based access control enabled, {@code false} otherwise
	 */
	public boolean isOwnershipBasedAccessControlEnabled() {
		// This is read independently of isEditorTrackingEnabled. Nothing in this class ties the
		// two flags together.
		return mCoreEditorTrackingInfo.getOwnershipBasedAccessControlEnabled();
	}
}
