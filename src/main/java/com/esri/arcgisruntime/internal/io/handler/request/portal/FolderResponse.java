package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalFolder;

/**
 * The portal's answer to a create folder or delete folder request: whether it succeeded and the folder.
 */
public final class FolderResponse {

  @SuppressWarnings("unused") // fields set by GSON
  private boolean mSuccess;

  @SuppressWarnings("unused")
  private PortalFolder mFolder;

  private FolderResponse() {
  }

  public boolean isSuccess() {
    return mSuccess;
  }

  public PortalFolder getFolder() {
    return mFolder;
  }
}
