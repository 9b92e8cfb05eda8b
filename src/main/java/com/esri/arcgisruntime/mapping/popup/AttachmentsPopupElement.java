package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents the attachment element containing a list of attachments.
 */
public final class AttachmentsPopupElement extends PopupElement {

  /**
   * Kept as the subclass type so the attachment-specific getters and setters need no cast of the
   * base class's implementation.
   */
  private final CoreAttachmentsPopupElement mCoreAttachmentsPopupElement;

  private AttachmentsPopupElement(CoreAttachmentsPopupElement implementation) {
    super(implementation);
    mCoreAttachmentsPopupElement = implementation;
  }

  @Override
  public CoreAttachmentsPopupElement getInternal() {
    return mCoreAttachmentsPopupElement;
  }

  /**
   * Constructor which initializes the object.
   *
   * @param displayType to indicate how the attachments will be displayed
   */
  public AttachmentsPopupElement(PopupAttachmentsDisplayType displayType) {
    // The display type is checked for null before any core object is built, so a null argument
    // never reaches the native side.
    this(createInternal(displayType));
  }

  private static CoreAttachmentsPopupElement createInternal(PopupAttachmentsDisplayType displayType) {
    ArgumentChecks.checkNotNull(displayType, "displayType");
    return new CoreAttachmentsPopupElement(CoreConverter.toCoreDisplayType(displayType));
  }

  /**
   * Wraps an existing core element; returns null for null input, and each call makes a new
   * wrapper.
   */
  public static AttachmentsPopupElement createFromInternal(CoreAttachmentsPopupElement popupAttachmentsElement) {
    return popupAttachmentsElement == null ? null : new AttachmentsPopupElement(popupAttachmentsElement);
  }

  /**
   * Gets a description of the popupElement.
   *
   * @return the description of the popupElement
   */
  public String getDescription() {
    return mCoreAttachmentsPopupElement.getDescription();
  }

  /**
   * Gets display type of the Attachments popupElement.
   *
   * @return the type of the Attachments popupElement
   */
  public PopupAttachmentsDisplayType getDisplayType() {
    return CoreConverter.toDisplayType(mCoreAttachmentsPopupElement.getDisplayType());
  }

  /**
   * Gets the title in the Attachments popupElement.
   *
   * @return the title of the Attachments popupElement.
   */
  public String getTitle() {
    return mCoreAttachmentsPopupElement.getTitle();
  }

  /**
   * Sets the description of the popupElement.
   *
   * @param description of the popupElement
   */
  public void setDescription(String description) {
    // Null is rejected here so the core object never receives a null description; an empty string
    // is passed through.
    ArgumentChecks.checkNotNull(description, "description");
    mCoreAttachmentsPopupElement.setDescription(description);
  }

  /**
   * Sets the display type of the Attachments popupElement.
   *
   * @param displayType  in the popupElement.
   */
  public void setDisplayType(PopupAttachmentsDisplayType displayType) {
    // The type is converted to its core equivalent on every set; getDisplayType converts it back
    // on every read.
    ArgumentChecks.checkNotNull(displayType, "displayType");
    mCoreAttachmentsPopupElement.setDisplayType(CoreConverter.toCoreDisplayType(displayType));
  }

  /**
   * Sets the title of the Attachments popupElement.
   *
   * @param title of the popupElement
   */
  public void setTitle(String title) {
    ArgumentChecks.checkNotNull(title, "title");
    mCoreAttachmentsPopupElement.setTitle(title);
  }

}
