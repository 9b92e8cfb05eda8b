/*
 * Serves as a `Predicate` whose comparison is chosen by `kind`. Kind 0 matches a coded value whose
 * code equals the target's code, and any other kind matches a data item with the same item id as
 * the target.
 */
package app.portal;

import app.browse.BasemapRegistry;
import app.offline2.DataItem;

import com.esri.arcgisruntime.data.CodedValue;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class EqualityPredicate implements Predicate {
   public final int kind;
   public final Object target;

   public EqualityPredicate(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean test(Object obj) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            CodedValue codedValueToRemove = (CodedValue) target;
            CodedValue it = (CodedValue) obj;
            // Numeric codes are compared as doubles, so an Integer 1 and a Long 1 or a Double 1.0
            // match. Any other codes fall back to null-safe `equals`.
            return codedValueToRemove.getCode() instanceof Number && it.getCode() instanceof Number ? ((Number) codedValueToRemove.getCode()).doubleValue() == ((Number) it.getCode()).doubleValue() : Intrinsics.areEqual(codedValueToRemove.getCode(), it.getCode());
         }
         // Every kind other than 0 lands here, so the target and the tested object must both be
         // `DataItem` instances or the casts throw.
         default: {
            DataItem oldItem = (DataItem) target;
            DataItem item = (DataItem) obj;
            BasemapRegistry basemapRegistry = BasemapRegistry.INSTANCE;
            return Intrinsics.areEqual(oldItem.itemId, item.itemId);
         }
      }
   }
}
