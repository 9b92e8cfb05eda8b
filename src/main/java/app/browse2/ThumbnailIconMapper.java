package app.browse2;

import android.content.Context;

import app.offline.OfflineDataManager;
import app.offline2.PortalItemOfflineItem;

import com.esri.fieldmaps.R;

public final class ThumbnailIconMapper implements o.a_2 {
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
        ce.j_2.e(browseItem, "this$0");
        PortalItemOfflineItem dataItem = this.dataItem;
        ce.j_2.e(dataItem, "$dataItem");
        Context context = this.context;
        ce.j_2.e(context, "$context");
        ce.j_2.d(offline, "it");
        // An item that is offline keeps the more icon.
        int iconRes = R.drawable.ic_more_vert;
        if (!offline.booleanValue()) {
            OfflineDataManager instance = OfflineDataManager.INSTANCE;
            PortalItemOfflineItem ownerItem = (PortalItemOfflineItem) browseItem.dataItem;
            instance.getClass();

            // A download icon appears only when the item has no offline children, sync is off and
            // download is on; every other case keeps the more icon.
            if (OfflineDataManager.hasOfflineChildren(ownerItem)) {
                iconRes = R.drawable.ic_more_vert;
            } else if (!dataItem.syncEnabled && dataItem.downloadEnabled) {
                iconRes = R.drawable.ic_file_download;
            } else {
                iconRes = R.drawable.ic_more_vert;
            }
        }
        // The drawable is resolved against the context's resources each time the offline state
        // changes.
        return y0.d_2.a_2.a(context.getResources(), iconRes, null);
    }
}
