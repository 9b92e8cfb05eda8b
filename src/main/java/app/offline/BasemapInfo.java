/*
 * All three values are final. Only title is checked for null, so basemap and thumbnail may be
 * null, which TileCacheBasemapInfo uses when a thumbnail is missing.
 */
package app.offline;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.mapping.Basemap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encapsulates a basemap and display info (title and thumbnail).
 */
public class BasemapInfo {

	public final Basemap basemap;
	public final String title;
	public final Bitmap thumbnail;

	public BasemapInfo(Basemap basemap, String title, Bitmap thumbnail) {
		Intrinsics.checkNotNullParameter(title, "title");
		this.basemap = basemap;
		this.title = title;
		this.thumbnail = thumbnail;
	}
}
