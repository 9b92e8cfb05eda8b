package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The user names of the owner, the administrators and the members of a group; read from the portal's JSON response.
 */
public final class PortalGroupUsers {

  @SerializedName("owner")
  private String mOwner;

  @SerializedName("admins")
  private List<String> mAdmins;

  @SerializedName("users")
  private List<String> mUsers;

  public String getOwner() {
    return mOwner;
  }

  public List<String> getAdmins() {
    return mAdmins != null ? mAdmins : Collections.<String>emptyList();
  }

  public List<String> getUsers() {
    return mUsers != null ? mUsers : Collections.<String>emptyList();
  }
}
