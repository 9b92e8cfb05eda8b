package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A FeatureEditResult object contains the result of editing a feature, including the results for its attachments.
 */
public final class FeatureEditResult extends EditResult {

  private final CoreFeatureEditResult mCoreFeatureEditResult;

  private List<EditResult> mAttachmentResults;

  private FeatureEditResult(CoreFeatureEditResult coreFeatureEditResult) {
    super(coreFeatureEditResult);
    mCoreFeatureEditResult = coreFeatureEditResult;
  }

  /**
   * A null core result maps to null; each non-null call creates a new wrapper, because no cache is
   * kept.
   */
  public static FeatureEditResult createFromInternal(CoreFeatureEditResult coreFeatureEditResult) {

    return coreFeatureEditResult != null ? new FeatureEditResult(coreFeatureEditResult) : null;
  }

  /**
   * Gets the list of EditResults for the edits to a Feature's attachments.
   *
   * @return the attachment results
   */
  public List<EditResult> getAttachmentResults() {

    if (mAttachmentResults == null) {
      // Converted on the first call and cached, so later calls return the same list instance.
      mAttachmentResults = ListConverter.toList(mCoreFeatureEditResult.getAttachmentResults());
    }
    return mAttachmentResults;
  }

  /**
   * @exclude
   */
  @Override
  public CoreFeatureEditResult getInternal() {
    return mCoreFeatureEditResult;
  }
}
