package com.esri.arcgisruntime.internal.io.handler.request.portal;

import static com.esri.arcgisruntime.internal.util.ArgumentChecks.checkNotNull;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

/**
 * Executes a search on ArcGIS items that can be filtered by query parameters.
 */
public final class ItemSearchRequest extends PortalRequest<PortalSearchResponse> {

  private static final String GROUP_CONTENT_SEARCH_ENDPOINT =
      "%s/sharing/rest/content/groups/%s/search";

  private static final String ITEM_SEARCH_ENDPOINT = "%s/sharing/rest/search";

  private final String mGroupId;
  private final List<Map.Entry<String, String>> mSearchParams;

  public ItemSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams,
      String groupId) {

    // The superclass constructor reads the portal before this check runs.
    super(portal, PortalSearchResponse.class);
    checkNotNull(portal, "portal");
    mSearchParams = searchParams;
    mGroupId = groupId;

    configureGson();
  }

  /**
   * Search results need a Gson that can build PortalItem objects bound to this request's portal.
   */
  private void configureGson() {
    // create the default gson builder
    GsonBuilder builder = PortalItemUtils.createDefaultGsonBuilder();
    // customize gson with a PortalItem adapter
    PortalItemTypeAdapter itemTypeAdapter = new PortalItemTypeAdapter(portal);
    builder.registerTypeAdapter(PortalItem.class, itemTypeAdapter);
    setGson(builder.create());
  }

  @Override
  public String getRequestPath() {
    // A null group ID searches all items; any other value, even empty, searches that group's
    // content.
    if (mGroupId == null) {
      // since groupId is null, we should do a normal search
      return String.format(ITEM_SEARCH_ENDPOINT, url);
    } else {
      // since groupId has a value, we should search this group
      return String.format(GROUP_CONTENT_SEARCH_ENDPOINT, url, mGroupId);
    }
  }

  @Override
  public HttpRequestBuilder createRequest() throws IOException {

    // get the base params
    List<NameValuePair> params = getDefaultParams();

    // set the query parameters
    addParams(mSearchParams, params);

    // create the request handler without forcing a post
    return createHandler(params, false);
  }
}
