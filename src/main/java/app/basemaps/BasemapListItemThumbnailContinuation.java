package app.basemaps;

@vd.e_2(c = "com.esri.fieldmaps.basemaps.BasemapListItem", f = "BasemapListItem.kt", l = {101}, m = "fetchThumbnail")
public final class BasemapListItemThumbnailContinuation extends vd.c_2 {
    public final BasemapListItem listItem;
    public Object result;
    public int label;

    public BasemapListItemThumbnailContinuation(BasemapListItem basemapListItem, td.d_2<? super BasemapListItemThumbnailContinuation> continuation) {
        super((td.d_2) continuation);
        this.listItem = basemapListItem;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchBitmap it is resuming with this continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return BasemapListItem.fetchBitmap(this.listItem, this);
    }
}
