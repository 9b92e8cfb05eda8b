package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeList;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;

/**
 * Defines what content is shown in the Popup for a GeoElement. To configure the PopupField to display, use
 * PopupDefinition#getFields().
 */
public final class PopupDefinition {

	/**
	 * Every getter and setter delegates to this core instance, so several wrappers over the same
	 * core object see each other's changes.
	 */
	private final CorePopupDefinition mCorePopupDefinition;

	/**
	 * The list and object fields below are built lazily on first access and then reused, so each
	 * getter returns the same instance on every call.
	 */
	private List<PopupExpression> mPopupExpressions;
	private List<PopupField> mPopupFields;
	private PopupRelatedFeaturesDefinition mPopupRelatedFeaturesDefinition;
	private List<PopupMedia> mPopupMedia;
	private List<PopupElement> mElements;

	/**
	 * Constructs a default PopupDefinition.
	 */
	public PopupDefinition() {
		this(new CorePopupDefinition());
	}

	private static CorePopupDefinition createCoreFromElement(GeoElement geoElement) {
		// Checks the argument before it is converted, so a null element fails here rather than
		// inside the conversion.
		ArgumentChecks.checkNotNull(geoElement, "geoElement");
		// The core definition is built from the element's internal form, so the result reflects
		// that element's configuration at construction time.
		return CorePopupDefinition.fromGeoElement(ElementFactory.toElement(geoElement));
	}

	private static CorePopupDefinition createCoreFromSource(PopupSource popupSource) {
		ArgumentChecks.checkNotNull(popupSource, "popupSource");
		return CorePopupDefinition.fromPopupSource(ElementFactory.toElement(popupSource));
	}

	/**
	 * Constructs a PopupDefinition to configure a Popup for a given {@code geoElement}.
	 *
	 * @param geoElement the GeoElement for which this PopupDefinition will configure its Popup
	 */
	public PopupDefinition(GeoElement geoElement) {
		this(createCoreFromElement(geoElement));
	}

	/**
	 * Constructs a PopupDefinition to configure a Popup for a given {@code popupSource}.
	 *
	 * @param popupSource the PopupSource for which this PopupDefinition will configure its Popup
	 */
	public PopupDefinition(PopupSource popupSource) {
		this(createCoreFromSource(popupSource));
	}

	/**
	 * Shared by all the public constructors and by createFromInternal; it stores the core instance
	 * without copying it.
	 */
	private PopupDefinition(CorePopupDefinition corePopupDefinition) {
		mCorePopupDefinition = corePopupDefinition;
	}

	/**
	 * Creates a new Arcgis Runtime instance of PopupDefinition using a core Arcgis Runtime instance.
	 */
	public static PopupDefinition createFromInternal(CorePopupDefinition corePopupDefinition) {
		// A null core instance maps to null instead of a wrapper around nothing.
		return corePopupDefinition == null ? null : new PopupDefinition(corePopupDefinition);
	}

	/**
	 * Returns the description.
	 */
	public String getDescription() {
		return mCorePopupDefinition.getDescription();
	}

	/**
	 * Returns all the included popup elements.
	 */
	public List<PopupElement> getElements() {
		if (mElements == null) {
			// The wrapper list is built once over the core collection, so later edits through it
			// go to the core definition.
			mElements = new NativeList<>(mCorePopupDefinition.getElements());
		}
		return mElements;
	}

	/**
	 * Returns all the expressions used in the views.
	 */
	public List<PopupExpression> getExpressions() {
		if (mPopupExpressions == null) {
			mPopupExpressions = new NativeList<>(mCorePopupDefinition.getExpressions());
		}
		return mPopupExpressions;
	}

	/**
	 * Returns a list of fields that will be displayed in the Popup.
	 */
	public List<PopupField> getFields() {
		if (mPopupFields == null) {
			mPopupFields = new NativeList<>(mCorePopupDefinition.getFields());
		}
		return mPopupFields;
	}

	public CorePopupDefinition getInternal() {
		return mCorePopupDefinition;
	}

	/**
	 * Returns a list of media items that will be displayed in the Popup.
	 */
	public List<PopupMedia> getMedia() {
		if (mPopupMedia == null) {
			mPopupMedia = new NativeList<>(mCorePopupDefinition.getMedia());
		}
		return mPopupMedia;
	}

	/**
	 * Returns the PopupRelatedFeaturesDefinition of this PopupDefinition.
	 */
	public PopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
		if (mPopupRelatedFeaturesDefinition == null) {
			// If the core has no related-features definition this stays null, and the lookup is
			// repeated on the next call.
			mPopupRelatedFeaturesDefinition = PopupRelatedFeaturesDefinition.createFromInternal(mCorePopupDefinition.getRelatedFeaturesDefinition());
		}
		return mPopupRelatedFeaturesDefinition;
	}

	/**
	 * Returns the title for the Popup.
	 */
	public String getTitle() {
		return mCorePopupDefinition.getTitle();
	}

	/**
	 * Returns whether to enable the possibility to allow deleting a Popup.
	 */
	public boolean isAllowDelete() {
		return mCorePopupDefinition.getAllowDelete();
	}

	/**
	 * Returns whether to enable the possibility to allow editing of a Popup.
	 */
	public boolean isAllowEdit() {
		return mCorePopupDefinition.getAllowEdit();
	}

	/**
	 * Returns whether to enable the possibility to allow editing the geometry of a Popup.
	 */
	public boolean isAllowEditGeometry() {
		return mCorePopupDefinition.getAllowEditGeometry();
	}

	/**
	 * Returns whether to enable the possibility to allow showing the attachments in the Popup.
	 */
	public boolean isShowAttachments() {
		return mCorePopupDefinition.getShowAttachments();
	}

	public boolean isShowEditSummary() {
		return mCorePopupDefinition.getShowEditSummary();
	}

	/**
	 * Returns whether to enable the possibility to allow showing the related records in the Popup.
	 */
	@Deprecated
	public boolean isShowRelatedRecords() {
		return mCorePopupDefinition.getShowRelatedRecords();
	}

	/**
	 * Sets whether to enable the possibility to allow deleting the Popup.
	 *
	 * @param allowDelete whether to enable the possibility to allow deleting the Popup
	 */
	public void setAllowDelete(boolean allowDelete) {
		mCorePopupDefinition.setAllowDelete(allowDelete);
	}

	/**
	 * Sets whether to enable the possibility to allow editing the Popup.
	 *
	 * @param allowEdit whether to enable the possibility to allow editing the Popup
	 */
	public void setAllowEdit(boolean allowEdit) {
		mCorePopupDefinition.setAllowEdit(allowEdit);
	}

	/**
	 * Sets whether to enable the possibility to allow editing the geometry of the Popup.
	 *
	 * @param allowEditGeometry whether to enable the possibility to allow editing the geometry of the Popup
	 */
	public void setAllowEditGeometry(boolean allowEditGeometry) {
		mCorePopupDefinition.setAllowEditGeometry(allowEditGeometry);
	}

	/**
	 * Sets the description.
	 *
	 * @param description the description
	 */
	public void setDescription(String description) {
		mCorePopupDefinition.setDescription(description);
	}

	/**
	 * Sets the PopupRelatedFeaturesDefinition for this PopupDefinition.
	 *
	 * @param relatedFeaturesDefinition to add the related features
	 */
	public void setRelatedFeaturesDefinition(PopupRelatedFeaturesDefinition relatedFeaturesDefinition) {
		// The cached wrapper and the core are updated together, so the getter returns the same
		// object that was set; passing null clears both.
		mPopupRelatedFeaturesDefinition = relatedFeaturesDefinition;
		// A null argument is passed to the core as null rather than dereferenced.
		mCorePopupDefinition.setRelatedFeaturesDefinition(relatedFeaturesDefinition != null ? relatedFeaturesDefinition.getInternal() : null);
	}

	/**
	 * Sets whether to enable the possibility to display the attachments in the Popup.
	 *
	 * @param showAttachments whether to enable the possibility to display the attachments in the Popup
	 */
	public void setShowAttachments(boolean showAttachments) {
		mCorePopupDefinition.setShowAttachments(showAttachments);
	}

	public void setShowEditSummary(boolean showEditSummary) {
		mCorePopupDefinition.setShowEditSummary(showEditSummary);
	}

	/**
	 * Sets whether to enable the possibility to display the related records in the Popup.
	 *
	 * @param showRelatedRecords whether to enable the possibility to display the related records in the Popup
	 */
	@Deprecated
	public void setShowRelatedRecords(boolean showRelatedRecords) {
		mCorePopupDefinition.setShowRelatedRecords(showRelatedRecords);
	}

	/**
	 * Sets the title for the Popup.
	 *
	 * @param title for the Popup
	 */
	public void setTitle(String title) {
		mCorePopupDefinition.setTitle(title);
	}
}
