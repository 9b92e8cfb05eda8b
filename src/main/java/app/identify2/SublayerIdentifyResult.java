/*
 * Pairs a sublayer's layer content with its identify result, as built by
 * LayerIdentifyResult.getSublayers. Equality and hashing use both fields.
 */
package app.identify2;

import com.esri.arcgisruntime.layers.LayerContent;

import kotlin.jvm.internal.Intrinsics;

public final class SublayerIdentifyResult {
  public final LayerContent identifiableLayerContent;
  public final IdentifyResult identifyResult;

  /**
   * The parameter is typed LayerIdentifyResult, but the field holds it as the broader
   * IdentifyResult.
   */
  public SublayerIdentifyResult(LayerContent identifiableLayerContent, LayerIdentifyResult identifyResult) {
    this.identifiableLayerContent = identifiableLayerContent;
    this.identifyResult = identifyResult;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof SublayerIdentifyResult)) {
        return false;
      } else {
        SublayerIdentifyResult that = (SublayerIdentifyResult)other;
        // LayerIdentifyResult does not override equals, so wrappers from separate getSublayers
        // calls are unequal even for the same sublayer.
        if (!Intrinsics.areEqual(this.identifiableLayerContent, that.identifiableLayerContent)) {
          return false;
        } else if (!Intrinsics.areEqual(this.identifyResult, that.identifyResult)) {
          return false;
        }
      }
    }

    return true;
  }

  public int hashCode() {
    // There are no null checks here, so a null field makes hashCode throw, while equals still
    // copes through areEqual.
    return this.identifiableLayerContent.hashCode() * 31 + this.identifyResult.hashCode();
  }


  public String toString() {
    return "SublayerIdentifyResult(identifiableLayerContent=" + this.identifiableLayerContent + ", identifyResult=" + this.identifyResult + ")";
  }
}
