/*
 * Copies three values out of a PreferencesHolder and casts each one; a value of the wrong type
 * throws ClassCastException during construction.
 */
package app.codec;

import preferences.PreferencesHolder;

public final class ScanResultHolder {
   public final ScannerOptions options;
   public final Integer count;
   public final ScanMetadata metadata;

   public ScanResultHolder(PreferencesHolder holder) {
      this.options = (ScannerOptions)holder.options;
      this.count = (Integer)holder.count;
      this.metadata = (ScanMetadata)holder.metadata;
   }
}
