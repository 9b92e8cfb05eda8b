/*
 * Continuation used by a suspending timeout call. When resumed, y stores the result, sets label's
 * sign bit to mark a resumption, and re-enters MapUtils.withTimeoutCall with this object so the
 * call resumes where it suspended.
 */
package app.ui;

import app.util.MapUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.esri.utilities.UtilitiesKt",
   f = "Utilities.kt",
   l = 56,
   m = "tryWithTimeout"
)
public final class TryWithTimeoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;

   public TryWithTimeoutContinuation(kotlin.coroutines.Continuation<? super TryWithTimeoutContinuation> $completion) {
      super((kotlin.coroutines.Continuation) $completion);
   }

   @Override
   public final Object y(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return MapUtils.withTimeoutCall(0L, null, this);
   }
}
