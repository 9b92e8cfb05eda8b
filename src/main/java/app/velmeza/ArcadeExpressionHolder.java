/*
 * Pairs a form expression description with an Arcade profile. The constructor builds an
 * ArcadeExpression from the description's expression text, title and name, then creates an
 * evaluator bound to that expression and profile. Equality and hashing use the name, title,
 * expression text and profile, so two holders built from equal inputs compare equal even though
 * each has its own evaluator. The job field starts unset, and neither equals nor hashCode reads
 * it.
 */
package app.velmeza;

import b2.ErrorMessageFormatter;
import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaExpressionInfo;

public final class ArcadeExpressionHolder {
  public final ArcadeEvaluator evaluator;
  public final VelmeZaExpressionInfo expressionInfo;
  /**
   * A mutable slot for a coroutine job; it is not assigned in this class and plays no part in
   * equality.
   */
  public kotlinx.coroutines.Job job;
  public final String name;
  public final ArcadeProfile profile;
  public final ArcadeExpression arcadeExpression;

  public ArcadeExpressionHolder(VelmeZaExpressionInfo velmeZaExpressionInfo, ArcadeProfile arcadeProfile) {
    // Only the profile is null-checked; a null expression info fails on its first field access
    // below.
    Intrinsics.checkNotNullParameter(arcadeProfile, "profile");
    this.expressionInfo = velmeZaExpressionInfo;
    this.profile = arcadeProfile;
    this.arcadeExpression = new ArcadeExpression(velmeZaExpressionInfo.expression, velmeZaExpressionInfo.title, velmeZaExpressionInfo.name);
    this.evaluator = new ArcadeEvaluator(arcadeExpression, arcadeProfile);
    // The name is read back from the built expression rather than from the info, and it must be
    // non-null.
    String name2 = arcadeExpression.getName();
    Intrinsics.checkNotNullExpressionValue(name2, "arcadeExpression.name");
    this.name = name2;
  }


  @Override
  public final boolean equals(java.lang.Object obj) {
    ArcadeExpressionHolder arcadeExpressionHolder;
    if (this == obj) {
      return true;
    }
    if (obj instanceof ArcadeExpressionHolder) {
      arcadeExpressionHolder = (ArcadeExpressionHolder) obj;
    } else {
      arcadeExpressionHolder = null;
    }
    if (arcadeExpressionHolder != null) {
      if (Intrinsics.areEqual(this.name, arcadeExpressionHolder.name)) {
        ArcadeExpression arcadeExpression2 = this.arcadeExpression;
        java.lang.String title = arcadeExpression2.getTitle();
        ArcadeExpression arcadeExpression3 = arcadeExpressionHolder.arcadeExpression;
        if (Intrinsics.areEqual(title, arcadeExpression3.getTitle())) {
          // The profile is compared by identity (==), not by equals.
          if (Intrinsics.areEqual(arcadeExpression2.getExpression(), arcadeExpression3.getExpression()) && this.profile == arcadeExpressionHolder.profile) {
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // combineHash receives the name, the profile hash multiplied by 31, and 31. Its result is
    // added to the title hash and multiplied by 31, and then the expression hash is added, so the
    // hash mixes the same four values that equals compares.
    return this.arcadeExpression.getExpression().hashCode() + ((this.arcadeExpression.getTitle().hashCode() + ErrorMessageFormatter.combineHash(this.name, this.profile.hashCode() * 31, 31)) * 31);
  }

  @Override
  public final String toString() {
    return "ArcadeExpression(expressionInfo=" + this.expressionInfo + ", profile=" + this.profile + ")";
  }
}
