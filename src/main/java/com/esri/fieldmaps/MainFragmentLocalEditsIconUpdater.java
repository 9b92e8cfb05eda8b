package com.esri.fieldmaps;

import android.content.Context;
import android.view.MenuItem;

import compat.ContextHelper;
import continuations.ResumeHandle;
import coroutineimpl.DebugInfo;
import coroutineimpl.SuspendBlock;
import functions.BinaryFunction;
import resultcheck.ResultChecks;
import unitvalue.NoValue;

@DebugInfo(
   c = "com.esri.fieldmaps.MainFragment$onCreateView$19$1",
   f = "MainFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MainFragmentLocalEditsIconUpdater extends SuspendBlock implements BinaryFunction {
   public final MainFragment fragment;
   public final Integer localEditsCount;

   public MainFragmentLocalEditsIconUpdater(MainFragment fragment, Integer localEditsCount, ResumeHandle<? super MainFragmentLocalEditsIconUpdater> continuation) {
      super(2, (ResumeHandle) continuation);
      this.fragment = fragment;
      this.localEditsCount = localEditsCount;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean hasLocalEdits = false;
      ResultChecks.throwOnFailure(result);
      Number count = this.localEditsCount;
      // Unboxing throws if the count is null. Zero or a negative count shows the normal icon, and
      // 1 or more shows the pending icon.
      if (count.intValue() > 0) {
         hasLocalEdits = true;
      }

      MainFragment mainFragment = this.fragment;
      MenuItem syncItem = mainFragment.syncMenuItem;
      // Until the sync menu item exists, the emission is dropped and the icon keeps its previous
      // drawable.
      if (syncItem != null) {
         Context context = this.fragment.b0();
         int iconId;
         // Pending icon while there are unsynced local edits
         if (hasLocalEdits) {
            iconId = R.drawable.ic_sync_pending;
         } else {
            iconId = R.drawable.ic_sync_black_24dp;
         }

         syncItem.setIcon(ContextHelper.Drawables.getDrawable(context, iconId));
      }

      return NoValue.INSTANCE;
   }

   @Override
   public final ResumeHandle<NoValue> create(Object value, ResumeHandle<?> continuation) {
      // The emitted value is ignored. The copy reuses the count captured at construction.
      return (ResumeHandle)(new MainFragmentLocalEditsIconUpdater(this.fragment, this.localEditsCount, (ResumeHandle) continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MainFragmentLocalEditsIconUpdater)(Object)this.create(value, (ResumeHandle)continuation)).invokeSuspend(NoValue.INSTANCE);
   }
}
