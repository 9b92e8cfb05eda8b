/*
 * One-shot listener that acts the first time the watched view is attached to a window: it
 * unregisters itself and asks the layout to have window insets dispatched again. Detaching does
 * nothing.
 */
package bottomsheet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AttachListener implements View.OnAttachStateChangeListener {
   public final ConstraintLayout layout;
   public final View view;

   public AttachListener(ConstraintLayout view, ConstraintLayout layout) {
      this.view = view;
      this.layout = layout;
   }

   @Override
   public void onViewAttachedToWindow(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Removing itself first stops later re-attachments from requesting insets again.
      this.view.removeOnAttachStateChangeListener(this);
      this.layout.requestApplyInsets();
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
   }
}
