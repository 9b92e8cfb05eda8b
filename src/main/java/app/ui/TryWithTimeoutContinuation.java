package app.ui;

import app.util.MapUtils;

@vd.e_2(
   c = "com.esri.utilities.UtilitiesKt",
   f = "Utilities.kt",
   l = 56,
   m = "tryWithTimeout"
)
public final class TryWithTimeoutContinuation extends vd.c_2 {
   public Object result;
   public int label;

   public TryWithTimeoutContinuation(td.d_2<? super TryWithTimeoutContinuation> $completion) {
      super((td.d_2) $completion);
   }

   @Override
   public final Object y(Object $result) {
      this.result = $result;
      // The sign bit of label flags a resumed call before withTimeoutCall is re-entered with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return MapUtils.withTimeoutCall(0L, null, this);
   }
}
