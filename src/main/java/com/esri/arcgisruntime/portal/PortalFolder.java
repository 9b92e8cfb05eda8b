package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalItemUtils;

import java.util.Calendar;

/**
 * Represents a folder in a portal user's content.
 */
public final class PortalFolder {
	/**
	 * Private no-argument constructor: instances come only from JSON deserialization, so unset
	 * fields keep their initial values.
	 */
	@SuppressWarnings("unused") // uninitialized fields used by GSON
	private PortalFolder() {
	}

	/**
	 * @see #getCreated()
	 */
	private long mCreated = Long.MIN_VALUE;

	/**
	 * @see #getFolderId()
	 */
	private String mId;

	/**
	 * @see #getTitle()
	 */
	private String mTitle;

	/**
	 * @see #getUsername()
	 */
	private String mUsername;

	/**
	 * Returns the date and time the folder was created. Returns {@code null} if the creation date and time have not been
	 * set.
	 * <p>
	 * @return the date and time the folder was created or {@code null} if not set
	 */
	public Calendar getCreated() {
		// mCreated starts at Long.MIN_VALUE to mark "not set". Per this getter's contract, that
		// case yields null rather than a date.
		return PortalItemUtils.toCalendar(mCreated);
	}

	/**
	 * Returns the folder ID that uniquely identifies the portal folder.
	 * <p>
	 * @return the folder ID that uniquely identifies the portal folder
	 */
	public String getFolderId() {
		return mId;
	}

	/**
	 * Returns the title of the folder.
	 * <p>
	 * @return the title of the folder
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * Returns the username of the owner of the folder.
	 * <p>
	 * @return the username of the owner of the folder
	 */
	public String getUsername() {
		return mUsername;
	}
}
