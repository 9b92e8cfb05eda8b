/*
 * Forms the path for downloading a group's thumbnail bytes. The file name is kept by the
 * ByteArrayRequest base class and the group ID here.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Retrieves a byte-array representation of a Group's thumbnail.
 */
public class GroupThumbnailRequest extends ByteArrayRequest {

  private static final String GROUP_THUMBNAIL_ENDPOINT =
      "%s/sharing/rest/community/groups/%s/info/%s";

  private final String mGroupId;

  public GroupThumbnailRequest(Portal portal, String groupId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mGroupId = groupId;
  }

  @Override
  public String getRequestPath() {
    // Group g1 with file thumb.png gives /sharing/rest/community/groups/g1/info/thumb.png after
    // the portal URL.
    return String.format(GROUP_THUMBNAIL_ENDPOINT, url, mGroupId, fileName);
  }
}
