package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.List;

/**
 * The portal's answer to an item request, of which the item's sharing is read: the groups the item is shared with.
 */
public final class ConfigCollector {

  @SuppressWarnings("unused") // fields set by GSON
  private ItemInfo mSharing;

  private ConfigCollector() {
  }

  public ItemInfo getItemInfo() {
    return mSharing;
  }

  /**
   * The sharing of an item: the ids of its groups, and the data update to send with a change (none when absent).
   */
  public static final class ItemInfo {

    @SuppressWarnings("unused") // fields set by GSON
    private List<String> mGroups;

    @SuppressWarnings("unused")
    private String mData;

    private ItemInfo() {
    }

    public List<String> getGroupIds() {
      return mGroups;
    }

    public String getData() {
      return mData;
    }
  }
}
