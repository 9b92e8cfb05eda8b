package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLabelingInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.symbology.TextSymbol;

/** A data class describing the labeling properties of a map service layer: the label
 * expression, placement, scale range, text symbol and where clause. */
public final class LabelingInfo {

  /**
   * Read-only wrapper with no setters, so every value comes from this core object.
   */
  private final CoreLabelingInfo mCoreLabelingInfo;

  /**
   * Private. Instances come only from createFromInternal, which never passes null.
   */
  private LabelingInfo(CoreLabelingInfo coreLabelingInfo) {
      mCoreLabelingInfo = coreLabelingInfo;
  }

  /**
   * Creates a LabelingInfo object from the CoreLabelingInfo.
   * @param coreLabelingInfo CoreLabelingInfo
   * @return LabelingInfo, or null if the given CoreLabelingInfo is null
   * @hide
   */
  public static LabelingInfo createFromInternal(CoreLabelingInfo coreLabelingInfo) {
    return coreLabelingInfo != null ? new LabelingInfo(coreLabelingInfo) : null;
  }

  /**
   * @hide
   */
  public CoreLabelingInfo getInternal() {
    return mCoreLabelingInfo;
  }

  /** Gets the expression specifying the value of the label. */
  public String getLabelExpression() {
    return mCoreLabelingInfo.getLabelExpression();
  }

  /** Gets the placement of the label relative to the geometry it labels. */
  public LabelingPlacement getLabelPlacement() {
    // Converted on each call from the core placement value.
    return CoreConverter.convert(mCoreLabelingInfo.getLabelPlacement());
  }

  /** Gets the maximum scale at which the label will appear. */
  public double getMaxScale() {
    return mCoreLabelingInfo.getMaxScale();
  }

  /** Gets the minimum scale at which the label will appear. */
  public double getMinScale() {
    return mCoreLabelingInfo.getMinScale();
  }

  /** Gets a TextSymbol instance describing how labels should be shown. */
  public TextSymbol getSymbol() {
    // Unlike LabelDefinition, nothing is cached here. Each call goes to the core and to
    // TextSymbol.createFromInternal again.
    return TextSymbol.createFromInternal(mCoreLabelingInfo.getSymbol());
  }

  /** Gets a SQL expression specifying which features in the layer should have
   * labels shown. */
  public String getWhere() {
    // Note the naming: the public getWhere maps to the core getWhereClause.
    return mCoreLabelingInfo.getWhereClause();
  }

  /** Gets a flag indicating whether coded values should be interpreted in the label expression. */
  public boolean isUseCodedValues() {
    return mCoreLabelingInfo.isUseCodedValues();
  }
}
