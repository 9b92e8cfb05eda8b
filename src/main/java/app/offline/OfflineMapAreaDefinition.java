/*
 * Immutable value for one area to take offline, pairing a portal item and an area geometry with
 * naming, scale, thumbnail and basemap-location details. equals, hashCode and toString each cover
 * all nine fields, so instances built from equal parts compare equal, which suits them for use as
 * map keys or set members.
 */
package app.offline;

import android.graphics.Bitmap;

import b2.ErrorMessageFormatter;

import text.StringBuilders;


import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.offline.AdvancedOfflineOptions;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineMapAreaDefinition {

	public final PortalItem portalItem;
	public final AdvancedOfflineOptions advancedOfflineOptions;
	public final String name;
	public final String webmapVersion;
	public final Geometry areaOfInterest;
	public final double maxScale;
	public final Bitmap thumbnail;
	public final String referenceBasemapDirectory;
	public final String referenceBasemapFilename;

	/**
	 * portalItem, name, webmapVersion and areaOfInterest must be non-null or the constructor
	 * throws; advancedOfflineOptions, thumbnail and both reference basemap fields may be null.
	 */
	public OfflineMapAreaDefinition(PortalItem portalItem, AdvancedOfflineOptions advancedOfflineOptions, String name, String webmapVersion, Geometry areaOfInterest, double maxScale, Bitmap thumbnail, String referenceBasemapDirectory, String referenceBasemapFilename) {
		Intrinsics.checkNotNullParameter(portalItem, "portalItem");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(webmapVersion, "webmapVersion");
		Intrinsics.checkNotNullParameter(areaOfInterest, "areaOfInterest");
		this.portalItem = portalItem;
		this.advancedOfflineOptions = advancedOfflineOptions;
		this.name = name;
		this.webmapVersion = webmapVersion;
		this.areaOfInterest = areaOfInterest;
		this.maxScale = maxScale;
		this.thumbnail = thumbnail;
		this.referenceBasemapDirectory = referenceBasemapDirectory;
		this.referenceBasemapFilename = referenceBasemapFilename;
	}

	@Override
	public final boolean equals(Object other) {
		// Fields are compared in declaration order, and the first mismatch returns false; nullable
		// fields compare equal when both are null.
		if (this == other) return true;
		if (!(other instanceof OfflineMapAreaDefinition)) return false;
		OfflineMapAreaDefinition that = (OfflineMapAreaDefinition) other;
		if (!Intrinsics.areEqual(portalItem, that.portalItem)) return false;
		if (!Intrinsics.areEqual(advancedOfflineOptions, that.advancedOfflineOptions)) return false;
		if (!Intrinsics.areEqual(name, that.name)) return false;
		if (!Intrinsics.areEqual(webmapVersion, that.webmapVersion)) return false;
		if (!Intrinsics.areEqual(areaOfInterest, that.areaOfInterest)) return false;
		// maxScale is boxed so Double.equals applies: NaN equals NaN while 0.0 and -0.0 differ,
		// which matches Double.hashCode below.
		if (!Intrinsics.areEqual((Object) maxScale, (Object) that.maxScale)) return false;
		if (!Intrinsics.areEqual(thumbnail, that.thumbnail)) return false;
		if (!Intrinsics.areEqual(referenceBasemapDirectory, that.referenceBasemapDirectory)) return false;
		if (!Intrinsics.areEqual(referenceBasemapFilename, that.referenceBasemapFilename)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Each step adds a field's hash to the running total and multiplies by 31, in the same
		// field order as equals; a null field adds 0.
		int result =
			portalItem.hashCode() * 31;
		AdvancedOfflineOptions advancedOfflineOptions = this.advancedOfflineOptions;
		result =
			(result + (advancedOfflineOptions == null ? 0 : advancedOfflineOptions.hashCode())) * 31;
		// name and webmapVersion are folded in through ErrorMessageFormatter.addHash with the same
		// multiplier.
		result =
			ErrorMessageFormatter.addHash(name, result, 31);
		result =
			ErrorMessageFormatter.addHash(webmapVersion, result, 31);
		result =
			(result + areaOfInterest.hashCode()) * 31;
		result =
			(result + Double.hashCode(maxScale)) * 31;
		Bitmap thumbnail = this.thumbnail;
		// For a running total of 5 before this step, a null thumbnail gives (5 + 0) * 31 = 155.
		result =
			(result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
		String referenceBasemapDirectory = this.referenceBasemapDirectory;
		result =
			(result + (referenceBasemapDirectory == null ? 0 : referenceBasemapDirectory.hashCode())) * 31;
		String referenceBasemapFilename = this.referenceBasemapFilename;
		// The last field is added without a final multiply; int overflow wraps silently, so large
		// totals can turn negative.
		result =
			(result + (referenceBasemapFilename == null ? 0 : referenceBasemapFilename.hashCode()));
		return result;
	}

	@Override
	public final String toString() {
		// Prints each field as name=value in declaration order; null fields appended through
		// StringBuilder.append show as null.
		StringBuilder sb = new StringBuilder("OfflineMapAreaDefinition(portalItem=");
		sb.append(portalItem);
		sb.append(", advancedOfflineOptions=");
		sb.append(advancedOfflineOptions);
		sb.append(", name=");
		sb.append(name);
		sb.append(", webmapVersion=");
		sb.append(webmapVersion);
		sb.append(", areaOfInterest=");
		sb.append(areaOfInterest);
		sb.append(", maxScale=");
		sb.append(maxScale);
		sb.append(", thumbnail=");
		sb.append(thumbnail);
		sb.append(", referenceBasemapDirectory=");
		sb.append(referenceBasemapDirectory);
		sb.append(", referenceBasemapFilename=");
		return StringBuilders.appendAndBuild(sb, referenceBasemapFilename, ")");
	}
}
