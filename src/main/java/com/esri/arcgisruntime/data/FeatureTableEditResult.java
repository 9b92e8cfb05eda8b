package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * The results of applying the edits of one table of a service geodatabase.
 */
public final class FeatureTableEditResult {

  private final CoreFeatureTableEditResult mCoreFeatureTableEditResult;

  private FeatureTableEditResult(CoreFeatureTableEditResult core) {
    mCoreFeatureTableEditResult = core;
  }

  public static FeatureTableEditResult createFromInternal(CoreFeatureTableEditResult core) {
    return core == null ? null : new FeatureTableEditResult(core);
  }

  /**
   * The results of the table's feature edits.
   */
  public List<FeatureEditResult> getEditResults() {
    return ListConverter.toList(mCoreFeatureTableEditResult.getEditResults());
  }

  /**
   * The table the edits were applied to.
   */
  public FeatureTable getTable() {
    return CoreConverter.toFeatureTable(mCoreFeatureTableEditResult.getTable());
  }

  public CoreFeatureTableEditResult getInternal() {
    return mCoreFeatureTableEditResult;
  }
}
