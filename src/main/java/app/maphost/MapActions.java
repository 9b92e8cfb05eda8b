/*
 * Holds the state and data types for one incoming map action: command words, parameter keys, typed
 * request objects, and helpers that turn raw string parameters into points, geometry and attribute
 * maps. The static fields hold a single pending action at a time. hasPendingAction reports whether
 * any of three of those fields is set, and clear resets every one of them. The parse helpers read
 * from a ParamKey-to-string map, and parsePoint and parseGeometry can take their spatial reference
 * from the active location profile supplied by UrlSchemeManager. projectToProfile then decides
 * whether a parsed geometry passes through unchanged, is projected into the profile's target
 * spatial reference, or is rejected, and reports that as a MapResult.
 */
package app.maphost;

import text.StringBuilders;

import app.editing.CoroutineLauncher;

import android.net.Uri;

import b2.ErrorMessageFormatter;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.security.UserCredential;

import logging.AppLogger;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;


/**
 * Used only through static members; the singleton instance carries no state of its own, since
 * every field below is static.
 */
public final class MapActions {
    public static final MapActions instance = new MapActions();
    public static Uri callbackUri;
    public static String itemId;
    /**
     * A primitive flag, so clear resets it to false rather than null; like userCredential and
     * callbackUri, it does not count toward hasPendingAction.
     */
    public static boolean anonymous;
    public static UserCredential userCredential;
    /**
     * Typed request built from the parameters; a non-null value on its own makes hasPendingAction
     * return true.
     */
    public static MapRequest pendingRequest;
    /**
     * Raw parameters keyed by ParamKey, in the shape the parse helpers below read; clear drops
     * them, but hasPendingAction ignores this field.
     */
    public static Map<ParamKey, String> pendingParams;
    public static String portalUrl;

    /**
     * Each constant carries its command word in parameterName, which does not always follow the
     * constant name: CenterMap carries "center", OpenMap carries "open" and RFIDScan carries
     * "rfidScan".
     */
    public enum Command {
        AddFeature("addFeature"),
        AddRelatedFeature("addRelatedFeature"),
        CenterMap("center"),
        OpenMap("open"),
        Search("search"),
        Track("track"),
        ShareLocation("shareLocation"),
        UpdateFeature("updateFeature"),
        AddVertex("addVertex"),
        StartLocationService("startLocationService"),
        RFIDScan("rfidScan");

        public static final Companion Companion = new Companion();
        private final String parameterName;

        public static final class Companion {
        }

        private Command(String str) {
            this.parameterName = str;
        }

        public final String getParameterName() {
            return this.parameterName;
        }
    }

    /**
     * Gives each Command a case number from 1 to 11 in an array indexed by ordinal, so a switch
     * can branch on Command values. The numbering follows this block's order, not the declaration
     * order: OpenMap is declared fourth but gets 1. A constant later added to Command without an
     * entry here keeps the array's default of 0.
     */
    public static final class CommandSwitchMap {
        public static final int[] $SwitchMap$i5$b_2$f;

        static {
            int[] iArr = new int[Command.values().length];
            iArr[Command.OpenMap.ordinal()] = 1;
            iArr[Command.CenterMap.ordinal()] = 2;
            iArr[Command.ShareLocation.ordinal()] = 3;
            iArr[Command.Track.ordinal()] = 4;
            iArr[Command.Search.ordinal()] = 5;
            iArr[Command.AddFeature.ordinal()] = 6;
            iArr[Command.AddRelatedFeature.ordinal()] = 7;
            iArr[Command.UpdateFeature.ordinal()] = 8;
            iArr[Command.AddVertex.ordinal()] = 9;
            iArr[Command.StartLocationService.ordinal()] = 10;
            iArr[Command.RFIDScan.ordinal()] = 11;
            $SwitchMap$i5$b_2$f = iArr;
        }
    }

    /**
     * Names every parameter a map action can carry; getSuggestedKey gives the string spelling for
     * each one.
     */
    public enum ParamKey {
        PortalUrl,
        Scale,
        ItemId,
        Center,
        Wkid,
        ReferenceContext,
        AnonymousAccess,
        Username,
        Password,
        Callback,
        CallbackPrompt,
        LocationSharingOn,
        LocationSharingDuration,
        LocationSharingUploadLKLFrequency,
        LocationSharingShareLKLOnly,
        TrackingOn,
        TrackingDuration,
        TrackingUploadLKLFrequency,
        Bookmark,
        FeatureSourceURL,
        FeatureAttributes,
        UseLocationProfile,
        Geometry,
        AutoCollect,
        FeatureId,
        UseAntennaHeight,
        Search,
        UseGooglePlayServices,
        ForeignKeyField,
        UseKey,
        Outcome,
        EPC,
        TId,
        TIdReadError,
        UserReadError,
        AssetName,
        AssetOwner,
        Latitude,
        Longitude,
        VersionId;

        public static final Companion Companion = new Companion();

        /**
         * The listed constants get a spelling that lowers the first letter, keeping capital ID and
         * URL in itemID, featureID, portalURL and featureSourceURL. Constants not listed, such as
         * Username, Password, UseKey, EPC or VersionId, keep their capitalised names. For example,
         * Wkid becomes "wkid" while EPC stays "EPC".
         */
        public final String getSuggestedKey() {
            String str;
            switch (this) {
                case AnonymousAccess:
                    str = "anonymousAccess";
                    break;
                case UseLocationProfile:
                    str = "useLocationProfile";
                    break;
                case Wkid:
                    str = "wkid";
                    break;
                case PortalUrl:
                    str = "portalURL";
                    break;
                case FeatureSourceURL:
                    str = "featureSourceURL";
                    break;
                case Scale:
                    str = "scale";
                    break;
                case Center:
                    str = "center";
                    break;
                case Bookmark:
                    str = "bookmark";
                    break;
                case ItemId:
                    str = "itemID";
                    break;
                case FeatureId:
                    str = "featureID";
                    break;
                case FeatureAttributes:
                    str = "featureAttributes";
                    break;
                case ReferenceContext:
                    str = "referenceContext";
                    break;
                case LocationSharingOn:
                    str = "locationSharingOn";
                    break;
                case LocationSharingDuration:
                    str = "locationSharingDuration";
                    break;
                case LocationSharingUploadLKLFrequency:
                    str = "locationSharingUploadLKLFrequency";
                    break;
                case LocationSharingShareLKLOnly:
                    str = "locationSharingShareLKLOnly";
                    break;
                case TrackingOn:
                    str = "trackingOn";
                    break;
                case TrackingDuration:
                    str = "trackingDuration";
                    break;
                case TrackingUploadLKLFrequency:
                    str = "trackingUploadLKLFrequency";
                    break;
                case Callback:
                    str = "callback";
                    break;
                case CallbackPrompt:
                    str = "callbackPrompt";
                    break;
                case Geometry:
                    str = "geometry";
                    break;
                case UseAntennaHeight:
                    str = "useAntennaHeight";
                    break;
                case Search:
                    str = "search";
                    break;
                case UseGooglePlayServices:
                    str = "useGooglePlayServices";
                    break;
                case ForeignKeyField:
                    str = "foreignKeyField";
                    break;
                default:
                    // Keys without a dedicated spelling use the constant's own name
                    str = toString();
                    break;
            }
            return str;
        }

        public static final class Companion {
        }
    }

    /**
     * Where a CenterMap request should move the map: either an explicit point with a scale, or a
     * named bookmark.
     */
    public abstract static class LocationTarget {

        public static final class PointTarget extends LocationTarget {
            public final Point point;
            public final double scale;

            public PointTarget(Point point, double scale) {
                this.point = point;
                this.scale = scale;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PointTarget)) {
                    return false;
                }
                PointTarget other = (PointTarget) obj;
                if (!Intrinsics.areEqual(this.point, other.point)) {
                    return false;
                }
                // Compares boxed doubles with equals, so NaN equals NaN and 0.0 differs from -0.0,
                // unlike a plain == comparison.
                if (!Intrinsics.areEqual(Double.valueOf(this.scale), Double.valueOf(other.scale))) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // point is dereferenced without a null check, so hashCode needs a non-null point
                // even though equals tolerates null.
                int i = this.point.hashCode() * 31;
                return Double.hashCode(this.scale) + i;
            }

            @Override
            public final String toString() {
                return "Point(point=" + this.point + ", scale=" + this.scale + ")";
            }
        }

        public static final class BookmarkTarget extends LocationTarget {
            public final String name;

            public BookmarkTarget(String name) {
                this.name = name;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof BookmarkTarget)) {
                    return false;
                }
                BookmarkTarget other = (BookmarkTarget) obj;
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // name must be non-null for hashCode to work.
                return this.name.hashCode();
            }

            @Override
            public final String toString() {
                return StringBuilders.appendAndBuild(new StringBuilder("Bookmark(name="), this.name, ")");
            }
        }
    }

    /**
     * Outcome of projectToProfile: NoGeometry when no geometry was given, Failed when the spatial
     * reference did not fit or projection returned nothing, and Succeeded with the geometry to
     * use, which is either the input unchanged or its projection.
     */
    public abstract static class MapResult {

        /**
         * Carries no data, so one shared instance serves every use.
         */
        public static final class NoGeometry extends MapResult {
            public static final NoGeometry instance = new NoGeometry();
        }

        public static final class Failed extends MapResult {
            public static final Failed instance = new Failed();
        }

        public static final class Succeeded extends MapResult {
            public final Geometry geometry;

            public Succeeded(Geometry geometry) {
                super();
                this.geometry = geometry;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Succeeded)) {
                    return false;
                }
                Succeeded other = (Succeeded) obj;
                if (!Intrinsics.areEqual(this.geometry, other.geometry)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Requires a non-null geometry; projectToProfile only ever builds this with a
                // non-null one.
                return this.geometry.hashCode();
            }

            @Override
            public final String toString() {
                return "Succeeded(geometry=" + this.geometry + ')';
            }
        }
    }

    /**
     * Base for each parsed action. runsImmediately is fixed by each subclass constructor, and
     * among the subclasses here only AddVertex sets it to true.
     */
    public abstract static class MapRequest {

        public final boolean runsImmediately;

        public MapRequest(boolean runsImmediately) {
            this.runsImmediately = runsImmediately;
        }

        /**
         * Does not override equals, so two separate OpenMap instances compare unequal by identity.
         */
        public static final class OpenMap extends MapRequest {
            public OpenMap() {
                super(false);
            }
        }

        public static final class CenterMap extends MapRequest {
            public final LocationTarget center;

            public CenterMap(LocationTarget center) {
                super(false);
                this.center = center;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CenterMap)) {
                    return false;
                }
                CenterMap other = (CenterMap) obj;
                if (!Intrinsics.areEqual(this.center, other.center)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // center must be non-null for hashCode.
                return this.center.hashCode();
            }

            @Override
            public final String toString() {
                return "CenterMap(center=" + this.center + ")";
            }
        }

        public static final class SearchMap extends MapRequest {
            public final String searchString;

            public SearchMap(String str) {
                super(false);
                this.searchString = str;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SearchMap)) {
                    return false;
                }
                SearchMap other = (SearchMap) obj;
                if (!Intrinsics.areEqual(this.searchString, other.searchString)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // searchString must be non-null for hashCode.
                return this.searchString.hashCode();
            }

            @Override
            public final String toString() {
                return StringBuilders.appendAndBuild(new StringBuilder("SearchMap(searchString="), this.searchString, ")");
            }
        }

        /**
         * Tracking request. Apart from the primitive trackingOn, every field may be null, and
         * hashCode counts a null as 0 for each.
         */
        public static final class TrackInfo extends MapRequest {
            public final boolean trackingOn;
            public final String callback;
            public final String callbackPrompt;
            public final Duration trackingDuration;
            public final Integer trackingUploadLKLFrequency;
            public final Boolean trackingShareLKLOnly;
            public final Boolean trackingUseGooglePlayServices;

            /**
             * Seven positional arguments in field order; several share a type, so swapping
             * callback and callbackPrompt, or the two Boolean flags, would compile silently.
             */
            public TrackInfo(boolean z, String str, String str2, Duration duration, Integer num, Boolean bool, Boolean bool2) {
                super(false);
                this.trackingOn = z;
                this.callback = str;
                this.callbackPrompt = str2;
                this.trackingDuration = duration;
                this.trackingUploadLKLFrequency = num;
                this.trackingShareLKLOnly = bool;
                this.trackingUseGooglePlayServices = bool2;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TrackInfo)) {
                    return false;
                }
                TrackInfo other = (TrackInfo) obj;
                if (this.trackingOn != other.trackingOn) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callback, other.callback)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callbackPrompt, other.callbackPrompt)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.trackingDuration, other.trackingDuration)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.trackingUploadLKLFrequency, other.trackingUploadLKLFrequency)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.trackingShareLKLOnly, other.trackingShareLKLOnly)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.trackingUseGooglePlayServices, other.trackingUseGooglePlayServices)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int i;
                int onHash = this.trackingOn ? 1 : 0;
                int hashCode = this.callback == null ? 0 : this.callback.hashCode();
                int hashCode2 = this.callbackPrompt == null ? 0 : this.callbackPrompt.hashCode();
                int hashCode3 = this.trackingDuration == null ? 0 : this.trackingDuration.hashCode();
                int hashCode4 = this.trackingUploadLKLFrequency == null ? 0 : this.trackingUploadLKLFrequency.hashCode();
                int hashCode5 = this.trackingShareLKLOnly == null ? 0 : this.trackingShareLKLOnly.hashCode();
                Boolean bool = this.trackingUseGooglePlayServices;
                if (bool != null) {
                    i = bool.hashCode();
                } else {
                    i = 0;
                }
                // A 31-multiplier fold over the seven fields in declaration order. For example,
                // with trackingOn true and every other field null, the result is 1 × 31^6 =
                // 887503681.
                return (((((((((((onHash * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("TrackInfo(trackingOn=").append(this.trackingOn).append(", callback=");
                sb.append(this.callback).append(", callbackPrompt=");
                sb.append(this.callbackPrompt).append(", trackingDuration=").append(this.trackingDuration);
                sb.append(", trackingUploadLKLFrequency=").append(this.trackingUploadLKLFrequency);
                sb.append(", trackingShareLKLOnly=").append(this.trackingShareLKLOnly);
                sb.append(", trackingUseGooglePlayServices=").append(this.trackingUseGooglePlayServices);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Request to create a feature in featureSource. Attributes, geometry and the callback
         * fields may be null; featureSource may not.
         */
        public static final class AddFeature extends MapRequest {
            public final String featureSource;
            public final Map<String, Object> featureAttributes;
            public final Geometry geometry;
            public final boolean autoCollect;
            public final String callback;
            public final String callbackPrompt;

            /**
             * The attribute map is stored as given, not copied, so later changes to the caller's
             * map show through here.
             */
            public AddFeature(String str, LinkedHashMap<String, Object> linkedHashMap, Geometry geometry2, boolean z, String str2, String str3) {
                super(false);
                this.featureSource = str;
                this.featureAttributes = linkedHashMap;
                this.geometry = geometry2;
                this.autoCollect = z;
                this.callback = str2;
                this.callbackPrompt = str3;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AddFeature)) {
                    return false;
                }
                AddFeature other = (AddFeature) obj;
                if (!Intrinsics.areEqual(this.featureSource, other.featureSource)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.featureAttributes, other.featureAttributes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.geometry, other.geometry)) {
                    return false;
                }
                if (this.autoCollect != other.autoCollect) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callback, other.callback)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callbackPrompt, other.callbackPrompt)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int i;
                int i2;
                // featureSource is dereferenced directly, so it must be non-null for hashCode;
                // every other reference field falls back to 0.
                int hashCode = this.featureSource.hashCode();
                int i3 = 0;
                if (this.featureAttributes == null) {
                    i = 0;
                } else {
                    i = this.featureAttributes.hashCode();
                }
                int i4 = ((hashCode * 31) + i) * 31;
                if (this.geometry == null) {
                    i2 = 0;
                } else {
                    i2 = this.geometry.hashCode();
                }
                int i5 = (i4 + i2) * 31;
                // A boolean contributes 1 or 0 before the next multiply by 31.
                int collectHash = this.autoCollect ? 1 : 0;
                int i6 = (i5 + collectHash) * 31;
                if (this.callback != null) {
                    i3 = this.callback.hashCode();
                }
                int i7 = (i6 + i3) * 31;
                int i8 = 0;
                if (this.callbackPrompt != null) {
                    i8 = this.callbackPrompt.hashCode();
                }
                return i7 + i8;
            }

            @Override
            public final String toString() {
                return "AddFeature(featureSource=" + this.featureSource + ", " + "featureAttributes=" + this.featureAttributes + ", geometry=" + this.geometry + ", autoCollect=" + this.autoCollect + ", callback=" + this.callback + ", callbackPrompt=" + this.callbackPrompt + ')';
            }
        }

        /**
         * Like AddFeature, but also carries the featureId of an existing feature and the
         * foreignKeyField that links the new feature to it.
         */
        public static final class AddRelatedFeature extends MapRequest {
            public final String featureSource;
            public final String featureId;
            public final String foreignKeyField;
            public final Map<String, Object> featureAttributes;
            public final Geometry geometry;
            public final boolean autoCollect;
            public final String callback;
            public final String callbackPrompt;

            /**
             * The parameter order differs from the field order (geometry first, autoCollect last),
             * and six parameters are Strings, so positional callers must follow this list exactly.
             */
            public AddRelatedFeature(Geometry geometry, String featureSource, String featureId, String foreignKeyField, String callback, String callbackPrompt, LinkedHashMap<String, Object> featureAttributes, boolean autoCollect) {
                super(false);
                this.featureSource = featureSource;
                this.featureId = featureId;
                this.foreignKeyField = foreignKeyField;
                this.featureAttributes = featureAttributes;
                this.geometry = geometry;
                this.autoCollect = autoCollect;
                this.callback = callback;
                this.callbackPrompt = callbackPrompt;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AddRelatedFeature)) {
                    return false;
                }
                AddRelatedFeature other = (AddRelatedFeature) obj;
                if (!Intrinsics.areEqual(this.featureSource, other.featureSource)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.featureId, other.featureId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.foreignKeyField, other.foreignKeyField)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.featureAttributes, other.featureAttributes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.geometry, other.geometry)) {
                    return false;
                }
                if (this.autoCollect != other.autoCollect) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callback, other.callback)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callbackPrompt, other.callbackPrompt)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int i = this.featureSource.hashCode() * 31;
                // featureId and foreignKeyField are folded in through
                // ErrorMessageFormatter.combineHash, which takes the running hash and the
                // multiplier 31; the remaining fields use the inline null-as-0 pattern.
                int idHash = ErrorMessageFormatter.combineHash(this.featureId, i, 31);
                int keyHash = ErrorMessageFormatter.combineHash(this.foreignKeyField, idHash, 31);
                int i1 = (keyHash + (this.featureAttributes == null ? 0 : this.featureAttributes.hashCode())) * 31;
                int i2 = (i1 + (this.geometry == null ? 0 : this.geometry.hashCode())) * 31;
                int collectHash = this.autoCollect ? 1 : 0;
                int i3 = (i2 + collectHash) * 31;
                int i4 = (i3 + (this.callback == null ? 0 : this.callback.hashCode())) * 31;
                return i4 + (this.callbackPrompt != null ? this.callbackPrompt.hashCode() : 0);
            }

            @Override
            public final String toString() {
                // The label reads featureID with a capital ID, while the field is featureId;
                // anything matching on this text must use the label's spelling.
                return StringBuilders.appendAndBuild(new StringBuilder("AddRelatedFeature(featureSource=").append(this.featureSource).append(", featureID=")
                        .append(this.featureId).append(", foreignKeyField=").append(this.foreignKeyField).append(", featureAttributes=").append(this.featureAttributes)
                        .append(", geometry=").append(this.geometry).append(", autoCollect=").append(this.autoCollect).append(", callback=")
                        .append(this.callback).append(", callbackPrompt="), this.callbackPrompt, ")");
            }
        }

        /**
         * Request to change an existing feature; it has the same fields as AddFeature plus
         * featureId, and has no autoCollect flag.
         */
        public static final class UpdateFeature extends MapRequest {
            public final String featureSource;
            public final String featureId;
            public final Map<String, Object> featureAttributes;
            public final Geometry geometry;
            public final String callback;
            public final String callbackPrompt;

            public UpdateFeature(String str, String str2, LinkedHashMap<String, Object> linkedHashMap, Geometry geometry2, String str3, String str4) {
                super(false);
                this.featureSource = str;
                this.featureId = str2;
                this.featureAttributes = linkedHashMap;
                this.geometry = geometry2;
                this.callback = str3;
                this.callbackPrompt = str4;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UpdateFeature)) {
                    return false;
                }
                UpdateFeature other = (UpdateFeature) obj;
                if (!Intrinsics.areEqual(this.featureSource, other.featureSource)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.featureId, other.featureId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.featureAttributes, other.featureAttributes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.geometry, other.geometry)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callback, other.callback)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.callbackPrompt, other.callbackPrompt)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int i;
                int i2;
                int i3;
                int hashCode = this.featureSource.hashCode();
                int i4 = 0;
                // featureSource is dereferenced directly and must be non-null; featureId goes
                // through combineHash with the hash seeded as featureSource's hash times 31.
                int hashCode2 = ErrorMessageFormatter.combineHash(this.featureId, hashCode * 31, 31);
                if (this.featureAttributes == null) {
                    i = 0;
                } else {
                    i = this.featureAttributes.hashCode();
                }
                int i5 = (hashCode2 + i) * 31;
                if (this.geometry == null) {
                    i2 = 0;
                } else {
                    i2 = this.geometry.hashCode();
                }
                int i6 = (i5 + i2) * 31;
                if (this.callback == null) {
                    i3 = 0;
                } else {
                    i3 = this.callback.hashCode();
                }
                int i7 = (i6 + i3) * 31;
                if (this.callbackPrompt != null) {
                    i4 = this.callbackPrompt.hashCode();
                }
                return i7 + i4;
            }

            @Override
            public final String toString() {
                return StringBuilders.appendAndBuild(new StringBuilder("UpdateFeature(featureSource=").append(this.featureSource).append(", featureId=")
                        .append(this.featureId).append(", featureAttributes=").append(this.featureAttributes).append(", geometry=").append(this.geometry)
                        .append(", callback=").append(this.callback).append(", callbackPrompt="), this.callbackPrompt, ")");
            }
        }

        /**
         * The only request constructed with runsImmediately true.
         */
        public static final class AddVertex extends MapRequest {
            public final Point point;
            public final Map<String, Object> attributes;
            public final boolean applyAntennaHeight;

            public AddVertex(Point point2, LinkedHashMap<String, Object> linkedHashMap, boolean z) {
                // The attributes map is stored as given, so it shares state with the caller.
                super(true);
                this.point = point2;
                this.attributes = linkedHashMap;
                this.applyAntennaHeight = z;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AddVertex)) {
                    return false;
                }
                AddVertex other = (AddVertex) obj;
                if (!Intrinsics.areEqual(this.point, other.point)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.attributes, other.attributes)) {
                    return false;
                }
                // Compares point and attributes null-safely, then the antenna flag with ==.
                return this.applyAntennaHeight == other.applyAntennaHeight;
            }

            @Override
            public final int hashCode() {
                // point must be non-null for hashCode; the result is (point hash × 31 + attributes
                // hash or 0) × 31 + 1 or 0 for the flag.
                int hashCode = ((this.point.hashCode() * 31) + (this.attributes == null ? 0 : this.attributes.hashCode())) * 31;
                int heightHash = this.applyAntennaHeight ? 1 : 0;
                return hashCode + heightHash;
            }

            @Override
            public final String toString() {
                return StringBuilders.appendAndBuild(new StringBuilder("AddVertex(point=").append(this.point).append(", attributes=").append(this.attributes)
                        .append(", applyAntennaHeight="), this.applyAntennaHeight, ")");
            }
        }

        /**
         * Scan result passed through as raw strings; none of the eleven fields is parsed or
         * checked here, and any of them may be null.
         */
        public static final class RFIDScan extends MapRequest {
            public final String useKey;
            public final String outcome;
            public final String epc;
            public final String tid;
            public final String tidReadError;
            public final String userReadError;
            public final String assetName;
            public final String assetOwner;
            public final String latitude;
            public final String longitude;
            public final String versionId;

            /**
             * Eleven String parameters in field order, from useKey to versionId; the compiler
             * cannot catch a misplaced argument.
             */
            public RFIDScan(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
                super(false);
                this.useKey = str;
                this.outcome = str2;
                this.epc = str3;
                this.tid = str4;
                this.tidReadError = str5;
                this.userReadError = str6;
                this.assetName = str7;
                this.assetOwner = str8;
                this.latitude = str9;
                this.longitude = str10;
                this.versionId = str11;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof RFIDScan)) {
                    return false;
                }
                RFIDScan other = (RFIDScan) obj;
                if (!Intrinsics.areEqual(this.useKey, other.useKey)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.outcome, other.outcome)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.epc, other.epc)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tid, other.tid)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tidReadError, other.tidReadError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userReadError, other.userReadError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.assetName, other.assetName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.assetOwner, other.assetOwner)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.latitude, other.latitude)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.longitude, other.longitude)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.versionId, other.versionId)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int i;
                int i2;
                int i3;
                int i4;
                int i5;
                int i6;
                int i7;
                int i8;
                int i9;
                int i10;
                int i11;
                if (this.useKey == null) {
                    i = 0;
                } else {
                    i = this.useKey.hashCode();
                }
                // The fold starts from useKey's hash with no seed. Each later field multiplies the
                // running total by 31 before adding its own hash, with null as 0, so a scan with
                // every field null hashes to 0.
                int i13 = i * 31;
                if (this.outcome == null) {
                    i2 = 0;
                } else {
                    i2 = this.outcome.hashCode();
                }
                int i14 = (i13 + i2) * 31;
                if (this.epc == null) {
                    i3 = 0;
                } else {
                    i3 = this.epc.hashCode();
                }
                int i15 = (i14 + i3) * 31;
                if (this.tid == null) {
                    i4 = 0;
                } else {
                    i4 = this.tid.hashCode();
                }
                int i16 = (i15 + i4) * 31;
                if (this.tidReadError == null) {
                    i5 = 0;
                } else {
                    i5 = this.tidReadError.hashCode();
                }
                int i17 = (i16 + i5) * 31;
                if (this.userReadError == null) {
                    i6 = 0;
                } else {
                    i6 = this.userReadError.hashCode();
                }
                int i18 = (i17 + i6) * 31;
                if (this.assetName == null) {
                    i7 = 0;
                } else {
                    i7 = this.assetName.hashCode();
                }
                int i19 = (i18 + i7) * 31;
                if (this.assetOwner == null) {
                    i8 = 0;
                } else {
                    i8 = this.assetOwner.hashCode();
                }
                int i20 = (i19 + i8) * 31;
                if (this.latitude == null) {
                    i9 = 0;
                } else {
                    i9 = this.latitude.hashCode();
                }
                int i21 = (i20 + i9) * 31;
                if (this.longitude == null) {
                    i10 = 0;
                } else {
                    i10 = this.longitude.hashCode();
                }
                int i22 = (i21 + i10) * 31;
                if (this.versionId != null) {
                    i11 = this.versionId.hashCode();
                } else {
                    i11 = 0;
                }
                return i22 + i11;
            }

            @Override
            public final String toString() {
                return StringBuilders.appendAndBuild(new StringBuilder("RFIDScan(useKey=").append(this.useKey).append(", outcome=").append(this.outcome)
                        .append(", epc=").append(this.epc).append(", tid=").append(this.tid).append(", tidReadError=").append(this.tidReadError)
                        .append(", userReadError=").append(this.userReadError).append(", assetName=").append(this.assetName).append(", assetOwner=")
                        .append(this.assetOwner).append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude)
                        .append(", versionId="), this.versionId, ")");
            }
        }
    }

    /** Reads the center parameter as "y,x"; uses the location profile's spatial reference when asked to. */
    public static Point parsePoint(Map<ParamKey, String> map, boolean z) {
        // The spatial reference is settled before the text is read, and it applies only to the
        // point built here.
        SpatialReference spatialReference;
        String str = map.get(ParamKey.Center);
        if (str == null) {
            return null;
        }
        // WGS84 is used whenever the flag is false, no profile provider is registered, no profile
        // is active, or the active profile has no source spatial reference.
        if (z) {
            LocationProfileProvider settings = UrlSchemeManager.INSTANCE.getUrlSchemeLocationProfileDelegate();
            if (settings != null) {
                LocationProfile profile = settings.getActiveLocationProfile();
                if (profile != null) {
                    spatialReference = profile.sourceSpatialReference;
                    if (spatialReference == null) {
                        spatialReference = SpatialReferences.getWgs84();
                    }
                } else {
                    spatialReference = SpatialReferences.getWgs84();
                }
            } else {
                spatialReference = SpatialReferences.getWgs84();
            }
        } else {
            spatialReference = SpatialReferences.getWgs84();
        }
        // Splits the trimmed text on commas only.
        Iterable parts = (Iterable) kotlin.text.StringsKt.split(kotlin.text.StringsKt.trim(str).toString(), new String[]{","}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object next : parts) {
            // A part that does not parse as a double is dropped rather than failing the whole
            // value, so "a,34.05,-117.19" still yields two numbers.
            Double value = kotlin.text.StringsKt.toDoubleOrNull((String) next);
            if (value != null) {
                arrayList.add(value);
            }
        }
        // Fewer than two numbers gives null. Numbers after the second are ignored, so "1,2,3"
        // becomes the point x=2, y=1.
        if (arrayList.size() < 2) {
            return null;
        }
        // The first number is y and the second is x: "34.05,-117.19" gives x=-117.19, y=34.05 in
        // the chosen spatial reference.
        return new Point(((Number) arrayList.get(1)).doubleValue(), ((Number) arrayList.get(0)).doubleValue(), spatialReference);
    }

    /** Parses the feature attributes JSON object, keeping only primitive values; null if absent or invalid. */
    public static LinkedHashMap<String, Object> parseFeatureAttributes(Map<ParamKey, String> map) {
        String str = map.get(ParamKey.FeatureAttributes);
        if (str == null) {
            return null;
        }
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Json json = Json.Default;
            // Decodes with the default Json configuration as a JsonObject. Malformed text, or a
            // top-level array or primitive, throws and ends in the catch below.
            for (Map.Entry next : ((JsonObject) json.decodeFromString(CoroutineLauncher.serializer(json.getSerializersModule(), Reflection.typeOf(JsonObject.class)), str)).entrySet()) {
                Object value = next.getValue();
                JsonPrimitive jsonPrimitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
                if (jsonPrimitive != null) {
                    // Keeps the primitive's content string, so numbers and booleans arrive as
                    // text: {"a":5,"b":true,"c":{"d":1}} becomes {a="5", b="true"}, and the nested
                    // object c is dropped. A JSON null is a JsonPrimitive whose content is "null",
                    // so it is kept as that string.
                    linkedHashMap.put(next.getKey(), jsonPrimitive.getContent());
                }
            }
            return linkedHashMap;
        } catch (Exception e2) {
            // Any failure gives null, the same result as an absent parameter, so callers cannot
            // tell malformed attributes from missing ones.
            return null;
        }
    }

    /** Parses the geometry parameter as geometry JSON, falling back to "y,x" or "y,x,z" coordinates. */
    public static Geometry parseGeometry(Map<ParamKey, String> map, boolean z) {
        SpatialReference spatialReference;
        String str = map.get(ParamKey.Geometry);
        if (str == null) {
            return null;
        }
        try {
            // Geometry JSON is tried first; the coordinate fallback runs only when fromJson
            // throws. A JSON geometry keeps whatever spatial reference the JSON defines, so the
            // flag affects only the fallback.
            return Geometry.fromJson(str);
        } catch (Exception e) {
            // Same fallback chain as parsePoint: WGS84 unless the flag is set and an active
            // profile supplies a source spatial reference.
            if (z) {
                LocationProfileProvider settings = UrlSchemeManager.INSTANCE.getUrlSchemeLocationProfileDelegate();
                if (settings != null) {
                    LocationProfile profile = settings.getActiveLocationProfile();
                    if (profile != null) {
                        spatialReference = profile.sourceSpatialReference;
                        if (spatialReference == null) {
                            spatialReference = SpatialReferences.getWgs84();
                        }
                    } else {
                        spatialReference = SpatialReferences.getWgs84();
                    }
                } else {
                    spatialReference = SpatialReferences.getWgs84();
                }
            } else {
                spatialReference = SpatialReferences.getWgs84();
            }
            Iterable parts = (Iterable) kotlin.text.StringsKt.split(kotlin.text.StringsKt.trim(str).toString(), new String[]{","}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object next : parts) {
                // Unparseable parts are dropped here too, so stray text between commas does not
                // stop the parse.
                Double value = kotlin.text.StringsKt.toDoubleOrNull((String) next);
                if (value != null) {
                    arrayList.add(value);
                }
            }
            // Unlike parsePoint, the count must be exactly two or three, so "1,2,3,4" gives null
            // here.
            switch (arrayList.size()) {
                case 2:
                    // Same y-then-x order as parsePoint: "34.05,-117.19" gives x=-117.19, y=34.05.
                    return new Point(((Number) arrayList.get(1)).doubleValue(), ((Number) arrayList.get(0)).doubleValue(), spatialReference);
                case 3:
                    // The third number becomes z: "34.05,-117.19,120" gives x=-117.19, y=34.05,
                    // z=120.
                    return new Point(((Number) arrayList.get(1)).doubleValue(), ((Number) arrayList.get(0)).doubleValue(), ((Number) arrayList.get(2)).doubleValue(), spatialReference);
                default:
                    return null;
            }
        }
    }

    public static boolean hasPendingAction() {
        // True when any of portalUrl, itemId or pendingRequest is set. A credential, callback or
        // parameter map left alone without them does not count.
        if (!(portalUrl != null || itemId != null || pendingRequest != null)) {
            return false;
        }
        return true;
    }

    /**
     * Resets every static field, including the ones hasPendingAction ignores, so nothing from a
     * finished action carries into the next one.
     */
    public static void clear() {
        portalUrl = null;
        userCredential = null;
        anonymous = false;
        callbackUri = null;
        itemId = null;
        pendingRequest = null;
        pendingParams = null;
    }

    /**
     * Projects the geometry into the location profile's target spatial reference when a profile
     * is active and not already matching; geometry in any other spatial reference is rejected.
     */
    public static MapResult projectToProfile(Geometry geometry, ActionType actionType) {
        LocationProfile profile;
        // i acts as a flag. It stays 1 only when a second lookup of the provider confirms the
        // profile through isActiveLocationProfile.
        int i = 1;
        // A missing geometry is reported as NoGeometry, separate from Failed, so callers can treat
        // "nothing given" apart from "given but unusable".
        if (geometry == null) {
            return MapResult.NoGeometry.instance;
        }
        LocationProfileProvider settings = UrlSchemeManager.INSTANCE.getUrlSchemeLocationProfileDelegate();
        if (settings != null && (profile = settings.getActiveLocationProfile()) != null) {
            LocationProfileProvider currentSettings = UrlSchemeManager.INSTANCE.getUrlSchemeLocationProfileDelegate();
            if (currentSettings == null || !currentSettings.isActiveLocationProfile(profile)) {
                i = 0;
            }
            // When that confirmation passes, the geometry is returned as given, with no projection
            // and no spatial-reference check.
            if (i != 0) {
                return new MapResult.Succeeded(geometry);
            }
            SpatialReference spatialReference = geometry.getSpatialReference();
            SpatialReference profileReference = profile.sourceSpatialReference;
            SpatialReference targetReference;
            // Projection needs the profile to have both a source and a target reference, and the
            // geometry's reference must equal the source. If any of these is missing or different,
            // the request is rejected as a mismatch, including when the profile only lacks a
            // target.
            if (!(profileReference == null || (targetReference = profile.targetSpatialReference) == null || !Intrinsics.areEqual(spatialReference, profileReference))) {
                // Projects from the source into the target reference using the profile's datum
                // transformation.
                Geometry projectGeometry = GeometryEngine.project(geometry, targetReference, profile.datumTransformation);
                // A null projection result is logged with the action's name and mapped to Failed.
                if (projectGeometry == null) {
                    AppLogger.log(actionType.name() + " geometry projection failed", AppLogger.LogCategory.AppIntegration, 4);
                    return MapResult.Failed.instance;
                }
                return new MapResult.Succeeded(projectGeometry);
            }
            AppLogger.log(actionType.name() + " geometry spatial reference does not match profile", AppLogger.LogCategory.AppIntegration, 4);
            return MapResult.Failed.instance;
        }
        // With no provider or no active profile there is nothing to project into, so the geometry
        // passes through in whatever reference it already has.
        return new MapResult.Succeeded(geometry);
    }

    /**
     * Label for the kind of action being processed; projectToProfile uses only its name, as the
     * prefix of its log messages.
     */
    public static enum ActionType {
        Center,
        AddFeature,
        AddRelatedFeature,
        UpdateFeature,
        AddVertex,
        Track,
        RFIDScan
    }
}
