package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLabelDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.labeling.LabelAngle;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An encapsulation of the labeling definition for a feature layer.
 * <p>
 * This describes the expression used to generate the label text on each feature and the TextSymbol used to draw it.
 * It also controls which features are labeled through a SQL where clause, the scale range at which labels appear,
 * and the placement, overlap, repeat and stacking settings of the labels.
 */
public final class LabelDefinition implements JsonSerializable {

  /**
   * Cached wrappers, each built on first read. Only angle, expression and text symbol are also
   * refreshed by their setters.
   */
  private LabelAngle mAngle;
  /**
   * Holds the state for every property. Enum and number properties have no field here and are read
   * from it on each call.
   */
  private final CoreLabelDefinition mCoreLabelDefinition;
  private LabelExpression mExpression;
  /**
   * Built once by getStackSeparators and never replaced.
   */
  private List<LabelStackSeparator> mStackSeparators;
  private TextSymbol mTextSymbol;
  /**
   * Built once as unmodifiable views over the core maps.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Create a label definition using the specified label expression and text symbol to show each label.
   *
   * @param labelExpression label expression to be used
   * @param textSymbol      style for the label text, may be null
   */
  public LabelDefinition(LabelExpression labelExpression, TextSymbol textSymbol) {
    // Java requires this(...) to come first, so the null check and core construction happen in a
    // static helper that runs before it. The caches are then seeded so getExpression and
    // getTextSymbol return the caller's own objects.
    this(createCoreDefinition(labelExpression, textSymbol));
    mExpression = labelExpression;
    mTextSymbol = textSymbol;
  }

  /**
   * @hide
   */
  private static CoreLabelDefinition createCoreDefinition(LabelExpression labelExpression, TextSymbol textSymbol) {
    // This must run before labelExpression.getInternal() below, which would otherwise throw a bare
    // NullPointerException. A null textSymbol is allowed and passed to the core as null.
    ArgumentChecks.checkNotNull(labelExpression, "labelExpression");

    return new CoreLabelDefinition(
        labelExpression.getInternal(),
        textSymbol == null ? null : textSymbol.getInternal()
    );
  }

  /**
   * @hide
   */
  private LabelDefinition(CoreLabelDefinition coreDefinition) {
    // No null check here. createFromInternal screens out null, and this constructor is private.
    mCoreLabelDefinition = coreDefinition;
  }

  /**
   * @hide
   */
  public static LabelDefinition createFromInternal(CoreLabelDefinition coreDefinition) {
    // Null in gives null out. The caches start empty and are filled from the core on first read.
    return coreDefinition != null ? new LabelDefinition(coreDefinition) : null;
  }

  /**
   * Creates a new LabelDefinition by deserializing the given JSON string.
   *
   * @return the created LabelDefinition
   */
  public static LabelDefinition fromJson(String json) {
    // The string is checked by checkNotEmpty before it reaches the native parser.
    ArgumentChecks.checkNotEmpty(json, "json");

    // If the parser returns null, createFromInternal makes the result null too.
    return LabelDefinition.createFromInternal(
        CoreLabelDefinition.fromJSON(json)
    );
  }

  /**
   * Gets the angle settings.
   *
   * @return angle configuration
   */
  public LabelAngle getAngle() {
    // The field is tested, not a separate flag. If the core returns null, the result stays null
    // and the core is asked again on every call.
    if (mAngle == null) {
      mAngle = LabelAngle.createFromInternal(mCoreLabelDefinition.getAngle());
    }

    return mAngle;
  }

  /**
   * Gets the deconfliction strategy to be used when symbol collision is likely.
   *
   * @return strategy to be used
   */
  public LabelDeconflictionStrategy getDeconflictionStrategy() {
    // Enum properties are not cached. Each call converts the current core value, so a change made
    // through the setter shows up at once.
    return CoreConverter.convert(mCoreLabelDefinition.getDeconflictionStrategy());
  }

  /**
   * Gets the expression used to generate the label text.
   *
   * @return label text expression
   */
  public LabelExpression getExpression() {
    // Same lazy pattern as getAngle. setExpression overwrites this field, so the cache never goes
    // stale through this class's setters.
    if (mExpression == null) {
      mExpression = CoreConverter.convert(mCoreLabelDefinition.getExpression());
    }

    return mExpression;
  }

  /**
   * Gets the strategy to use when a label extends past a feature boundary.
   *
   * @return strategy to be used
   */
  public LabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getFeatureBoundaryOverlapStrategy());
  }

  /**
   * Gets the strategy to use when a label overlaps the interior of a feature.
   *
   * @return label overlap strategy
   */
  public LabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getFeatureInteriorOverlapStrategy());
  }

  /**
   * @hide
   */
  public CoreLabelDefinition getInternal() {
    return mCoreLabelDefinition;
  }

  /**
   * The overlap strategy to use between labels.
   *
   * @return label overlap strategy
   */
  public LabelOverlapStrategy getLabelOverlapStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getLabelOverlapStrategy());
  }

  /**
   * Gets the settings used when connecting multi-part or segmented lines.
   *
   * @return line connection
   */
  public LabelLineConnection getLineConnection() {
    return CoreConverter.convert(mCoreLabelDefinition.getLineConnection());
  }

  /**
   * Gets the max scale at which labels of this definition are displayed.
   *
   * @return max scale
   */
  public double getMaxScale() {
    return mCoreLabelDefinition.getMaxScale();
  }

  /**
   * Gets the min scale at which labels of this definition are displayed.
   *
   * @return min scale
   */
  public double getMinScale() {
    return mCoreLabelDefinition.getMinScale();
  }

  /**
   * Gets the settings controlling the placement of labels around multi-part lines and polygons.
   *
   * @return multipart strategy
   */
  public LabelMultipartStrategy getMultipartStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getMultipartStrategy());
  }

  /**
   * Gets the name of this labeling definition.
   *
   * @return name
   */
  public String getName() {
    return mCoreLabelDefinition.getName();
  }

  /**
   * Get the offset distance for the labels.
   *
   * @return offset distance
   */
  public double getOffsetDistance() {
    return mCoreLabelDefinition.getOffsetDistance();
  }

  /**
   * Gets the overrun strategy.
   *
   * @return overrun strategy
   */
  public LabelOverrunStrategy getOverrunStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getOverrunStrategy());
  }

  /**
   * Gets the placement of the label relative to the geometry it labels.
   *
   * @return label placement
   */
  public LabelingPlacement getPlacement() {
    return CoreConverter.convert(mCoreLabelDefinition.getPlacement());
  }

  /**
   * Gets the label priority.
   *
   * @return label priority
   */
  public double getPriority() {
    return mCoreLabelDefinition.getPriority();
  }

  /**
   * Gets the distance within which to exclude duplicate labels. Labels with the same text value within this distance
   * are considered duplicates.
   *
   * @return remove duplicates distance
   */
  public double getRemoveDuplicatesDistance() {
    return mCoreLabelDefinition.getRemoveDuplicatesDistance();
  }

  /**
   * The strategy to use to remove duplicate labels.
   *
   * @return strategy to be used
   */
  public LabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getRemoveDuplicatesStrategy());
  }

  /**
   * Gets the distance for repeating labels in series along line and polygon geometries.
   *
   * @return repeat distance
   */
  public double getRepeatDistance() {
    return mCoreLabelDefinition.getRepeatDistance();
  }

  /**
   * Gets the repeat strategy to be used when repeated labels should appear along line and polygon geometries.
   *
   * @return strategy to be used
   */
  public LabelRepeatStrategy getRepeatStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getRepeatStrategy());
  }

  /**
   * Gets the settings that specify how stacked labels will be aligned to each other.
   *
   * @return stack alignment
   */
  public LabelStackAlignment getStackAlignment() {
    return CoreConverter.convert(mCoreLabelDefinition.getStackAlignment());
  }

  /**
   * Gets the position at which stacked labels break into lines.
   *
   * @return break position
   */
  public LabelStackBreakPosition getStackBreakPosition() {
    return CoreConverter.convert(mCoreLabelDefinition.getStackBreakPosition());
  }

  /**
   * Gets the desired length of each label line.
   *
   * @return stack row length
   */
  public double getStackRowLength() {
    return mCoreLabelDefinition.getStackRowLength();
  }

  /**
   * Gets the separators used when the label breaks into more than one line.
   *
   * @return stack separators
   */
  public List<LabelStackSeparator> getStackSeparators() {
    if (mStackSeparators == null) {
      // Created once and reused, so every call returns the same list object built over the core
      // separators.
      mStackSeparators = new CacheFileResolver<>(mCoreLabelDefinition.getStackSeparators());
    }

    return mStackSeparators;
  }

  /**
   * Gets the settings determining how multi-part labels stack.
   *
   * @return stack strategy
   */
  public LabelStackStrategy getStackStrategy() {
    return CoreConverter.convert(mCoreLabelDefinition.getStackStrategy());
  }

  /**
   * Gets the layout of the label text.
   *
   * @return text layouts
   */
  public LabelTextLayout getTextLayout() {
    return CoreConverter.convert(mCoreLabelDefinition.getTextLayout());
  }

  /**
   * Gets the orientation of the label text.
   *
   * @return text orientation
   */
  public LabelTextOrientation getTextOrientation() {
    return CoreConverter.convert(mCoreLabelDefinition.getTextOrientation());
  }

  /**
   * Gets the text symbol used to draw the labels of this labeling definition.
   *
   * @return text symbol used to render the label
   */
  public TextSymbol getTextSymbol() {
    // Lazy, as in getAngle. A null core symbol leaves the field null, and the core is queried
    // again on the next call.
    if (mTextSymbol == null) {
      mTextSymbol = TextSymbol.createFromInternal(mCoreLabelDefinition.getTextSymbol());
    }

    return mTextSymbol;
  }

  /**
   * Gets the JSON attributes that were not recognized when this object was read.
   *
   * @return unknown JSON data as an unmodifiable Map of String, Object
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Wrapped once. Callers get an unmodifiable view, so it cannot be used to change the core
      // map.
      mUnknownJson = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreLabelDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Gets the JSON attributes that are recognized but not supported.
   *
   * @return unsupported JSON data as an unmodifiable Map of String, Object
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Same one-time, read-only wrapping as getUnknownJson, over the unsupported attributes.
      mUnsupportedJson = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreLabelDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets the SQL where clause that selects which features are labeled. For example, {@code NAME_EXT IS NULL} will
   * only show labels for features that have no extension value.
   *
   * @return SQL where clause
   */
  public String getWhereClause() {
    return mCoreLabelDefinition.getWhereClause();
  }

  /**
   * Gets the option to interpret coded values in the label expression.
   *
   * @return true if coded values are used, false otherwise
   */
  public boolean isUseCodedValues() {
    return mCoreLabelDefinition.isUseCodedValues();
  }

  /**
   * Sets the angle settings.
   *
   * @param angle angle configuration, may be null
   */
  public void setAngle(LabelAngle angle) {
    // The cache is set before the core so the next getAngle returns this exact object. Null clears
    // both, and the next read then goes back to the core.
    mAngle = angle;
    mCoreLabelDefinition.setAngle(angle == null ? null : angle.getInternal());
  }

  /**
   * Sets the deconfliction strategy to be used when symbol collision is likely.
   *
   * @param deconflictionStrategy strategy to be used
   */
  public void setDeconflictionStrategy(LabelDeconflictionStrategy deconflictionStrategy) {
    // Every enum setter rejects null before CoreConverter.convert sees it, so a null strategy
    // never reaches the core.
    ArgumentChecks.checkNotNull(deconflictionStrategy, "deconflictionStrategy");
    mCoreLabelDefinition.setDeconflictionStrategy(CoreConverter.convert(deconflictionStrategy));
  }

  /**
   * Sets the expression used to generate the label text.
   *
   * @param expression label text expression
   */
  public void setExpression(LabelExpression expression) {
    ArgumentChecks.checkNotNull(expression, "expression");

    // The cache and the core are updated together. Skipping either would make getExpression and
    // toJson disagree.
    mExpression = expression;
    mCoreLabelDefinition.setExpression(expression.getInternal());
  }

  /**
   * Sets the strategy to use when a label extends past a feature boundary.
   *
   * @param featureBoundaryOverlapStrategy overlap strategy
   */
  public void setFeatureBoundaryOverlapStrategy(LabelOverlapStrategy featureBoundaryOverlapStrategy) {
    ArgumentChecks.checkNotNull(featureBoundaryOverlapStrategy, "featureBoundaryOverlapStrategy");
    mCoreLabelDefinition.setFeatureBoundaryOverlapStrategy(CoreConverter.convert(featureBoundaryOverlapStrategy));
  }

  /**
   * Sets the strategy to use when a label overlaps the interior of a feature.
   *
   * @param featureInteriorOverlapStrategy label overlap strategy
   */
  public void setFeatureInteriorOverlapStrategy(LabelOverlapStrategy featureInteriorOverlapStrategy) {
    ArgumentChecks.checkNotNull(featureInteriorOverlapStrategy, "featureInteriorOverlapStrategy");
    mCoreLabelDefinition.setFeatureInteriorOverlapStrategy(CoreConverter.convert(featureInteriorOverlapStrategy));
  }

  /**
   * Sets the overlap strategy to use between labels.
   *
   * @param labelOverlapStrategy label overlap strategy
   */
  public void setLabelOverlapStrategy(LabelOverlapStrategy labelOverlapStrategy) {
    ArgumentChecks.checkNotNull(labelOverlapStrategy, "labelOverlapStrategy");
    mCoreLabelDefinition.setLabelOverlapStrategy(CoreConverter.convert(labelOverlapStrategy));
  }

  /**
   * Sets the settings used when connecting multi-part or segmented lines.
   *
   * @param lineConnection line connection
   */
  public void setLineConnection(LabelLineConnection lineConnection) {
    ArgumentChecks.checkNotNull(lineConnection, "lineConnection");
    mCoreLabelDefinition.setLineConnection(CoreConverter.convert(lineConnection));
  }

  /**
   * Sets the max scale at which labels of this definition are displayed.
   *
   * @param maxScale max scale
   */
  public void setMaxScale(double maxScale) {
    // Both scale setters run checkValidDouble on the value before storing it.
    ArgumentChecks.checkNotNaN(maxScale, "maxScale");
    mCoreLabelDefinition.setMaxScale(maxScale);
  }

  /**
   * Sets the min scale at which labels of this definition are displayed.
   *
   * @param minScale min scale
   */
  public void setMinScale(double minScale) {
    ArgumentChecks.checkNotNaN(minScale, "minScale");
    mCoreLabelDefinition.setMinScale(minScale);
  }

  /**
   * Sets the settings controlling the placement of labels around multi-part lines and polygons.
   *
   * @param multipartStrategy multipart strategy
   */
  public void setMultipartStrategy(LabelMultipartStrategy multipartStrategy) {
    ArgumentChecks.checkNotNull(multipartStrategy, "multipartStrategy");
    mCoreLabelDefinition.setMultipartStrategy(CoreConverter.convert(multipartStrategy));
  }

  /**
   * Sets the name of this labeling definition.
   *
   * @param name name
   */
  public void setName(String name) {
    // Only null is rejected. An empty name passes this check.
    ArgumentChecks.checkNotNull(name, "name");
    mCoreLabelDefinition.setName(name);
  }

  /**
   * Sets the offset distance for the labels.
   *
   * @param offsetDistance offset distance
   */
  public void setOffsetDistance(double offsetDistance) {
    // The value is passed to the core as given, with no argument check in this method. The same
    // holds for the priority, duplicates distance, repeat distance and stack row length setters.
    mCoreLabelDefinition.setOffsetDistance(offsetDistance);
  }

  /**
   * Sets the overrun strategy.
   *
   * @param overrunStrategy overrun strategy
   */
  public void setOverrunStrategy(LabelOverrunStrategy overrunStrategy) {
    ArgumentChecks.checkNotNull(overrunStrategy, "overrunStrategy");
    mCoreLabelDefinition.setOverrunStrategy(CoreConverter.convert(overrunStrategy));
  }

  /**
   * Sets the placement of the label relative to the geometry it labels.
   *
   * @param placement label placement
   */
  public void setPlacement(LabelingPlacement placement) {
    ArgumentChecks.checkNotNull(placement, "placement");
    mCoreLabelDefinition.setPlacement(CoreConverter.convert(placement));
  }

  /**
   * Sets the label priority.
   *
   * @param priority label priority
   */
  public void setPriority(double priority) {
    mCoreLabelDefinition.setPriority(priority);
  }

  /**
   * Sets the distance within which to exclude duplicate labels. Labels with the same text value within this distance
   * are considered duplicates.
   *
   * @param duplicateLabelDistance distance for duplicate labels
   */
  public void setRemoveDuplicatesDistance(double duplicateLabelDistance) {
    mCoreLabelDefinition.setRemoveDuplicatesDistance(duplicateLabelDistance);
  }

  /**
   * Sets the strategy to use to remove duplicate labels.
   *
   * @param removeDuplicatesStrategy strategy to be used
   */
  public void setRemoveDuplicatesStrategy(LabelRemoveDuplicatesStrategy removeDuplicatesStrategy) {
    ArgumentChecks.checkNotNull(removeDuplicatesStrategy, "removeDuplicatesStrategy");
    mCoreLabelDefinition.setRemoveDuplicatesStrategy(CoreConverter.convert(removeDuplicatesStrategy));
  }

  /**
   * Sets the distance for repeating labels in series along line and polygon geometries.
   *
   * @param repeatDistance repeat distance for labels
   */
  public void setRepeatDistance(double repeatDistance) {
    mCoreLabelDefinition.setRepeatDistance(repeatDistance);
  }

  /**
   * Sets the repeat strategy to be used when repeated labels should appear along line and polygon geometries.
   *
   * @param repeatStrategy strategy to be used
   */
  public void setRepeatStrategy(LabelRepeatStrategy repeatStrategy) {
    ArgumentChecks.checkNotNull(repeatStrategy, "repeatStrategy");
    mCoreLabelDefinition.setRepeatStrategy(CoreConverter.convert(repeatStrategy));
  }

  /**
   * Sets the settings that specify how stacked labels will be aligned to each other.
   *
   * @param stackAlignment stack alignment
   */
  public void setStackAlignment(LabelStackAlignment stackAlignment) {
    ArgumentChecks.checkNotNull(stackAlignment, "stackAlignment");
    mCoreLabelDefinition.setStackAlignment(CoreConverter.convert(stackAlignment));
  }

  /**
   * Sets the position at which stacked labels break into lines.
   *
   * @param stackBreakPosition break position
   */
  public void setStackBreakPosition(LabelStackBreakPosition stackBreakPosition) {
    ArgumentChecks.checkNotNull(stackBreakPosition, "stackBreakPosition");
    mCoreLabelDefinition.setStackBreakPosition(CoreConverter.convert(stackBreakPosition));
  }

  /**
   * Sets the desired length of each label line.
   *
   * @param stackRowLength desired length of label line
   */
  public void setStackRowLength(double stackRowLength) {
    mCoreLabelDefinition.setStackRowLength(stackRowLength);
  }

  /**
   * Sets the settings determining how multi-part labels stack.
   *
   * @param stackStrategy stack strategy
   */
  public void setStackStrategy(LabelStackStrategy stackStrategy) {
    ArgumentChecks.checkNotNull(stackStrategy, "stackStrategy");
    mCoreLabelDefinition.setStackStrategy(CoreConverter.convert(stackStrategy));
  }

  /**
   * Sets the layout of the label text.
   *
   * @param textLayout text layout settings
   */
  public void setTextLayout(LabelTextLayout textLayout) {
    ArgumentChecks.checkNotNull(textLayout, "textLayout");
    mCoreLabelDefinition.setTextLayout(CoreConverter.convert(textLayout));
  }

  /**
   * Sets the orientation of the label text.
   *
   * @param textOrientation text orientation to use
   */
  public void setTextOrientation(LabelTextOrientation textOrientation) {
    ArgumentChecks.checkNotNull(textOrientation, "textOrientation");
    mCoreLabelDefinition.setTextOrientation(CoreConverter.convert(textOrientation));
  }

  /**
   * Sets the text symbol used to draw the labels of this labeling definition.
   *
   * @param textSymbol text symbol used to render the label, may be null
   */
  public void setTextSymbol(TextSymbol textSymbol) {
    // Null is allowed here, unlike in most setters. It clears the cached symbol and is passed to
    // the core as null.
    mTextSymbol = textSymbol;
    mCoreLabelDefinition.setTextSymbol(textSymbol == null ? null : textSymbol.getInternal());
  }

  /**
   * Sets the option to interpret coded values in the label expression.
   *
   * @param useCodedValues set to true to use coded values
   */
  public void setUseCodedValues(boolean useCodedValues) {
    mCoreLabelDefinition.setUseCodedValues(useCodedValues);
  }

  /**
   * Sets the SQL where clause that selects which features are labeled. For example, {@code NAME_EXT IS NULL} will
   * only show labels for features that have no extension value.
   *
   * @param whereClause SQL where clause
   */
  public void setWhereClause(String whereClause) {
    // Only null is rejected. An empty clause passes this check.
    ArgumentChecks.checkNotNull(whereClause, "whereClause");
    mCoreLabelDefinition.setWhereClause(whereClause);
  }

  /**
   * Generate a JSON {@code String} that represents this {@code Object}.
   *
   * @return JSON {@code String} representing this object
   */
  @Override
  public String toJson() {
    // Serialized from the core alone, not from the cached wrappers. Every setter writes through to
    // the core, so the JSON includes all values set here.
    return mCoreLabelDefinition.toJSON();
  }
}
