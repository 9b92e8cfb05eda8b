package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator;

/**
 * A character at which a label may be split over several lines.
 */
public final class LabelStackSeparator {

  private final CoreLabelStackSeparator mCoreLabelStackSeparator;

  private LabelStackSeparator(CoreLabelStackSeparator coreLabelStackSeparator) {
    mCoreLabelStackSeparator = coreLabelStackSeparator;
  }

  public static LabelStackSeparator createFromInternal(CoreLabelStackSeparator coreLabelStackSeparator) {
    return coreLabelStackSeparator == null ? null : new LabelStackSeparator(coreLabelStackSeparator);
  }

  public String getSeparator() {
    return mCoreLabelStackSeparator.getSeparator();
  }

  public LabelStackSeparatorBreakPosition getBreakPosition() {
    return LabelStackSeparatorBreakPosition.valueOf(mCoreLabelStackSeparator.getBreakPosition().name());
  }

  /**
   * Tells whether the label is always split at this separator, not only when it is too long.
   *
   * @return true if forced
   */
  public boolean isForced() {
    return mCoreLabelStackSeparator.isForced();
  }

  /**
   * Tells whether the separator character is drawn.
   *
   * @return true if drawn
   */
  public boolean isVisible() {
    return mCoreLabelStackSeparator.isVisible();
  }

  public CoreLabelStackSeparator getInternal() {
    return mCoreLabelStackSeparator;
  }
}
