/*
 * Maps the selected item list to a title string: a fixed prompt when nothing is selected,
 * otherwise a plural resource chosen and filled in by the item count.
 */
package app.editmultiple;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.esri.fieldmaps.R;

import java.util.Collection;
import java.util.List;

public final class SelectionTitleMapper<I, O> implements androidx.arch.core.util.Function {
   public final Application application;

   public SelectionTitleMapper(Application application) {
      this.application = application;
   }

   @Override
   public final Object apply(Object input) {
      List list = (List) input;
      // The empty case uses a plain string, so no plural form is ever asked for zero.
      boolean empty = list.isEmpty();
      Context context = this.application;
      String title;
      if (empty) {
         title = context.getString(R.string.select_items_title);
      } else {
         Resources resources = context.getResources();
         Collection collection = (Collection) list;
         // The size is passed twice, once to pick the plural form and once as the format argument.
         // For example, three items pick the English "other" form and fill in 3.
         title = resources.getQuantityString(R.plurals.selected_items_title, collection.size(),
                 Integer.valueOf(collection.size()));
      }
      return title;
   }
}
