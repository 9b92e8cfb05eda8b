/*
 * Holds the comments parsed from a comments reply; the list has no setter and is read only through
 * getComments.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItemComment;

import java.util.List;

public final class PortalItemCommentList {

	private List<PortalItemComment> mComments;
	
	public List<PortalItemComment> getComments() {
		return mComments;
	}
}
