/*
 * Forms the path for downloading the portal's thumbnail bytes, using the file name kept by the
 * ByteArrayRequest base class.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Retrieves a byte-array representation of a portal's thumbnail.
 */
public final class PortalThumbnailRequest extends ByteArrayRequest {

  private static final String PORTAL_THUMBNAIL_ENDPOINT = "%s/sharing/rest/info/%s";

  public PortalThumbnailRequest(Portal portal, String thumbnailFileName) {
    super(portal, thumbnailFileName);
  }

  @Override
  public String getRequestPath() {
    // File t.png gives /sharing/rest/info/t.png after the portal URL, with no item or group ID in
    // the path.
    return String.format(PORTAL_THUMBNAIL_ENDPOINT, url, fileName);
  }
}
