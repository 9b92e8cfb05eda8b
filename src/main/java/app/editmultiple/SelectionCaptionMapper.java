package app.editmultiple;

import android.app.Application;

import com.esri.fieldmaps.R;

import sd.CollectionsKt;

import java.util.List;

public final class SelectionCaptionMapper<I, O> implements o.a_2 {
   public final Application application;

   public SelectionCaptionMapper(Application application) {
      this.application = application;
   }

   /**
    * The caption names the layer of the first selected feature, so it matches the whole selection
    * only while every item comes from one layer.
    */
   @Override
   public final Object apply(Object input) {
      List list = (List) input;
      return list.isEmpty() ? this.application.getString(R.string.select_items_caption)
              : ((FeaturePopupViewModel) CollectionsKt.k0(list)).feature.getFeatureTable().getLayer().getName();
   }
}
