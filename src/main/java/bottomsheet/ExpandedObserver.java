package bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

/**
 * On phones, paints the sheet container and the status bar with the background color while the
 * sheet is fully expanded, and restores the rounded sheet background and a transparent status bar
 * otherwise. Tablets keep their look.
 */
public final class ExpandedObserver implements Observer<Boolean> {
   public final BottomSheetFragment fragment;

   public ExpandedObserver(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean isExpanded) {
      BottomSheetFragment fragment = this.fragment;
      if (fragment.isTabletLayout()) {
         return;
      }
      if (isExpanded) {
         fragment.getBottomSheetContainerView().setBackgroundResource(R.color.color_background);
         // Each step is skipped quietly if the fragment has no context, activity or window.
         Context context = fragment.getContext();
         if (context != null) {
            int color = context.getColor(R.color.color_background);
            Activity activity = fragment.getActivity();
            Window window = activity != null ? activity.getWindow() : null;
            if (window != null) {
               window.setStatusBarColor(color);
            }
         }
      } else {
         fragment.getBottomSheetContainerView().setBackgroundResource(R.drawable.bottom_sheet_content_background);
         fragment.requireActivity().getWindow().setStatusBarColor(0);
      }
   }
}
