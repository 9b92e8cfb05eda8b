/*
 * Holds five values taken from a CompositeProvider's providers, each cast to its field type when
 * constructed. A mismatched value therefore fails there with ClassCastException instead of later.
 */
package app.codec;

import app.layers2.CompositeProvider;

public final class ScanSettings2 {
   public final ImmutableConfig key;
   public final TemplateGroup source;
   public final Boolean enabled;
   public final Snapshot policy;
   public final ScanResultHolder options;

   public ScanSettings2(CompositeProvider provider) {
      this.key = (ImmutableConfig)provider.firstProvider;
      this.source = (TemplateGroup)provider.secondProvider;
      this.enabled = (Boolean)provider.thirdProvider;
      this.policy = (Snapshot)provider.fourthProvider;
      this.options = (ScanResultHolder)provider.fifthProvider;
   }
}
