/*
 * Maps location NMEA enums to user-facing labels. accuracyTypeLabel names the NMEA sentence type
 * (GGA, GSA or GST), and fixTypeLabel names the fix quality. Both switch over the enum, read the
 * text from string resources, and throw NoWhenBranchMatchedException for any constant the switch
 * does not list. So if either enum gains a constant, these calls fail at runtime until a case is
 * added for it.
 */
package app.portal;

import android.content.res.Resources;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NmeaStringsKt {

  /**
   * The receiver is null-checked first, so a null enum fails with a clear parameter message
   * instead of failing inside the switch.
   */
  @NotNull
  public static final String accuracyTypeLabel(@NotNull NmeaAccuracyType $this$accuracyTypeLabel, @NotNull Resources resources) {
    Intrinsics.checkNotNullParameter($this$accuracyTypeLabel, "<this>");
    String accuracyTypeLabel;
    switch($this$accuracyTypeLabel) {
      case GGA:
        accuracyTypeLabel = resources.getString(R.string.nmea_accuracy_type_gga);
        // getString is a platform call not marked non-null. This check fails fast if it returns
        // null, and the message quotes the expression that produced it.
        Intrinsics.checkNotNullExpressionValue(accuracyTypeLabel, "resources.getString(R.st…g.nmea_accuracy_type_gga)");
        break;
      case GSA:
        accuracyTypeLabel = resources.getString(R.string.nmea_accuracy_type_gsa);
        Intrinsics.checkNotNullExpressionValue(accuracyTypeLabel, "resources.getString(R.st…g.nmea_accuracy_type_gsa)");
        break;
      case GST:
        accuracyTypeLabel = resources.getString(R.string.nmea_accuracy_type_gst);
        Intrinsics.checkNotNullExpressionValue(accuracyTypeLabel, "resources.getString(R.st…g.nmea_accuracy_type_gst)");
        break;
      default:
        // Reached only if NmeaAccuracyType has a constant that is not one of the three above.
        throw new kotlin.NoWhenBranchMatchedException();
    }
    return accuracyTypeLabel;
  }

  /**
   * Nine fix types are mapped, and eight of them take localized text from resources.
   */
  @NotNull
  public static final String fixTypeLabel(@NotNull NmeaFixType $this$fixTypeLabel, @NotNull Resources resources) {
    Intrinsics.checkNotNullParameter($this$fixTypeLabel, "<this>");
    String fixTypeLabel;
    switch($this$fixTypeLabel) {
      case STANDARD:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_standard);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.st…g.nmea_fix_type_standard)");
        break;
      case DGPS:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_dgps);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.string.nmea_fix_type_dgps)");
        break;
      case PPS:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_pps);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.string.nmea_fix_type_pps)");
        break;
      case RTK:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_rtk);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.string.nmea_fix_type_rtk)");
        break;
      case FRTK:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_frtk);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.string.nmea_fix_type_frtk)");
        break;
      case ESTIMATED:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_estimated);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.st….nmea_fix_type_estimated)");
        break;
      case MANUAL:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_manual);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.string.nmea_fix_type_manual)");
        break;
      case SIMULATION:
        fixTypeLabel = resources.getString(R.string.nmea_fix_type_simulation);
        Intrinsics.checkNotNullExpressionValue(fixTypeLabel, "resources.getString(R.st…nmea_fix_type_simulation)");
        break;
      case INVALID:
        // INVALID is the one case not read from resources. It shows a fixed "--" placeholder that
        // is the same in every locale.
        fixTypeLabel = "--";
        break;
      default:
        // Reached only if NmeaFixType has a constant that is not listed above.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    return fixTypeLabel;
  }

}
