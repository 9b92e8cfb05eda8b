/*
 * Request record with sixteen mutable fields, filled either by the full constructor or one by one
 * after the no-argument one, then serialised into a Parcel by writeToParcel, while CREATOR is the
 * Parcelable.Creator for the reverse direction. Writes sit inside a length-prefixed block from
 * ContextUtils, each under a fixed field number.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.util2.ContextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRequest extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ParcelableRequest> CREATOR =
      new ComplexRecordCreator();

  public int code;
  public String label;
  public byte[] payload;
  public String tag;
  public int count;
  public Point[] points;
  public boolean enabled;
  public AttachmentInfo options;
  public StatusInfo filter;
  public DeviceInfo sortOrder;
  public ConfigInfo range;
  public StatusInfo2 window;
  public ImageInfo criteria;
  public TimeInfo extras;
  public UserInfo metadata;
  public TokenInfo callback;

  /**
   * Leaves every field at its Java default: 0 for the ints, false for enabled and null for the
   * rest.
   */
  public ParcelableRequest() {}

  /**
   * Parameter order differs from field order, with payload and enabled last; code and count are
   * both int and label and tag both String, so swapped arguments would still compile.
   */
  public ParcelableRequest(int code, String label, String tag, int count, Point[] points,
      AttachmentInfo options, StatusInfo filter, DeviceInfo sortOrder, ConfigInfo range,
      StatusInfo2 window, ImageInfo criteria, TimeInfo extras, UserInfo metadata,
      TokenInfo callback, byte[] payload, boolean enabled) {
    this.code = code;
    this.label = label;
    this.payload = payload;
    this.tag = tag;
    this.count = count;
    this.points = points;
    this.enabled = enabled;
    this.options = options;
    this.filter = filter;
    this.sortOrder = sortOrder;
    this.range = range;
    this.window = window;
    this.criteria = criteria;
    this.extras = extras;
    this.metadata = metadata;
    this.callback = callback;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int writeLengthPlaceholder = ContextUtils.writeLengthPlaceholder(dest, 20293);
    // Field numbers run from 2 to 17; no field is written as 1.
    ContextUtils.writeTaggedInt(dest, 2, this.code);
    ContextUtils.writeString(dest, 3, this.label);
    ContextUtils.writeString(dest, 4, this.tag);
    ContextUtils.writeTaggedInt(dest, 5, this.count);
    ContextUtils.writeParcelableArray(dest, 6, this.points, flags);
    ContextUtils.writeParcelable(dest, 7, this.options, flags);
    ContextUtils.writeParcelable(dest, 8, this.filter, flags);
    ContextUtils.writeParcelable(dest, 9, this.sortOrder, flags);
    ContextUtils.writeParcelable(dest, 10, this.range, flags);
    ContextUtils.writeParcelable(dest, 11, this.window, flags);
    ContextUtils.writeParcelable(dest, 12, this.criteria, flags);
    ContextUtils.writeParcelable(dest, 13, this.extras, flags);
    ContextUtils.writeParcelable(dest, 14, this.metadata, flags);
    ContextUtils.writeParcelable(dest, 15, this.callback, flags);
    // payload and enabled are declared early but written last, as 16 and 17, so write order
    // follows the numbers rather than the declarations.
    ContextUtils.writeByteArray(dest, 16, this.payload);
    ContextUtils.writeBoolean(dest, 17, this.enabled);
    ContextUtils.finishLengthPrefix(dest, writeLengthPlaceholder);
  }
}
