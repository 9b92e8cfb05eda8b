/*
 * Wraps a vector tile cache as a basemap entry whose only layer draws that cache, decoding the
 * cache's embedded thumbnail, if it has one, into the entry's bitmap.
 */
package app.offline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.mapping.Basemap;

public final class CacheBasemapItem extends BasemapInfo {
    private static final Bitmap decodeThumbnail(VectorTileCache vectorTileCache) {
        byte[] thumbnail = vectorTileCache.getThumbnail();
        // With no thumbnail bytes the entry gets a null bitmap instead of a decode attempt.
        return thumbnail == null ? null : BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
    }

    public CacheBasemapItem(VectorTileCache cache, String title) {
        super(new Basemap(new ArcGISVectorTiledLayer(cache)), title, decodeThumbnail(cache));
    }
}
