/*
 * Helpers for storing GNSS metadata with ArcGIS features. They map connection types to
 * GNSSMetadata position source types, find which esrignss fields a table has by case-insensitive
 * name, read and replace map values ignoring case, choose Short or Integer by a field's type, and
 * adjust a fix's altitude. Point keys come from hashTwoLongs over WGS84 coordinates rounded to
 * 1e-7 degrees. mergeVertexMetadata uses those keys to line up stored vertex metadata with a
 * design's points: it tries an exact key match, then the surrounding 3×3 grid of keys, and sends
 * one analytics event when the two don't fit.
 */
package app.location2;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.mapping.tools.location.GNSSMetadata;
import com.esri.mapping.tools.location.VertexMetadata;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.analytics.AttachmentEvent;
import app.analytics.LookupStatus;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import app.portal.CoordinateStrings;
import app.analytics4.Analytics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class GnssUtilKt {
    /**
     * Manual and Simulated count as user-defined positions. A value not listed here reaches the
     * default branch and throws NoWhenBranchMatchedException.
     */
    public static final GNSSMetadata.PositionSourceType toLocationProvider(LocationSourceType connectionType) {
        switch (connectionType) {
            case Manual:
            case Simulated:
                return GNSSMetadata.PositionSourceType.UserDefined;
            case BluetoothDevice:
            case LocationExtras:
                return GNSSMetadata.PositionSourceType.ExternalGnssReceiver;
            case TcpIp:
            case GoogleFusedApiNetworkOnly:
                return GNSSMetadata.PositionSourceType.NetworkLocationProvider;
            case GoogleFusedApi:
            case AllInOne:
            case Nmea:
            case LocationManager:
                return GNSSMetadata.PositionSourceType.IntegratedLocationProvider;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Hashes the two values into a single long.
    public static final long hashTwoLongs(long a, long b) {
        HashState had = new HashState();
        ByteBuffer bb = had.buffer;
        bb.putLong(a);
        // Whole 8-byte blocks are drained only once fewer than 8 bytes are free, so the next
        // putLong has room. Each block adds 8 to length, is xored into h1, goes through mix(2),
        // and is then xored into h2. compact moves any partial bytes to the front.
        if (bb.remaining() < 8) {
            ((Buffer) bb).flip();
            while (bb.remaining() >= 8) {
                had.length += 8;
                long k1 = bb.getLong();
                had.h1 ^= k1;
                had.mix(2);
                had.h2 ^= k1;
            }
            bb.compact();
        }
        bb.putLong(b);
        if (bb.remaining() < 8) {
            ((Buffer) bb).flip();
            while (bb.remaining() >= 8) {
                had.length += 8;
                long k12 = bb.getLong();
                had.h1 ^= k12;
                had.mix(2);
                had.h2 ^= k12;
            }
            bb.compact();
        }
        ((Buffer) bb).flip();
        while (bb.remaining() >= 8) {
            had.length += 8;
            long k13 = bb.getLong();
            had.h1 ^= k13;
            had.mix(2);
            had.h2 ^= k13;
        }
        bb.compact();
        ((Buffer) bb).flip();
        // Leftover bytes short of a block are filled with zero longs up to the 8-byte mark and
        // processed as one last block.
        if (bb.remaining() > 0) {
            ((Buffer) bb).position(bb.limit());
            ((Buffer) bb).limit(15);
            while (bb.position() < 8) {
                bb.putLong(0L);
            }
            ((Buffer) bb).limit(8);
            ((Buffer) bb).flip();
            had.length += 8;
            long k14 = bb.getLong();
            had.h1 ^= k14;
            had.mix(2);
            had.h2 ^= k14;
            ((Buffer) bb).position(bb.limit());
        }
        // Finalisation: the processed byte count is shifted into the top byte of lastBlock and
        // folded into h1 and h2. Then h3 is xored with 255 and mix(4) runs before the four words
        // are combined.
        had.lastBlock ^= had.length << 56;
        had.h1 ^= had.lastBlock;
        had.mix(2);
        had.h2 ^= had.lastBlock;
        had.h3 ^= 255;
        had.mix(4);
        return had.h2 ^ had.h4 ^ had.h3 ^ had.h1;
    }

    /**
     * Returns only the listed names the table really has, keyed by lower-case name, with the
     * table's own spelling as the value. An empty map means the table has none of them.
     */
    public static final LinkedHashMap<String, String> getEsriGnssFieldNames(ArcGISFeatureTable table) {
        return matchFieldNamesIgnoreCase(table, new LinkedHashSet<>(Arrays.asList(new String[]{"esrignss_receiver", "esrignss_h_rms", "esrignss_v_rms", "esrignss_latitude", "esrignss_longitude", "esrignss_altitude", "esrignss_pdop", "esrignss_hdop", "esrignss_vdop", "esrignss_fixtype", "esrignss_correctionage", "esrignss_stationid", "esrignss_numsats", "esrignss_fixdatetime", "esrignss_direction", "esrignss_speed", "esrisnsr_azimuth", "esrignss_positionsourcetype", "esrignss_avg_h_rms", "esrignss_avg_v_rms", "esrignss_avg_positions", "esrignss_h_stddev", "esrignss_worst_h_rms", "esrignss_worst_v_rms", "esrignss_worst_fixtype", "esrignss_manual_locations"})));
    }

    /**
     * Wanted names and field names are both lower-cased with the default locale. Entries follow
     * the table's field order. Example: wanted "esrignss_pdop" and field "ESRIGNSS_PDOP" give the
     * entry esrignss_pdop → ESRIGNSS_PDOP. If two fields differ only in case, the later one's
     * spelling replaces the value.
     */
    public static final LinkedHashMap<String, String> matchFieldNamesIgnoreCase(ArcGISFeatureTable table, Set<String> wanted) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        ArrayList<String> wantedLower = new ArrayList<>(wanted.size());
        for (String item : wanted) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lower = item.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
            wantedLower.add(lower);
        }
        List<Field> list = table.getFields();
        Intrinsics.checkNotNullExpressionValue(list, "fields");
        for (Field field : list) {
            String name = field.getName();
            Intrinsics.checkNotNullExpressionValue(name, "field.name");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            String name2 = name.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(name2, "this as java.lang.String).toLowerCase(locale)");
            if (wantedLower.contains(name2)) {
                String name3 = field.getName();
                Intrinsics.checkNotNullExpressionValue(name3, "field.name");
                result.put(name2, name3);
            }
        }
        return result;
    }

    /**
     * Returns the map's own spelling of the first key, in iteration order, that equals key
     * ignoring case, or null if none does.
     */
    public static final <V> String findKeyIgnoreCase(Map<String, ? extends V> map, String key) {
        Object obj;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerKey = key.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(locale)");
        Iterator<String> it = map.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            String item = it.next();
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            String lowerItem = item.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(lowerItem, "this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(lowerItem, lowerKey)) {
                obj = item;
                break;
            }
        }
        return (String) obj;
    }

    public static final boolean hasGnssFields(Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "<this>");
        FeatureTable ft = feature.getFeatureTable();
        ArcGISFeatureTable arcGISFeatureTable = ft instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) ft : null;
        // False when the table isn't an ArcGISFeatureTable (instanceof also fails on null) or has
        // none of the esrignss fields; one matching field is enough.
        return arcGISFeatureTable != null && !getEsriGnssFieldNames(arcGISFeatureTable).isEmpty();
    }

    /**
     * Widens to Integer when the field is INTEGER and returns the Short unchanged otherwise; null
     * stays null. Example: s=5 on an INTEGER field gives Integer 5.
     */
    public static final Number getShortAsNumber(ArcGISFeature feature, String fieldName, Short s) {
        if (isIntegerField(feature, fieldName)) {
            if (s != null) {
                return Integer.valueOf(s.shortValue());
            }
            return null;
        }
        return s;
    }

    /**
     * Keeps the Integer for INTEGER fields; otherwise the cast to short keeps only the low 16
     * bits, so 70000 becomes 4464.
     */
    public static final Number getIntegerAsNumber(ArcGISFeature feature, String fieldName, Integer i) {
        if (isIntegerField(feature, fieldName)) {
            return i;
        }
        if (i != null) {
            return Short.valueOf((short) i.intValue());
        }
        return null;
    }

    /**
     * The field is found by name ignoring case, and the first match wins. A missing field gives
     * null, which is not INTEGER, so the result is false.
     */
    public static final boolean isIntegerField(ArcGISFeature feature, String fieldName) {
        Object obj;
        List<Field> fields = feature.getFeatureTable().getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "featureTable.fields");
        Iterator<Field> it = fields.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Field candidate = it.next();
            if (kotlin.text.StringsKt.equals(candidate.getName(), fieldName, true)) {
                obj = candidate;
                break;
            }
        }
        Field field = (Field) obj;
        return (field != null ? field.getFieldType() : null) == Field.Type.INTEGER;
    }

    /**
     * Lets a NaN reading be stored as an absent value; infinities pass through as they are.
     */
    public static final Double nanToNull(double value) {
        if (Double.isNaN(value)) {
            return null;
        }
        return Double.valueOf(value);
    }

    /**
     * Returns null both when no key matches and when the matching key maps to null.
     */
    public static final Object getValueIgnoreCase(Map<String, ? extends Object> map, String key) {
        String it = findKeyIgnoreCase(map, key);
        if (it != null) {
            return map.get(it);
        }
        return null;
    }

    /**
     * Changes only an existing key and keeps its spelling, so no new entry is ever added. Returns
     * the old value, or null when nothing matched.
     */
    public static final <V> V replaceIgnoreCase(Map<String, V> map, String key, V value) {
        String it = findKeyIgnoreCase(map, key);
        if (it != null) {
            return map.replace(it, value);
        }
        return null;
    }

    // Pairs each design point with its metadata by coordinate hash; reports an inconsistency
    // when an entry had to be created for a point or some entries were left unused.
    public static final List<VertexMetadata> mergeVertexMetadata(List<VertexMetadata> metadataList, List<Point> design, boolean multiplePointsSameLocation) {
        // An empty metadata list is returned as it is, even when design has points, and no
        // analytics event is sent.
        Intrinsics.checkNotNullParameter(metadataList, "<this>");
        if (metadataList.isEmpty()) {
            return metadataList;
        }
        // queue is a working copy, so the caller's list is left alone. Matched entries are removed
        // from it, so each entry is used at most once.
        ArrayList<VertexMetadata> queue = new ArrayList<>(metadataList);
        // Every design point adds exactly one entry, so out matches design in length and order.
        List<VertexMetadata> out = new ArrayList<>();
        boolean anyChanges = false;
        for (Point pt : design) {
            Long encodePointKey = encodePointKey(pt);
            // A point that can't be projected gets -1, which matches exactly any entry whose hash
            // is also -1.
            long targetHash = encodePointKey != null ? encodePointKey.longValue() : -1L;

            // Index of the entry carrying exactly this point's hash.
            Integer exactIndex = null;
            int index = 0;
            for (VertexMetadata exact : queue) {
                if (exact.hash == targetHash) {
                    exactIndex = index;
                    break;
                }
                index++;
            }

            // Otherwise the index of an entry whose hash matches one of the neighbouring grid cells.
            Integer nearIndex = null;
            if (exactIndex == null) {
                int nearPosition = 0;
                for (VertexMetadata candidate : queue) {
                    List<Long> neighbourHashes = Collections.emptyList();
                    // The neighbourhood is rebuilt for each candidate. It covers the point's own
                    // cell and the eight around it, each offset by one 1e-7-degree unit in x or y.
                    // A non-finite or unprojectable point leaves the list empty, so nothing
                    // matches as near.
                    if (CoordinateStrings.INSTANCE.isFinite(pt)) {
                        SpatialReference wgs84 = SpatialReferences.getWgs84();
                        Intrinsics.checkNotNullExpressionValue(wgs84, "getWgs84()");
                        Geometry localProject = GeometryEngine.project(pt, wgs84);
                        Point localPt = localProject instanceof Point ? (Point) localProject : null;
                        if (localPt != null) {
                            // Same scaling and rounding as encodePointKey, so the centre cell's
                            // hash equals targetHash.
                            long x = (long) Math.rint(localPt.getX() * 10000000.0d);
                            long y = (long) Math.rint(localPt.getY() * 10000000.0d);
                            neighbourHashes = new ArrayList<>();
                            for (int dx = -1; dx <= 1; dx++) {
                                ArrayList<Long> row = new ArrayList<>(10);
                                for (int dy = -1; dy <= 1; dy++) {
                                    row.add(Long.valueOf(hashTwoLongs(dx + x, dy + y)));
                                }
                                neighbourHashes.addAll(row);
                            }
                        }
                    }
                    if (neighbourHashes.contains(candidate.hash)) {
                        nearIndex = nearPosition;
                        break;
                    }
                    nearPosition++;
                }
            }

            if (exactIndex != null) {
                // With several points at the same location, the entries before the match are
                // rotated to the back so later points at that spot can still find theirs;
                // otherwise the matching entry is taken directly.
                if (multiplePointsSameLocation) {
                    // Example: with queue [A,B,C] and a match at index 2, two rotations give
                    // [C,A,B], then C is taken from the front, leaving [A,B].
                    int rotations = exactIndex;
                    for (int i = 0; i < rotations; i++) {
                        queue.add(queue.remove(0));
                    }
                }
                out.add(queue.remove(multiplePointsSameLocation ? 0 : exactIndex.intValue()));
            } else if (nearIndex != null) {
                // A near match is taken from its own position, with no rotation.
                out.add(queue.remove(nearIndex.intValue()));
            } else {
                // With no match, an entry at the head of the queue still holding the -1
                // placeholder hash passes its metadata to this point under the point's hash.
                // Otherwise fresh metadata is built from the hash. Both cases count as a change.
                VertexMetadata next = queue.isEmpty() ? null : queue.get(0);
                if (next != null && next.hash == -1L) {
                    out.add(new VertexMetadata(targetHash, next.metadata));
                    queue.remove(0);
                } else {
                    out.add(VertexMetadata.Companion.fromHash(targetHash));
                }
                anyChanges = true;
            }
        }
        // One Inconsistent event is tracked for the whole call, whether points lacked entries or
        // entries were left over; leftover entries are not included in the result.
        if (anyChanges || !queue.isEmpty()) {
            LookupStatus lookupStatus = LookupStatus.Inconsistent;
            Intrinsics.checkNotNullParameter(lookupStatus, "type");
            Analytics analytics = Analytics.INSTANCE;
            String action = AttachmentEvent.MetadataInconsistency.getAction();
            String label = lookupStatus.name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            Analytics.track(analytics, "Attachments", action, label, null, 8);
        }
        return out;
    }

    // Hash of the point's WGS84 coordinates at a precision of 1e-7 degrees.
    public static final Long encodePointKey(Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        // Non-finite coordinates, or a projection that doesn't give a Point, return null;
        // mergeVertexMetadata turns that into -1.
        if (!CoordinateStrings.INSTANCE.isFinite(point)) {
            return null;
        }
        SpatialReference wgs84 = SpatialReferences.getWgs84();
        Intrinsics.checkNotNullExpressionValue(wgs84, "getWgs84()");
        Geometry it = GeometryEngine.project(point, wgs84);
        Point projected = it instanceof Point ? (Point) it : null;
        if (projected == null) {
            return null;
        }
        // Example: longitude -117.1956 becomes -1171956000 units before hashing.
        return Long.valueOf(hashTwoLongs((long) Math.rint(projected.getX() * 10000000.0d), (long) Math.rint(projected.getY() * 10000000.0d)));
    }

    public static final double getAdjustedAltitude(PositionFix fix) {
        Intrinsics.checkNotNullParameter(fix, "<this>");
        if ((fix instanceof LocationFix) && ((LocationFix) fix).altitudeType == AltitudeType.Hae) {
            return fix.getPosition().getZ();
        }
        // For a GnssLocation, HAE heights are returned as they are, and any other altitude type
        // has geoidSeparation added, so z 100 with a separation of -30 gives 70. Any fix that is
        // neither a LocationFix nor a GnssLocation returns z unchanged.
        return ((fix instanceof LocationFix) && ((LocationFix) fix).altitudeType == AltitudeType.Msl) ? fix.getPosition().getZ() + ((LocationFix) fix).bearing : !(fix instanceof GnssLocation) ? fix.getPosition().getZ() : ((GnssLocation) fix).altitudeType == AltitudeType.Hae ? fix.getPosition().getZ() : fix.getPosition().getZ() + ((GnssLocation) fix).geoidSeparation;
    }
}
