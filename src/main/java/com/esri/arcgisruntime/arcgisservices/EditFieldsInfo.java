package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreEditFieldsInfo;

/**
 * Contains information about the fields used for storing information about when a feature within the layer is created
 * or edited along with the name of the user who created the feature or who last edited it.
 * <p>
 * The edit fields info object can be defined on both feature layer and table. Edit fields info is available as a
 * property of {@link ServiceFeatureTable}.
 * </p>
 *
 * @see ServiceFeatureTable#getEditFieldsInfo()
 */
public final class EditFieldsInfo {

	/**
	 * Only the private constructor sets this, and createFromInternal calls that constructor only
	 * after a null check. So the getters below never see a null proxy.
	 */
	private final CoreEditFieldsInfo mCoreEditFieldsInfo;

	/**
	 * Creates an EditFieldsInfo with a {@linkplain CoreEditFieldsInfo CoreEditFieldsInfo}.
	 *
	 * @param coreEditFieldsInfo the proxy for native EditFieldsInfo
	 * @return a new instance of EditFieldsInfo based on provided {@linkplain CoreEditFieldsInfo
	 * CoreEditFieldsInfo}
	 */
	public static EditFieldsInfo createFromInternal(CoreEditFieldsInfo coreEditFieldsInfo) {
		// A null proxy gives a null EditFieldsInfo rather than one with empty field names, so
		// callers must handle null.
		return coreEditFieldsInfo != null ? new EditFieldsInfo(coreEditFieldsInfo) : null;
	}

	/**
	 * Creates an EditFieldsInfo with a {@linkplain CoreEditFieldsInfo CoreEditFieldsInfo}.
	 *
	 * @param coreEditFieldsInfo the proxy for native EditFieldsInfo
	 */
	private EditFieldsInfo(CoreEditFieldsInfo coreEditFieldsInfo) {
		mCoreEditFieldsInfo = coreEditFieldsInfo;
	}

	/**
	 * Returns the name of the field used to track the date and time when a feature was created.
	 *
	 * @return name of the field used to track the date and time when a feature was created
	 */
	public String getCreationDateField() {
		// Nothing in this class is cached. Each getter call reads the native proxy anew, so
		// repeated calls may return distinct String objects.
		return mCoreEditFieldsInfo.getCreationDateField();
	}

	/**
	 * Returns the name of the field used to track the user name when a feature was created.
	 *
	 * @return name of the field used to track the user name when a feature was created
	 */
	public String getCreatorField() {
		return mCoreEditFieldsInfo.getCreatorField();
	}

	/**
	 * Returns the name of the field used to track the date and time when a feature was most recently edited.
	 *
	 * @return name of the field used to track the date and time when a feature was most recently edited
	 */
	public String getEditDateField() {
		return mCoreEditFieldsInfo.getEditDateField();
	}

	/**
	 * Returns the name of the field used to track the user name when a feature was most recently edited.
	 *
	 * @return name of the field used to track the user name when a feature was most recently edited
	 */
	public String getEditorField() {
		return mCoreEditFieldsInfo.getEditorField();
	}

	/**
	 * Returns an internal object that accesses the data of {@linkplain CoreEditFieldsInfo CoreEditFieldsInfo}.
	 *
	 * @return an internal object that allows access to the data of {@linkplain CoreEditFieldsInfo CoreEditFieldsInfo}
	 */
	public CoreEditFieldsInfo getInternal() {
		// This returns the same proxy the getters read from, not a copy made by this class.
		return mCoreEditFieldsInfo;
	}

	/**
	 * Returns the realm information.
	 *
	 * @return realm information
	 */
	public String getRealm() {
		return mCoreEditFieldsInfo.getRealm();
	}
}
