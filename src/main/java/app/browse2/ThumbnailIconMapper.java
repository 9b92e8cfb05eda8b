/*
 * Maps a webmap item's offline flag to the drawable shown as its thumbnail icon: the download icon
 * only when the item is not offline, has no offline children, has sync disabled and download
 * enabled, and the more-vert icon in every other case.
 */
package app.browse2;

import android.content.Context;

import app.offline.OfflineDataManager;
import app.offline2.PortalItemOfflineItem;

import com.esri.fieldmaps.R;

public final class ThumbnailIconMapper implements androidx.arch.core.util.Function {
    public final WebmapBrowseItem owner;
    public final PortalItemOfflineItem dataItem;
    public final Context context;

    public ThumbnailIconMapper(WebmapBrowseItem webmapBrowseItem, PortalItemOfflineItem portalItemOfflineItem, Context context) {
        this.owner = webmapBrowseItem;
        this.dataItem = portalItemOfflineItem;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean offline = (Boolean) obj;
        BrowseItem browseItem = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browseItem, "this$0");
        PortalItemOfflineItem dataItem = this.dataItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataItem, "$dataItem");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // A null flag fails here before any branch is taken.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(offline, "it");
        int iconRes = R.drawable.ic_more_vert;
        if (!offline.booleanValue()) {
            OfflineDataManager instance = OfflineDataManager.INSTANCE;
            PortalItemOfflineItem ownerItem = (PortalItemOfflineItem) browseItem.dataItem;
            instance.getClass();

            // Checked first, so an item with offline children keeps the more-vert icon even when
            // its sync and download flags would allow downloading. Example: syncEnabled false,
            // downloadEnabled true and no offline children gives the download icon.
            if (OfflineDataManager.hasOfflineChildren(ownerItem)) {
                iconRes = R.drawable.ic_more_vert;
            } else if (!dataItem.syncEnabled && dataItem.downloadEnabled) {
                iconRes = R.drawable.ic_file_download;
            } else {
                iconRes = R.drawable.ic_more_vert;
            }
        }
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), iconRes, null);
    }
}
