/*
 * View model for a legend content row. Its display title is built lazily by LegendTitleLambda from
 * the entry title, the indent and the context's resources.
 */
package app.legend;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Lazy;

public final class LegendItemViewModel extends LegendEntryViewModel  {

  public final boolean showIndent;
  public final Lazy displayTitle;
  public final String getDisplayTitle() { return (String) displayTitle.getValue(); }

  public LegendItemViewModel(LegendContent legendItem, boolean showIndent, LifecycleCoroutineScopeImpl scope, Context context) {
    super(legendItem, scope, context);
    this.showIndent = showIndent;
    displayTitle = kotlin.LazyKt.lazy(new LegendTitleLambda(this, context));
  }

  /**
   * Static accessor that forces the inherited lazy title, letting LegendTitleLambda read it.
   */
  public static final String getTitleText(LegendItemViewModel $this) {
    return (String) $this.titleState.getValue();
  }
}
