/*
 * Holds one user content listing: the current folder, its folders, its items and the owner's
 * username. The constructor is private and there are no setters. The list getters return
 * unmodifiable views backed by the internal lists.
 */
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PortalUserContent {

  private PortalFolder mCurrentFolder;

  private final List<PortalFolder> mFolders = new ArrayList();

  private final List<PortalItem> mItems = new ArrayList();

  private String mUsername;

  private PortalUserContent() {
  }

  public PortalFolder getCurrentFolder() {
    return this.mCurrentFolder;
  }

  public List<PortalFolder> getFolders() {
    return Collections.unmodifiableList(this.mFolders);
  }

  public List<PortalItem> getItems() {
    return Collections.unmodifiableList(this.mItems);
  }

  public String getUsername() {
    return this.mUsername;
  }
}
