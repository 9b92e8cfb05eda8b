/*
 * Maps the selected item list to a caption: a fixed prompt string when the list is empty,
 * otherwise the name of the layer that owns the first item's feature table.
 */
package app.editmultiple;

import android.app.Application;

import com.esri.fieldmaps.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SelectionCaptionMapper<I, O> implements androidx.arch.core.util.Function {
   public final Application application;

   public SelectionCaptionMapper(Application application) {
      this.application = application;
   }

   @Override
   public final Object apply(Object input) {
      List list = (List) input;
      // Only the first item is read, so a selection spanning several layers shows the first
      // layer's name.
      return list.isEmpty() ? this.application.getString(R.string.select_items_caption)
              : ((FeaturePopupViewModel) CollectionsKt.first(list)).feature.getFeatureTable().getLayer().getName();
   }
}
