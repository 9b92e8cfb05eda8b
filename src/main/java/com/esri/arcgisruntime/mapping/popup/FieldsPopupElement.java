package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * A field element describes a list of fields, each of which will be displayed by the field container element.
 *
 */
public final class FieldsPopupElement extends PopupElement {

  /**
   * Cached on first call to getFields, so later calls return the same list object.
   */
  private List<PopupField> mFields;
  private final CoreFieldsPopupElement mCoreFieldsPopupElement;

  private FieldsPopupElement(CoreFieldsPopupElement implementation) {
    super(implementation);
    mCoreFieldsPopupElement = implementation;
  }

  @Override
  public CoreFieldsPopupElement getInternal() {
    return mCoreFieldsPopupElement;
  }

  /**
   * Constructor which initializes the object.
   *
   * @param fields the fields to display
   */
  public FieldsPopupElement(Iterable<PopupField> fields) {
    this(createInternal(fields));
  }

  private static CoreFieldsPopupElement createInternal(Iterable<PopupField> fields) {
    ArgumentChecks.checkNotNull(fields, "fields");
    // The iterable is copied into a core array at construction, so later changes to it do not
    // reach the element.
    return new CoreFieldsPopupElement(ElementFactory.toCoreArray(fields, PopupField.class));
  }

  /**
   * Returns null for null input; each call makes a new wrapper around the same core element.
   */
  public static FieldsPopupElement createFromInternal(CoreFieldsPopupElement popupFieldsElement) {
    return popupFieldsElement == null ? null : new FieldsPopupElement(popupFieldsElement);
  }

  /**
   * Gets the textual description of the field Element.
   *
   * @return the textual description of the field Element
   */
  public String getDescription() {
    return mCoreFieldsPopupElement.getDescription();
  }

  /**
   * Gets the list of fields to display in the field element.
   *
   * @return the list of fields to display in the field element
   */
  public List<PopupField> getFields() {
    // Not synchronized; two threads calling at once may each build a wrapper, and one of them is
    // kept.
    if (mFields == null) {
      mFields = new CacheFileResolver<>(mCoreFieldsPopupElement.getFields());
    }
    return mFields;
  }

  /**
   * Gets the title of the field element.
   *
   * @return the title of the field element
   */
  public String getTitle() {
    return mCoreFieldsPopupElement.getTitle();
  }

  /**
   * Sets a description for the field element.
   *
   * @param description of the field element
   */
  public void setDescription(String description) {
    ArgumentChecks.checkNotNull(description, "description");
    mCoreFieldsPopupElement.setDescription(description);
  }

  /**
   * Sets the title of the field element.
   *
   * @param title of the field element
   */
  public void setTitle(String title) {
    ArgumentChecks.checkNotNull(title, "title");
    mCoreFieldsPopupElement.setTitle(title);
  }

}
