/*
 * Builds a BasemapInfo from a local tile cache by wrapping it in a tiled layer. The thumbnail
 * bytes are decoded to a Bitmap, giving null when the bytes are absent or cannot be decoded.
 */
package app.offline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.mapping.Basemap;

public final class TileCacheBasemapInfo extends BasemapInfo {

	public TileCacheBasemapInfo(TileCache tileCache, String title) {
		super(new Basemap(new ArcGISTiledLayer(tileCache)), title, decodeThumbnail(tileCache.getThumbnail()));
	}

	private static Bitmap decodeThumbnail(byte[] thumbnail) {
		return thumbnail == null ? null : BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
	}
}
