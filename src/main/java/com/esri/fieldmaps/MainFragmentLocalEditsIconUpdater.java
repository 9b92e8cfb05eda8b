/*
 * Suspend block that updates the sync menu icon from a captured count of local edits. When run, it
 * picks a pending icon for a positive count and the plain sync icon otherwise, and sets it only if
 * the sync menu item exists. create copies the captured fragment and count into a new instance,
 * and invoke runs that copy at once; there is no suspension point, so the block completes in one
 * step.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
   c = "com.esri.fieldmaps.MainFragment$onCreateView$19$1",
   f = "MainFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MainFragmentLocalEditsIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   // Source of the menu item and the context used to load the drawable.
   public final MainFragment fragment;
   // Fixed when built; a null count throws NullPointerException in invokeSuspend.
   public final Integer localEditsCount;

   public MainFragmentLocalEditsIconUpdater(MainFragment fragment, Integer localEditsCount, Continuation<? super MainFragmentLocalEditsIconUpdater> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.localEditsCount = localEditsCount;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean hasLocalEdits = false;
      kotlin.ResultKt.throwOnFailure(result);
      Number count = this.localEditsCount;
      // Only a strictly positive count counts as pending: 3 gives the pending icon, while 0 or a
      // negative value keeps the plain one.
      if (count.intValue() > 0) {
         hasLocalEdits = true;
      }

      MainFragment mainFragment = this.fragment;
      MenuItem syncItem = mainFragment.getMenuItemSync();
      // With no sync item the icon is left as is and the block still returns Unit.
      if (syncItem != null) {
         // requireContext throws IllegalStateException if the fragment is no longer attached.
         Context context = this.fragment.requireContext();
         int iconId;
         // Pending icon while there are unsynced local edits
         if (hasLocalEdits) {
            iconId = R.drawable.ic_sync_pending;
         } else {
            iconId = R.drawable.ic_sync_black_24dp;
         }

         syncItem.setIcon(ContextCompat.getDrawable(context, iconId));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The value argument is ignored; the new block reuses the captured fragment and count.
      return (Continuation)(new MainFragmentLocalEditsIconUpdater(this.fragment, this.localEditsCount, (Continuation) continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MainFragmentLocalEditsIconUpdater)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
