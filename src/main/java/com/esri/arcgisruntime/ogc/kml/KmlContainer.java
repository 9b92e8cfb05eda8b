package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLContainer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * A KmlNode that can contain a list of child nodes.
 */
public abstract class KmlContainer extends KmlNode {

  /**
   * An enumeration of list item types.
   */
  public enum ListItemType {
    /**
     * Contents are displayed as a check-list.
     */
    CHECK,

    /**
     * Contents are displayed as a radio-button folder.
     */
    RADIO_FOLDER,

    /**
     * Contents are displayed as a check-list with the children hidden.
     */
    CHECK_HIDE_CHILDREN,

    /**
     * An unknown list item type
     */
    UNKNOWN,

    /**
     * Contents are displayed as a check-list that can only be turned off.
     */
    CHECK_OFF_ONLY;
  }

  /**
   * The same core object that is passed to KmlNode. It is kept here with its container type for
   * the container-only calls.
   */
  private final CoreKMLContainer mCoreKMLContainer;

  /**
   * Built lazily from the core's child nodes and cleared by onRefresh.
   */
  private CacheFileResolver<KmlNode> mChildNodeList;

  public KmlContainer(CoreKMLContainer coreKmlContainer) {
    super(coreKmlContainer);
    mCoreKMLContainer = coreKmlContainer;
  }

  /**
   * Returns a list of child nodes.
   *
   * @return a collection of child nodes
   */
  public List<KmlNode> getChildNodes() {
    // Built once and then returned as the same List until onRefresh clears it.
    if (mChildNodeList == null) {
      mChildNodeList = new CacheFileResolver<>(mCoreKMLContainer.getChildNodes());
    }
    return mChildNodeList;
  }

  /**
   * Returns the type of the list item.
   *
   * @return the list item type
   */
  public ListItemType getListItemType() {
    return CoreConverter.convertListItemType(mCoreKMLContainer.getListItemType());
  }

  /**
   * Returns whether the KML container is open or not.
   *
   * @return true for open, false for closed.
   */
  public boolean isOpen() {
    return mCoreKMLContainer.isOpen();
  }

  /**
   * Returns whether the container is partially visible.
   *
   * @return true if the container is partially visible
   */
  public boolean isPartiallyVisible() {
    return mCoreKMLContainer.isPartiallyVisible();
  }

  @Override
  public void onRefresh() {
    // Dropping the cached list makes the next getChildNodes call rebuild it from the core's
    // children.
    mChildNodeList = null;
  }

  /**
   * Sets the type of the list item.
   *
   * @param listItemType the list item type
   */
  public void setListItemType(ListItemType listItemType) {
    // Null is rejected before conversion, so it never reaches the converter or the core.
    ArgumentChecks.checkNotNull(listItemType, "listItemType");
    mCoreKMLContainer.setListItemType(CoreConverter.convertListItemType(listItemType));
  }

  /**
   * Sets whether the KML container is open or not.
   *
   * @see KmlContainer#isOpen()
   *
   * @param isOpen true for open, false for closed.
   */
  public void setOpen(boolean isOpen) {
    // The core setter is named setIsOpen; isOpen reads the same flag back.
    mCoreKMLContainer.setIsOpen(isOpen);
  }
}
