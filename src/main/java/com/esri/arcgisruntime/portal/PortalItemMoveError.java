package com.esri.arcgisruntime.portal;

/**
 * Provides details about a Portal item move error.
 */
public final class PortalItemMoveError {
    private int mCode;
    /**
     * Transient, so it is never read from the serialized error; the caller sets it with setItemId.
     */
    private transient String mItemId;
    private String mMessage;

    public int getCode() { return mCode; }

    public String getItemId() { return mItemId; }

    public String getMessage() { return mMessage; }

    public void setItemId(String id) { mItemId = id; }
}
