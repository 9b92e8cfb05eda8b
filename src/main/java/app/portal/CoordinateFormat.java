/*
 * Lists the seven coordinate notations a user can pick. For each one it reports whether a
 * decimal-place setting applies and gives a localized display title. `title` needs an Android
 * `Context` because each title is read from a string resource.
 */
package app.portal;

import android.content.Context;

import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

public enum CoordinateFormat {
   Automatic,
   DecimalDegrees,
   DegreesDecimalMinutes,
   DegreesMinuteSeconds,
   MGRS,
   USNationalGrid,
   UTM;

   /**
    * Only `DecimalDegrees` returns true, so a decimal-places option matters for just that one
    * notation.
    */
   public final boolean getSupportsDecimalPlaces() {
      return this == DecimalDegrees;
   }

   public final String title(Context context) {
      String title;
      switch (this) {
         case Automatic:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_automatic_title);
            break;
         case DecimalDegrees:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_dd_title);
            break;
         case DegreesDecimalMinutes:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_ddm_title);
            break;
         case DegreesMinuteSeconds:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_dms_title);
            break;
         case MGRS:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_mgrs_title);
            break;
         case USNationalGrid:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_usng_title);
            break;
         case UTM:
            title = context.getString(R.string.com_esri_agsextensions_geometryformatting_utm_title);
            break;
         // Every constant has its own case, so this branch throws only if a constant is added
         // without a matching case.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return title;
   }
}
