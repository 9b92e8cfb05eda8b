/*
 * Carries a reply of fifteen fields and serialises them into a Parcel, while CREATOR supplies the
 * Parcelable.Creator used to rebuild instances. The constructor fills every field once, and
 * writeToParcel emits them inside a length-prefixed block opened and closed through ContextUtils,
 * each under a fixed field number.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.util2.ContextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableReply extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ParcelableReply> CREATOR =
      new ParcelableReplyCreator();

  public final int id;
  public final String name;
  public final String description;
  public final byte[] data;
  public final Point[] points;
  public final int version;
  public final TaggedParcelable tagged;
  public final IntStringPair pair;
  public final DetailParcelable detail;
  public final RangeParcelable range;
  public final ExtraParcelable extra;
  public final LatLngParcelable location;
  public final ListParcelable list;
  public final MapParcelable map;
  public final SetParcelable set;

  /**
   * Arguments are stored as given: data and points are kept by reference, so the caller's later
   * changes to those arrays show through, and null arguments stay null.
   */
  public ParcelableReply(int id, String name, String description, byte[] data, Point[] points,
      int version, TaggedParcelable tagged, IntStringPair pair, DetailParcelable detail,
      RangeParcelable range, ExtraParcelable extra, LatLngParcelable location, ListParcelable list,
      MapParcelable map, SetParcelable set) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.data = data;
    this.points = points;
    this.version = version;
    this.tagged = tagged;
    this.pair = pair;
    this.detail = detail;
    this.range = range;
    this.extra = extra;
    this.location = location;
    this.list = list;
    this.map = map;
    this.set = set;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The int returned here must be passed to finishLengthPrefix after the last field, so the two
    // calls bracket every field write.
    int writeLengthPlaceholder = ContextUtils.writeLengthPlaceholder(dest, 20293);
    // Field numbers run 1 to 15 in declaration order; changing one changes what is written for
    // that field.
    ContextUtils.writeTaggedInt(dest, 1, this.id);
    ContextUtils.writeString(dest, 2, this.name);
    ContextUtils.writeString(dest, 3, this.description);
    ContextUtils.writeByteArray(dest, 4, this.data);
    // flags is forwarded only to the array and nested Parcelable writes; the int, String and byte
    // array writes do not take it.
    ContextUtils.writeParcelableArray(dest, 5, this.points, flags);
    ContextUtils.writeTaggedInt(dest, 6, this.version);
    ContextUtils.writeParcelable(dest, 7, this.tagged, flags);
    ContextUtils.writeParcelable(dest, 8, this.pair, flags);
    ContextUtils.writeParcelable(dest, 9, this.detail, flags);
    ContextUtils.writeParcelable(dest, 10, this.range, flags);
    ContextUtils.writeParcelable(dest, 11, this.extra, flags);
    ContextUtils.writeParcelable(dest, 12, this.location, flags);
    ContextUtils.writeParcelable(dest, 13, this.list, flags);
    ContextUtils.writeParcelable(dest, 14, this.map, flags);
    ContextUtils.writeParcelable(dest, 15, this.set, flags);
    ContextUtils.finishLengthPrefix(dest, writeLengthPlaceholder);
  }
}
