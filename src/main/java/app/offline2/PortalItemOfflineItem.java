/*
 * Wraps a portal item as a DataItem, passing most getters straight through to the item. At
 * construction it derives download and sync flags from the map's offline settings and seeds
 * offlineState with isOfflineAvailable. That check reads OfflineDataManager's shared collections,
 * and refreshOfflineState recomputes it. Two items match when their base identity matches and
 * their portals are equal.
 */
package app.offline2;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.offline.MapSettings;
import com.esri.offline.OfflineSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.offline.OfflineDataManager;


public final class PortalItemOfflineItem extends DataItem {
    public final PortalItem portalItem;
    /**
     * The same object as portalItem, held as the value getItem returns.
     */
    public final PortalItem item;
    /**
     * Set by refreshOfflineState; it does not follow changes to the manager's collections by
     * itself.
     */
    public final MutableStateFlow offlineState;
    public final boolean downloadEnabled;
    public final boolean syncEnabled;

    public PortalItemOfflineItem(PortalItem portalItem, MapSettings mapSettings) {
        super(portalItem.getItemId(), portalItem.getTitle());
        // These checks run after super has already received the values, so a null id or title
        // reaches the base before the check throws.
        Intrinsics.checkNotNullExpressionValue(portalItem.getItemId(), "portalItem.itemId");
        Intrinsics.checkNotNullExpressionValue(portalItem.getTitle(), "portalItem.title");
        this.portalItem = portalItem;
        item = portalItem;
        offlineState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(isOfflineAvailable());
        boolean onlineMapUseEnabled = true;
        OfflineSettings offlineSettings;
        // True when the settings or their offline section are missing, otherwise the
        // adhoc-download setting. Example: null mapSettings gives true, and an offline section
        // with isAdhocDownloadEnabled false gives false.
        this.downloadEnabled = mapSettings == null || (offlineSettings = mapSettings.offline) == null || offlineSettings.isAdhocDownloadEnabled;
        // syncEnabled copies isOnlineMapUseEnabled and defaults to true by the same rule when the
        // settings or the offline section are absent.
        if (mapSettings != null) {
            offlineSettings = mapSettings.offline;
            if (offlineSettings != null) {
                onlineMapUseEnabled = offlineSettings.isOnlineMapUseEnabled;
            }
        }
        this.syncEnabled = onlineMapUseEnabled;
    }

    @Override
    public final boolean isSameItem(DataItem dataItem) {
        // Any other type, and null, returns false.
        PortalItemOfflineItem portalItemOfflineItem = dataItem instanceof PortalItemOfflineItem ? (PortalItemOfflineItem) dataItem : null;
        if (portalItemOfflineItem == null) {
            return false;
        }
        // Items with equal base identity from different portals are distinct; areEqual also treats
        // two null portals as equal.
        return super.isSameItem(portalItemOfflineItem) && Intrinsics.areEqual(this.portalItem.getPortal(), portalItemOfflineItem.portalItem.getPortal());
    }

    @Override
    public final String getDescription() {
        String description = this.portalItem.getDescription();
        // Throws rather than return null when the item has no description; getModified,
        // getLocalPath and getSnippet check the same way.
        Intrinsics.checkNotNullExpressionValue(description, "portalItem.description");
        return description;
    }

    @Override
    public final Item getItem() {
        return this.item;
    }

    @Override
    public final Calendar getModified() {
        Calendar calendar = this.portalItem.getModified();
        Intrinsics.checkNotNullExpressionValue(calendar, "portalItem.modified");
        return calendar;
    }

    @Override
    public final String getLocalPath() {
        String owner = this.portalItem.getOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "portalItem.owner");
        return owner;
    }

    @Override
    public final String getSnippet() {
        String snippet = this.portalItem.getSnippet();
        Intrinsics.checkNotNullExpressionValue(snippet, "portalItem.snippet");
        return snippet;
    }

    @Override
    public final byte[] getThumbnailData() {
        // Returns whatever the portal item holds, null included, with no check, unlike the text
        // getters.
        return this.portalItem.getThumbnailData();
    }

    @Override
    public final void setThumbnailData(byte[] thumbnailData) {
        // Writes through to the shared portal item, so any other holder of it sees the new
        // thumbnail.
        this.portalItem.setThumbnailData(thumbnailData);
    }

    // Available offline when the item is an offline map area, or a known preplanned item
    // or a downloading map belongs to this web map.
    public final boolean isOfflineAvailable() {
        // The type keyword check comes first and returns without scanning the manager's
        // collections.
        if (this.portalItem.getTypeKeywords().contains("Offline Map Areas")) {
            return true;
        }
        Collection values = OfflineDataManager.offlineItems.values();
        Intrinsics.checkNotNullExpressionValue(values, "offlineItems.values");
        ArrayList arrayList = new ArrayList();
        // Only preplanned entries from offlineItems are tested against this web map through
        // isChildOfWebmap.
        for (Object obj : values) {
            if (obj instanceof PreplannedDataItem) {
                arrayList.add(obj);
            }
        }
        boolean isEmpty = arrayList.isEmpty();
        kotlin.jvm.functions.Function2<DataItem, PortalItemOfflineItem, Boolean> parentWebmapMatcher = OfflineDataManager.isChildOfWebmap;
        boolean foundOffline = false;
        if (!isEmpty) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((Boolean) parentWebmapMatcher.invoke((PreplannedDataItem) it.next(), this)).booleanValue()) {
                    foundOffline = true;
                    break;
                }
            }
        }
        if (foundOffline) {
            return true;
        }
        // A second pass repeats the preplanned match over the items available for download.
        Collection values2 = OfflineDataManager.downloadableItems.values();
        Intrinsics.checkNotNullExpressionValue(values2, "downloadableItems.values");
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : values2) {
            if (obj2 instanceof PreplannedDataItem) {
                arrayList2.add(obj2);
            }
        }
        boolean foundDownloadable = false;
        if (!arrayList2.isEmpty()) {
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                if (((Boolean) parentWebmapMatcher.invoke((PreplannedDataItem) it2.next(), this)).booleanValue()) {
                    foundDownloadable = true;
                    break;
                }
            }
        }
        if (foundDownloadable) {
            return true;
        }
        LinkedHashMap linkedHashMap = OfflineDataManager.mapItems;
        if (!linkedHashMap.isEmpty()) {
            Iterator it3 = linkedHashMap.entrySet().iterator();
            while (it3.hasNext()) {
                OfflineMapItem offlineMapItem = (OfflineMapItem) ((Map.Entry) it3.next()).getValue();
                // A map item counts only while its status is DOWNLOADING, so a finished map of
                // this web map does not match here.
                if (((Boolean) OfflineDataManager.isChildOfWebmap.invoke(offlineMapItem, this)).booleanValue() && offlineMapItem.status.getValue() == StatefulItemBase.ItemStatus.DOWNLOADING) {
                    return true;
                }
            }
        }
        // Example: with no keyword, no matching preplanned item and a matching map that has
        // finished downloading, the result is false.
        return false;
    }

    public final void refreshOfflineState() {
        // Call after OfflineDataManager's collections change. Collectors of offlineState see a new
        // value only when it differs, because a StateFlow skips equal values.
        offlineState.setValue(isOfflineAvailable());
    }
}
