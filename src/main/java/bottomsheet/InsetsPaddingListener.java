/*
 * Applies window insets to a bottom sheet. It adds the top system-bar inset to a fixed offset and
 * uses the sum both as the behavior's expanded offset and as the layout's bottom padding. The
 * insets are returned unchanged, so this listener does not consume them.
 */
package bottomsheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
   public final ConstraintLayout layout;
   public final int offset;

   public InsetsPaddingListener(int offset, ConstraintLayout layout) {
      this.offset = offset;
      this.layout = layout;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      ConstraintLayout layout = this.layout;
      Intrinsics.checkNotNullParameter(layout, "$this_expandedOffset");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(insets, "insets");
      Insets systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(7);
      Intrinsics.checkNotNullExpressionValue(systemBars, "toWindowInsetsCompat(ins…Compat.Type.systemBars())");
      // When every system-bar inset is zero, the expanded offset and the padding keep their
      // previous values.
      if (!Intrinsics.areEqual(systemBars, Insets.NONE)) {
         int offset = this.offset;
         // For example, a 24 px top bar and an offset of 16 give 40 for both the expanded offset
         // and the bottom padding. An offset of -30 gives -6, which throws below.
         int expandedOffset = systemBars.top + offset;
         BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
         if (expandedOffset >= 0) {
            behavior.setExpandedOffset(expandedOffset);
            // Only the bottom padding changes; left, top and right padding are kept.
            layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), expandedOffset);
         } else {
            throw new IllegalArgumentException("offset must be greater than or equal to 0");
         }
      }

      return insets;
   }
}
