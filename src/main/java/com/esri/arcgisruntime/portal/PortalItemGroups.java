package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The groups a portal item is shared with, by the role the user has in them; read from the portal's JSON response.
 */
public final class PortalItemGroups {

  @SerializedName("admin")
  private List<PortalGroup> mAdmins;

  @SerializedName("member")
  private List<PortalGroup> mMembers;

  @SerializedName("other")
  private List<PortalGroup> mOthers;

  /**
   * Gets the groups the user administers.
   *
   * @return the groups, empty if there are none
   */
  public List<PortalGroup> getAdmins() {
    return mAdmins != null ? mAdmins : Collections.<PortalGroup>emptyList();
  }

  public List<PortalGroup> getMembers() {
    return mMembers != null ? mMembers : Collections.<PortalGroup>emptyList();
  }

  public List<PortalGroup> getOthers() {
    return mOthers != null ? mOthers : Collections.<PortalGroup>emptyList();
  }
}
