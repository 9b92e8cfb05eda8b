/*
 * Runs the ElevationUpdater after every scroll movement and every scroll-state change, so the
 * shadow follows the list's position.
 */
package bottomsheet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ScrollListener extends RecyclerView.OnScrollListener {
   public final Function0<Unit> callback;

   public ScrollListener(ElevationUpdater updater) {
      this.callback = updater;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      this.callback.invoke();
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // Running it on state changes as well refreshes the shadow when scrolling starts or stops,
      // not only while the list moves.
      this.callback.invoke();
   }
}
