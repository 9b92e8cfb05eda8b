/*
 * Value object copied from a CellularClickAction's six fields, then compared and hashed by
 * content.
 */
package app.codec;

import java.util.Arrays;

public final class ScannerOptions {
   public final CoroutineExtensionsKt format;
   public final Boolean enabled;
   public final KeyValuePair size;
   public final EntryHolder tracker;
   public final EmptyStateBindingBase results;
   public final EmptyStateBindingBase warnings;

   public ScannerOptions(CellularClickAction action) {
      // Each cast throws ClassCastException if the action holds a value of another type.
      this.format = (CoroutineExtensionsKt)action.format;
      this.enabled = (Boolean)action.enabled;
      this.size = (KeyValuePair)action.size;
      this.tracker = (EntryHolder)action.tracker;
      this.results = (EmptyStateBindingBase)action.results;
      this.warnings = (EmptyStateBindingBase)action.warnings;
   }

   /**
    * Equal only to another ScannerOptions whose fields all match under Equality.equal; the checks
    * run in declaration order and stop at the first mismatch.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ScannerOptions)) {
         return false;
      } else {
         ScannerOptions options = (ScannerOptions)other;
         CoroutineExtensionsKt ownFormat = this.format;
         CoroutineExtensionsKt otherFormat = options.format;
         if(account.Equality.equal(ownFormat, otherFormat) && account.Equality.equal((Object)null, (Object)null) && account.Equality.equal(this.enabled, options.enabled) && account.Equality.equal(this.size, options.size) && account.Equality.equal(this.tracker, options.tracker) && account.Equality.equal(this.results, options.results) && account.Equality.equal(this.warnings, options.warnings)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hashes the same values, in the same slot order, that equals compares, so equal instances
      // give equal hash codes.
      return Arrays.hashCode(new Object[]{this.format, null, this.enabled, this.size, this.tracker, this.results, this.warnings});
   }
}
