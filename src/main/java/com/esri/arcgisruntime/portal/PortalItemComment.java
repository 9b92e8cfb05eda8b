package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalItemUtils;

import java.util.Calendar;

/**
 * Portal item comment implementation
 */
public final class PortalItemComment {
    private String mComment;
    private String mId;
    private String mOwner;
    /**
     * Long.MIN_VALUE marks a created time that was never set; it is what reaches toCalendar when
     * the source had no created value.
     */
    private long mCreated = Long.MIN_VALUE;

    /**
     * Constructor
     */
    private PortalItemComment() {
    }

    /**
     * Get comment content.
     *
     * @return the comment content
     */
    public String getComment() {
        return mComment;
    }

    /**
     * Get comment identifier.
     *
     * @return the id
     */
    public String getCommentId() {
        return mId;
    }

    /**
     * Get created date.
     *
     * @return The date and time comment was created
     */
    public Calendar getCreated() {
        return PortalItemUtils.toCalendar(mCreated);
    }

    /**
     * Get the comment user identifier.
     *
     * @return the id of user who posted the comment
     */
    public String getOwner() {
        return mOwner;
    }
}
