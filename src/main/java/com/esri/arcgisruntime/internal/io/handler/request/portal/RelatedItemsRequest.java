/*
 * Finds items related to one portal item in a given direction, using either one relationship type
 * or a set of them. Each constructor fills exactly one of mRelationship and mRelationships and
 * leaves the other null. createRequest then chooses the parameter from whichever is non-null. Both
 * constructors install a Gson that parses PortalItem values with a PortalItemTypeAdapter bound to
 * this request's portal, and replies map into RelatedItemsResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;

import java.io.IOException;
import java.util.List;

/**
 * Gets related items.
 */
public final class RelatedItemsRequest extends PortalRequest<RelatedItemsResponse> {

	private static final String RELATED_ITEMS_ENDPOINT = "%s/sharing/rest/content/items/%s/relatedItems";

	private final String mItemId;
	private final PortalItemRelationship mRelationship;
	private final PortalItemRelationshipDirection mDirection;

	/**
	 * Non-null only when the Iterable constructor was used, and checked first in createRequest.
	 */
	private final Iterable<PortalItemRelationship> mRelationships;

	public RelatedItemsRequest(Portal portal, String itemId, PortalItemRelationship relationship, PortalItemRelationshipDirection direction) {
		super(portal, RelatedItemsResponse.class);

		this.mItemId = itemId;
		this.mRelationship = relationship;
		this.mDirection = direction;

		mRelationships = null;

		// Called after super(...) so the inherited portal field is available to the type adapter.
		registerItemAdapter();
	}

	public RelatedItemsRequest(Portal portal, String itemId, Iterable<PortalItemRelationship> relationships, PortalItemRelationshipDirection direction) {
		super(portal, RelatedItemsResponse.class);

		this.mItemId = itemId;
		this.mRelationship = null;
		this.mDirection = direction;

		mRelationships = relationships;

		registerItemAdapter();
	}

	/**
	 * Starts from the default portal Gson builder and adds one adapter for PortalItem, so nested
	 * items in the reply are created against this portal.
	 */
	private void registerItemAdapter() {
		final com.google.gson.GsonBuilder b = PortalItemUtils.createDefaultGsonBuilder();
		b.registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(portal));
		setGson(b.create());
	}

	@Override
	public String getRequestPath() {
		return String.format(RELATED_ITEMS_ENDPOINT, url, mItemId);
	}

	@Override
	public HttpRequestBuilder createRequest() throws IOException {
		final List<org.apache.hc.core5.http.NameValuePair> params = getDefaultParams();
		
		// A non-null relationship set wins and is turned into one parameter by PortalItemUtils.
		// Otherwise the single relationship is sent as "relationshipType", which requires it to be
		// non-null.
		if (mRelationships != null) {
			params.add(PortalItemUtils.relationshipTypesParameter(mRelationships));
		} else {
			params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("relationshipType", mRelationship.toString()));
		}
		// The direction is sent in every case, so it must be non-null in both constructors.
		params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("direction", mDirection.toString()));

		return createHandler(params, false);
	}
}
