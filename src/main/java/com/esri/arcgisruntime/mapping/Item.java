package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.Loadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

/**
 * An item containing the information describing and providing access to its own content.
 */
public abstract class Item implements Loadable {

    private String mItemId;
    private String mTitle;
    private List<String> mTypeKeywords;

    protected transient List<String> mTags;

    private transient CoreItem mCoreItem;

    /**
     * Constructs an empty {@link Item} instance.
     */
    public Item() {
    }

    /**
     * Constructs an {@link Item} instance wrapping the supplied {@link CoreItem} instance.
     *
     * @param coreItem {@link CoreItem} instance to be wrapped
     */
    public Item(CoreItem coreItem) {
        mCoreItem = coreItem;
    }

    /**
     * Gets the access information for the {@link Item}.
     */
    public String getAccessInformation() {
        return mCoreItem.getAccessInformation();
    }

    /**
     * Gets the creation date of the {@link Item}.
     */
    public Calendar getCreated() {
        final CoreDateTime coreDateTime = mCoreItem.getCreated();
        return toCalendar(coreDateTime);
    }

    /**
     * Gets the description of the {@link Item}.
     */
    public String getDescription() {
        return mCoreItem.getDescription();
    }

    /**
     * Gets the extent of the {@link Item}.
     */
    public Envelope getExtent() {
        return Envelope.createFromInternal(mCoreItem.getExtent());
    }

    /**
     * Gets the internal CoreItem for the current Item.
     */
    public abstract CoreItem getInternal();

    /**
     * Gets the Item unique ID.
     */
    public String getItemId() {
        if (mItemId == null) {
            mItemId = mCoreItem.getItemId();
        }
        return mItemId;
    }

    /**
     * Gets the date that the Item was last modified.
     */
    public Calendar getModified() {
        final CoreDateTime coreDateTime = mCoreItem.getModified();
        return toCalendar(coreDateTime);
    }

    /**
     * Gets the name of the {@link Item}.
     */
    public String getName() {
        return mCoreItem.getName();
    }

    /**
     * Gets the snippet, a short description of the {@link Item}.
     */
    public String getSnippet() {
        return mCoreItem.getSnippet();
    }

    /**
     * Gets the name of the spatial reference for the {@link Item}.
     */
    public String getSpatialReferenceName() {
        return mCoreItem.getSpatialReferenceName();
    }

    /**
     * Gets tags associated with the {@link Item}.
     */
    public List<String> getTags() {
        if (mTags == null) {
            mTags = new CacheFileResolver<>(mCoreItem.getTags());
        }
        return mTags;
    }

    /**
     * Gets the terms of use that apply to the {@link Item}.
     */
    public String getTermsOfUse() {
        return mCoreItem.getTermsOfUse();
    }

    /**
     * Gets the thumbnail data of the {@link Item}.
     *
     * @see #setThumbnailData(byte[])
     * @see #fetchThumbnailAsync()
     */
    public abstract byte[] getThumbnailData();

    /**
     * Gets the descriptive title associated with the {@link Item}.
     *
     * @see #getItemId()
     */
    public String getTitle() {
        if (mTitle == null) {
            mTitle = mCoreItem.getTitle();
        }
        return mTitle;
    }

    /**
     * Gets additional type keywords.
     */
    public List<String> getTypeKeywords() {
        if (mTypeKeywords == null) {
            mTypeKeywords = new CacheFileResolver<>(mCoreItem.getTypeKeywords());
        }
        return mTypeKeywords;
    }

    /**
     * Fetches the content of the {@link Item}.
     */
    public abstract InputStream fetchData() throws IOException;

    /**
     * Fetches the content of the {@link Item} asynchronously.
     */
    public abstract ListenableFuture<InputStream> fetchDataAsync();

    /**
     * Use this to fetch the latest thumbnail data for the {@link Item}.
     *
     * @see #setThumbnailData(byte[])
     */
    public abstract ListenableFuture<byte[]> fetchThumbnailAsync();

    /**
     * Sets the access information for the {@link Item}.
     *
     * @param accessInformation The access information to set
     * @see #getAccessInformation()
     */
    public void setAccessInformation(String accessInformation) {
        mCoreItem.setAccessInformation(accessInformation);
    }

    /**
     * Sets the {@link CoreItem} that supports this {@link Item} instance. This method is for internal use only.
     *
     * @param coreItem the {@link CoreItem}
     */
    public void setCoreItem(CoreItem coreItem) {
        mCoreItem = coreItem;
    }

    /**
     * Sets the description of the {@link Item}.
     *
     * @param description The details to set
     * @see #getDescription()
     */
    public void setDescription(String description) {
        mCoreItem.setDescription(description);
    }

    /**
     * Sets the Item's unique ID.
     *
     * @param itemId The ID of the item
     * @see #getItemId()
     */
    public void setItemId(String itemId) {
        mItemId = itemId;
        mCoreItem.setItemId(itemId);
    }

    /**
     * Sets the Snippet, a short descriptive summary of the item.
     *
     * @param snippet The snippet to set
     * @see #getSnippet()
     */
    public void setSnippet(String snippet) {
        mCoreItem.setSnippet(snippet);
    }

    /**
     * Sets the terms of use that apply to the {@link Item}.
     *
     * @param termsOfUse The terms of use to set
     * @see #getTermsOfUse()
     */
    public void setTermsOfUse(String termsOfUse) {
        mCoreItem.setTermsOfUse(termsOfUse);
    }

    /**
     * Sets the thumbnail data of the {@link Item}.
     *
     * @see #fetchThumbnailAsync()
     */
    public abstract void setThumbnailData(byte[] thumbnail);

    /**
     * Sets the title to give identity to this Item.
     *
     * @param title The title to set
     * @see #getTitle()
     */
    public void setTitle(String title) {
        ArgumentChecks.checkNotEmpty(title, "title");
        mTitle = title;
        mCoreItem.setTitle(title);
    }

    /**
     * Sets an extent on this {@link Item}.
     *
     * @param extent the Envelope to set onto this Item. This Envelope must have a non-null spatial reference.
     * @throws IllegalArgumentException if extent is null
     * @throws IllegalArgumentException if extent's spatial reference is null
     */
    public void setExtent(Envelope extent) {
        ArgumentChecks.checkNotNull(extent, "extent");
        if (extent.getSpatialReference() == null) {
            throw new IllegalArgumentException("extent must have a SpatialReference");
        }
        mCoreItem.setExtent(extent.getInternal());
    }

    /**
     * Sets an extent on this {@link Item}.
     *
     * @param minX the minimum X coordinate for the Envelope
     * @param minY the minimum Y coordinate for the Envelope
     * @param maxX the maximum X coordinate for the Envelope
     * @param maxY the maximum Y coordinate for the Envelope
     * @deprecated use {@link #setExtent(Envelope)}
     */
    @Deprecated
    public void setExtent(double minX, double minY, double maxX, double maxY) {

        // create a spatial reference for the WGS84 system
        final com.esri.arcgisruntime.geometry.SpatialReference wgs84SpatialReference = SpatialReferences.getWgs84();

        // make sure the lower left point is the smaller x and y value
        final Point lowerLeft = new Point(Math.min(minX, maxX), Math.min(minY, maxY), wgs84SpatialReference);

        // make sure the upper right point is the larger x and y value
        final Point upperRight = new Point(Math.max(minX, maxX), Math.max(minY, maxY), wgs84SpatialReference);

        // create an envelope from the coordinates
        final Envelope envelope = new Envelope(lowerLeft, upperRight);

        // set the extent on the core item
        mCoreItem.setExtent(envelope.getInternal());
    }

    /**
     * Saves the data of this {@link Item} to the associated item and refreshes the contents of the {@link Item}.
     */
    public abstract ListenableFuture<Void> updateItemPropertiesAsync();

    private Calendar toCalendar(CoreDateTime coreDateTime) {
        final Calendar calendar = CoreConverter.toCalendar(coreDateTime);
        if (coreDateTime != null) {
            coreDateTime.dispose();
        }
        return calendar;
    }
}
