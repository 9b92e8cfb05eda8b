package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceDocumentInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * ServiceDocumentInfo provides metadata and document information, such as
 * its title, summary, keywords and other details.
 */

public final class ServiceDocumentInfo {

  private final CoreServiceDocumentInfo mCoreServiceDocumentInfo;
  /**
   * Cached on first call to getKeywords; stays null until then.
   */
  private List<String> mKeywords;
  
  private ServiceDocumentInfo(CoreServiceDocumentInfo coreServiceDocumentInfo) {
    mCoreServiceDocumentInfo = coreServiceDocumentInfo;
  }

  /**
   * Returns null when the core object is null, so every getter can assume a non-null core object.
   */
  public static ServiceDocumentInfo createFromInternal(CoreServiceDocumentInfo coreServiceDocumentInfo) {
    return coreServiceDocumentInfo != null ? new ServiceDocumentInfo(coreServiceDocumentInfo) : null;
  }

  /**
   * Gets the mode that specifies the type of antialiasing that will be used when
   * the map is printed.
   *
   * @return Anti-aliasing mode.
   */
  public AntiAliasingMode getAntiAliasingMode() {
    // Converted again on each call; unlike the keywords, nothing is cached.
    return CoreConverter.toAntiAliasingMode(mCoreServiceDocumentInfo.getAntialiasingMode());
  }

  /**
   * Gets the document's author when printed.
   *
   * @return Name of the document's author.
   */
  public String getAuthor() {
    return mCoreServiceDocumentInfo.getAuthor();
  }

  /**
   * Gets the category of the document's content.
   *
   * @return Category.
   */
  public String getCategory() {
    return mCoreServiceDocumentInfo.getCategory();
  }

  /**
   * Gets the document's comments.
   *
   * @return The document's comments.
   */
  public String getComments() {
    return mCoreServiceDocumentInfo.getComments();
  }

  /**
   * Gets keywords or tags that help identify and describe the content of the document.
   *
   * @return A list of strings representing the keywords or tags for this map.
   */
  public List<String> getKeywords() {

    // Converts the core keyword list once and hands back the same list on later calls, so changes
    // to the core keywords afterwards are not seen here.
    if (mKeywords == null) {
      mKeywords = ListConverter.toList(mCoreServiceDocumentInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * Gets the document's subject when printed.
   *
   * @return Document's subject.
   */
  public String getSubject() {
    return mCoreServiceDocumentInfo.getSubject();
  }

  /**
   * Gets the mode that specifies the type of text antialiasing that will be used when
   * the map is printed.
   *
   * @return Text anti-aliasing mode.
   */
  public TextAntiAliasingMode getTextAntiAliasingMode() {
    return CoreConverter.toTextAntiAliasingMode(mCoreServiceDocumentInfo.getTextAntialiasingMode());
  }

  /**
   * Gets the document's title when printed.
   *
   * @return The document's title.
   */
  public String getTitle() {
    return mCoreServiceDocumentInfo.getTitle();
  }
  
}
