/*
 * Shows or clears a shadow on a view, depending on whether the list is scrolled. Once the list has
 * moved off its top, the view gets the background colour and, on phones only, an elevation of 8.
 * At the top, both are removed. ScrollListener runs it on every scroll event.
 */
package bottomsheet;


import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ElevationUpdater extends Lambda<Unit> implements Function0<Unit> {
   public final Context context;
   public final RecyclerView recyclerView;
   public final View shadowView;

   public ElevationUpdater(RecyclerView recyclerView, ConstraintLayout shadowView, Context context) {
      super(0);
      this.recyclerView = recyclerView;
      this.shadowView = shadowView;
      this.context = context;
   }

   @Override
   public Unit invoke() {
      // canScrollVertically(-1) is true only while content is hidden above, that is, while the
      // list is not at its top.
      if (this.recyclerView.canScrollVertically(-1)) {
         View shadow = this.shadowView;
         shadow.setBackgroundResource(R.color.color_background);
         Resources resources = this.context.getResources();
         Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
         float elevation;
         if (resources.getBoolean(R.bool.isTablet)) {
            // Tablets get the background but no elevation, so no shadow is drawn there.
            elevation = 0.0F;
         } else {
            elevation = 8.0F;
         }

         shadow.setElevation(elevation);
      } else {
         View shadow = this.shadowView;
         shadow.setBackground(null);
         shadow.setElevation(0.0F);
      }

      return Unit.INSTANCE;
   }
}
