/*
 * Forms the path for downloading the organization's thumbnail from the portal's self resources,
 * using the file name kept by the ByteArrayRequest base class.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Retrieves a byte-array representation of an organization's thumbnail.
 */
public class OrganizationThumbnailRequest extends ByteArrayRequest {

  private static final String ORG_THUMBNAIL_ENDPOINT = "%s/sharing/rest/portals/self/resources/%s";

  public OrganizationThumbnailRequest(Portal portal, String thumbnailFileName) {
    super(portal, thumbnailFileName);
  }

  @Override
  public String getRequestPath() {
    // File logo.png gives /sharing/rest/portals/self/resources/logo.png after the portal URL.
    return String.format(ORG_THUMBNAIL_ENDPOINT, url, fileName);
  }
}
