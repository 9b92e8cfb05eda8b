package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * Represents the media element containing a list of media.
 *
 */
public final class MediaPopupElement extends PopupElement {

  /**
   * Cached on first call to getMedia, so later calls return the same list object.
   */
  private List<PopupMedia> mMedia;
  private final CoreMediaPopupElement mCoreMediaPopupElement;

  private MediaPopupElement(CoreMediaPopupElement implementation) {
    super(implementation);
    mCoreMediaPopupElement = implementation;
  }

  @Override
  public CoreMediaPopupElement getInternal() {
    return mCoreMediaPopupElement;
  }


  /**
   * Constructor which initializes the object.
   *
   * @param media the media to display
   */
  public MediaPopupElement(Iterable<PopupMedia> media) {
    this(createInternal(media));
  }

  private static CoreMediaPopupElement createInternal(Iterable<PopupMedia> media) {
    ArgumentChecks.checkNotNull(media, "media");
    // The iterable is copied into a core array at construction, so later changes to it do not
    // reach the element.
    return new CoreMediaPopupElement(ElementFactory.toCoreArray(media, PopupMedia.class));
  }

  public static MediaPopupElement createFromInternal(CoreMediaPopupElement popupMediaElement) {
    return popupMediaElement == null ? null : new MediaPopupElement(popupMediaElement);
  }

  /**
   * Gets a description of the Media popupElement.
   *
   * @return the description of the Media popupElement
   */
  public String getDescription() {
    return mCoreMediaPopupElement.getDescription();
  }

  /**
   * Gets the list of media to display in the media popupElement.
   *
   * @return the list of media to display in the media popupElement
   */
  public List<PopupMedia> getMedia() {
    // Not synchronized; two threads calling at once may each build a wrapper, and one of them is
    // kept.
    if (mMedia == null) {
      mMedia = new CacheFileResolver<>(mCoreMediaPopupElement.getMedia());
    }
    return mMedia;
  }

  /**
   * Gets the title of the media popupElement.
   *
   * @return the title of the media popupElement
   */
  public String getTitle() {
    return mCoreMediaPopupElement.getTitle();
  }

  /**
   * Sets a description for the media popupElement.
   *
   * @param description of the popupElement
   */
  public void setDescription(String description) {
    ArgumentChecks.checkNotNull(description, "description");
    mCoreMediaPopupElement.setDescription(description);
  }

  /**
   * Sets the title of the media popupElement.
   *
   * @param title of the popupElement
   */
  public void setTitle(String title) {
    ArgumentChecks.checkNotNull(title, "title");
    mCoreMediaPopupElement.setTitle(title);
  }

}
