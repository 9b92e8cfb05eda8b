package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts the core wrappers to the public classes and enums and back.
 */
public final class CoreConverter {

  private CoreConverter() {
  }

  public static com.esri.arcgisruntime.alvevex.FenceRuleType convert(com.esri.arcgisruntime.internal.jni.FenceRuleType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENTER: return com.esri.arcgisruntime.alvevex.FenceRuleType.ENTER;
      case EXIT: return com.esri.arcgisruntime.alvevex.FenceRuleType.EXIT;
      case ENTEROREXIT: return com.esri.arcgisruntime.alvevex.FenceRuleType.ENTER_OR_EXIT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FenceRuleType convert(com.esri.arcgisruntime.alvevex.FenceRuleType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENTER: return com.esri.arcgisruntime.internal.jni.FenceRuleType.ENTER;
      case EXIT: return com.esri.arcgisruntime.internal.jni.FenceRuleType.EXIT;
      case ENTER_OR_EXIT: return com.esri.arcgisruntime.internal.jni.FenceRuleType.ENTEROREXIT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType convert(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryType.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.geometry.GeometryType.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.geometry.GeometryType.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.geometry.GeometryType.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.geometry.GeometryType.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.geometry.GeometryType.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy convert(com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.AUTOMATIC;
      case DYNAMIC: return com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.DYNAMIC;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.NONE;
      case STATIC: return com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.STATIC;
      case DYNAMICNEVERREMOVE: return com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.AUTOMATIC;
      case DYNAMIC: return com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.DYNAMIC;
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.NONE;
      case STATIC: return com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.STATIC;
      case DYNAMIC_NEVER_REMOVE: return com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy convert(com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.NONE;
      case REPEAT: return com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.REPEAT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.NONE;
      case REPEAT: return com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.REPEAT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment convert(com.esri.arcgisruntime.internal.jni.LabelStackAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment.AUTOMATIC;
      case DYNAMIC: return com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment.DYNAMIC;
      case TEXTSYMBOL: return com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment.TEXT_SYMBOL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackAlignment convert(com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelStackAlignment.AUTOMATIC;
      case DYNAMIC: return com.esri.arcgisruntime.internal.jni.LabelStackAlignment.DYNAMIC;
      case TEXT_SYMBOL: return com.esri.arcgisruntime.internal.jni.LabelStackAlignment.TEXTSYMBOL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition convert(com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.AUTOMATIC;
      case AFTER: return com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.AFTER;
      case BEFORE: return com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.BEFORE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition convert(com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.AUTOMATIC;
      case AFTER: return com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.AFTER;
      case BEFORE: return com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.BEFORE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy convert(com.esri.arcgisruntime.internal.jni.LabelStackStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.NONE;
      case ALLOW: return com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.ALLOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelStackStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelStackStrategy.NONE;
      case ALLOW: return com.esri.arcgisruntime.internal.jni.LabelStackStrategy.ALLOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelTextLayout convert(com.esri.arcgisruntime.internal.jni.LabelTextLayout value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.AUTOMATIC;
      case HORIZONTAL: return com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.HORIZONTAL;
      case PERPENDICULAR: return com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.PERPENDICULAR;
      case STRAIGHT: return com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.STRAIGHT;
      case FOLLOWFEATURE: return com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.FOLLOW_FEATURE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextLayout convert(com.esri.arcgisruntime.mapping.labeling.LabelTextLayout value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelTextLayout.AUTOMATIC;
      case HORIZONTAL: return com.esri.arcgisruntime.internal.jni.LabelTextLayout.HORIZONTAL;
      case PERPENDICULAR: return com.esri.arcgisruntime.internal.jni.LabelTextLayout.PERPENDICULAR;
      case STRAIGHT: return com.esri.arcgisruntime.internal.jni.LabelTextLayout.STRAIGHT;
      case FOLLOW_FEATURE: return com.esri.arcgisruntime.internal.jni.LabelTextLayout.FOLLOWFEATURE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation convert(com.esri.arcgisruntime.internal.jni.LabelTextOrientation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.AUTOMATIC;
      case DIRECTION: return com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.DIRECTION;
      case SCREEN: return com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.SCREEN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextOrientation convert(com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelTextOrientation.AUTOMATIC;
      case DIRECTION: return com.esri.arcgisruntime.internal.jni.LabelTextOrientation.DIRECTION;
      case SCREEN: return com.esri.arcgisruntime.internal.jni.LabelTextOrientation.SCREEN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType convert(com.esri.arcgisruntime.internal.jni.UtilityAssociationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CONNECTIVITY: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.CONTAINMENT;
      case ATTACHMENT: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.ATTACHMENT;
      case JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE;
      case JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAssociationType convert(com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CONNECTIVITY: return com.esri.arcgisruntime.internal.jni.UtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT: return com.esri.arcgisruntime.internal.jni.UtilityAssociationType.CONTAINMENT;
      case ATTACHMENT: return com.esri.arcgisruntime.internal.jni.UtilityAssociationType.ATTACHMENT;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE: return com.esri.arcgisruntime.internal.jni.UtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE: return com.esri.arcgisruntime.internal.jni.UtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator convert(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EQUAL: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.EQUAL;
      case NOTEQUAL: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.NOT_EQUAL;
      case GREATERTHAN: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.GREATER_THAN;
      case GREATERTHANEQUAL: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.GREATER_THAN_EQUAL;
      case LESSTHAN: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.LESS_THAN;
      case LESSTHANEQUAL: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.LESS_THAN_EQUAL;
      case INCLUDESTHEVALUES: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.INCLUDES_THE_VALUES;
      case DOESNOTINCLUDETHEVALUES: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_THE_VALUES;
      case INCLUDESANY: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.INCLUDES_ANY;
      case DOESNOTINCLUDEANY: return com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_ANY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator convert(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EQUAL: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.EQUAL;
      case NOT_EQUAL: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.NOTEQUAL;
      case GREATER_THAN: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.GREATERTHAN;
      case GREATER_THAN_EQUAL: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.GREATERTHANEQUAL;
      case LESS_THAN: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.LESSTHAN;
      case LESS_THAN_EQUAL: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.LESSTHANEQUAL;
      case INCLUDES_THE_VALUES: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.INCLUDESTHEVALUES;
      case DOES_NOT_INCLUDE_THE_VALUES: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES;
      case INCLUDES_ANY: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.INCLUDESANY;
      case DOES_NOT_INCLUDE_ANY: return com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.DOESNOTINCLUDEANY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator convert(com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EXISTS: return com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator.EXISTS;
      case DOESNOTEXIST: return com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator.DOES_NOT_EXIST;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator convert(com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EXISTS: return com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator.EXISTS;
      case DOES_NOT_EXIST: return com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator.DOESNOTEXIST;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType convertFromCoreReturnType(com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.NUMBER;
      case STRING: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.STRING;
      case DICTIONARY: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.DICTIONARY;
      case ANY: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.ANY;
      case BOOLEAN: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.BOOLEAN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.ArcadeProfile2 convertToCoreProfile(com.esri.arcgisruntime.arcade.ArcadeProfile value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RESTRICTED: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.RESTRICTED;
      case UNRESTRICTED: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.UNRESTRICTED;
      case ALIAS: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.ALIAS;
      case ATTRIBUTE_RULE_CALCULATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.ATTRIBUTERULECALCULATION;
      case ATTRIBUTE_RULE_CONSTRAINT: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.ATTRIBUTERULECONSTRAINT;
      case ATTRIBUTE_RULE_VALIDATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.ATTRIBUTERULEVALIDATION;
      case CONSTRAINT: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.CONSTRAINT;
      case DASHBOARD_FORMATTING: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.DASHBOARDFORMATTING;
      case DASHBOARD_DATA: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.DASHBOARDDATA;
      case DICTIONARY_RENDERER: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.DICTIONARYRENDERER;
      case FEATURE_Z: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.FEATUREZ;
      case FIELD_CALCULATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.FIELDCALCULATION;
      case FIELD_MAPPING: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.FIELDMAPPING;
      case GEOANALYTICS: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.GEOANALYTICS;
      case LABELING: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.LABELING;
      case LAYOUT: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.LAYOUT;
      case MEASURE_VISUALIZATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.MEASUREVISUALIZATION;
      case POPUP: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.POPUP;
      case VELOCITY: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.VELOCITY;
      case VISUALIZATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.VISUALIZATION;
      case GEOTRIGGER_NOTIFICATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.GEOTRIGGERNOTIFICATION;
      case FORM_CALCULATION: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.FORMCALCULATION;
      case TASK: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.TASK;
      case POPUP_ELEMENT: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.POPUPELEMENT;
      case LOCATION_UPDATE_CONSTRAINT: return com.esri.arcgisruntime.internal.jni.ArcadeProfile2.LOCATIONUPDATECONSTRAINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 convertToCoreReturnType(com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.AUTOMATIC;
      case NUMBER: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.NUMBER;
      case STRING: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.STRING;
      case DICTIONARY: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.DICTIONARY;
      case ANY: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.ANY;
      case BOOLEAN: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.BOOLEAN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator convertToCoreUtilityAttributeComparisonOperator(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityTraceType convertToCoreUtilityTraceType(com.esri.arcgisruntime.utilitynetworks.UtilityTraceType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CONNECTED: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.CONNECTED;
      case SUBNETWORK: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.SUBNETWORK;
      case UPSTREAM: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.UPSTREAM;
      case DOWNSTREAM: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.DOWNSTREAM;
      case ISOLATION: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.ISOLATION;
      case LOOPS: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.LOOPS;
      case SHORTEST_PATH: return com.esri.arcgisruntime.internal.jni.UtilityTraceType.SHORTESTPATH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType convertToFeatureServiceSessionType(com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TRANSIENT: return com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType.TRANSIENT;
      case PERSISTENT: return com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType.PERSISTENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.FeatureTilingMode convertToFeatureTilingMode(com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENABLEDWHENSUPPORTED: return com.esri.arcgisruntime.layers.FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
      case DISABLED: return com.esri.arcgisruntime.layers.FeatureTilingMode.DISABLED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator convertToUtilityAttributeComparisonOperator(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceType convertToUtilityTraceType(com.esri.arcgisruntime.internal.jni.UtilityTraceType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CONNECTED: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.CONNECTED;
      case SUBNETWORK: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.SUBNETWORK;
      case UPSTREAM: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.UPSTREAM;
      case DOWNSTREAM: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.DOWNSTREAM;
      case ISOLATION: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.ISOLATION;
      case LOOPS: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.LOOPS;
      case SHORTESTPATH: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.SHORTEST_PATH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope convertToUtilityTraversabilityScope(com.esri.arcgisruntime.internal.jni.TraversabilityScope value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case JUNCTIONSANDEDGES: return com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope.JUNCTIONS_AND_EDGES;
      case JUNCTIONS: return com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope.JUNCTIONS;
      case EDGES: return com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope.EDGES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType coreToGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.raster.MosaicMethod fromCore(com.esri.arcgisruntime.internal.jni.MosaicMethod value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.raster.MosaicMethod.NONE;
      case CENTER: return com.esri.arcgisruntime.raster.MosaicMethod.CENTER;
      case NORTHWEST: return com.esri.arcgisruntime.raster.MosaicMethod.NORTHWEST;
      case NADIR: return com.esri.arcgisruntime.raster.MosaicMethod.NADIR;
      case VIEWPOINT: return com.esri.arcgisruntime.raster.MosaicMethod.VIEWPOINT;
      case ATTRIBUTE: return com.esri.arcgisruntime.raster.MosaicMethod.ATTRIBUTE;
      case LOCKRASTER: return com.esri.arcgisruntime.raster.MosaicMethod.LOCK_RASTER;
      case SEAMLINE: return com.esri.arcgisruntime.raster.MosaicMethod.SEAMLINE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.raster.MosaicOperation fromCore(com.esri.arcgisruntime.internal.jni.MosaicOperation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FIRST: return com.esri.arcgisruntime.raster.MosaicOperation.FIRST;
      case LAST: return com.esri.arcgisruntime.raster.MosaicOperation.LAST;
      case MIN: return com.esri.arcgisruntime.raster.MosaicOperation.MIN;
      case MAX: return com.esri.arcgisruntime.raster.MosaicOperation.MAX;
      case MEAN: return com.esri.arcgisruntime.raster.MosaicOperation.MEAN;
      case BLEND: return com.esri.arcgisruntime.raster.MosaicOperation.BLEND;
      case SUM: return com.esri.arcgisruntime.raster.MosaicOperation.SUM;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator fromCore(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.mapping.view.AtmosphereEffect fromCoreAtmosphereEffect(com.esri.arcgisruntime.internal.jni.AtmosphereEffect2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.mapping.view.AtmosphereEffect.NONE;
      case HORIZONONLY: return com.esri.arcgisruntime.mapping.view.AtmosphereEffect.HORIZON_ONLY;
      case REALISTIC: return com.esri.arcgisruntime.mapping.view.AtmosphereEffect.REALISTIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType fromCoreGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.mapping.view.LightingMode fromCoreLightingMode(com.esri.arcgisruntime.internal.jni.LightingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOLIGHT: return com.esri.arcgisruntime.mapping.view.LightingMode.NO_LIGHT;
      case LIGHT: return com.esri.arcgisruntime.mapping.view.LightingMode.LIGHT;
      case LIGHTANDSHADOWS: return com.esri.arcgisruntime.mapping.view.LightingMode.LIGHT_AND_SHADOWS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.SpaceEffect fromCoreSpaceEffect(com.esri.arcgisruntime.internal.jni.SpaceEffect value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STARS: return com.esri.arcgisruntime.mapping.view.SpaceEffect.STARS;
      case TRANSPARENT: return com.esri.arcgisruntime.mapping.view.SpaceEffect.TRANSPARENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.WrapAroundMode fromCoreWrapAroundMode(com.esri.arcgisruntime.internal.jni.WrapAroundMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENABLEDWHENSUPPORTED: return com.esri.arcgisruntime.mapping.view.WrapAroundMode.ENABLED_WHEN_SUPPORTED;
      case DISABLED: return com.esri.arcgisruntime.mapping.view.WrapAroundMode.DISABLED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption fromEsriVectorTilesDownloadOption(com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case USEORIGINALSERVICE: return com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
      case USEREDUCEDFONTSSERVICE: return com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 fromLabelBarrierWeight(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.NONE;
      case LOW: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.LOW;
      case MEDIUM: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.MEDIUM;
      case HIGH: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.HIGH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LinearUnitId2 linearUnitIdToCore(com.esri.arcgisruntime.geometry.LinearUnitId value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case OTHER: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.OTHER;
      case MILLIMETERS: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.MILLIMETERS;
      case CENTIMETERS: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.CENTIMETERS;
      case METERS: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.METERS;
      case FEET: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.FEET;
      case NAUTICAL_MILES: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.NAUTICALMILES;
      case KILOMETERS: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.KILOMETERS;
      case MILES: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.MILES;
      case YARDS: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.YARDS;
      case INCHES: return com.esri.arcgisruntime.internal.jni.LinearUnitId2.INCHES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.AntiAliasingMode toAntiAliasingMode(com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.NONE;
      case FASTEST: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.FASTEST;
      case FAST: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.FAST;
      case NORMAL: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.NORMAL;
      case BEST: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.BEST;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 toCore(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    return fromLabelBarrierWeight(value);
  }

  public static com.esri.arcgisruntime.internal.jni.MosaicMethod toCore(com.esri.arcgisruntime.raster.MosaicMethod value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.MosaicMethod.NONE;
      case CENTER: return com.esri.arcgisruntime.internal.jni.MosaicMethod.CENTER;
      case NADIR: return com.esri.arcgisruntime.internal.jni.MosaicMethod.NADIR;
      case VIEWPOINT: return com.esri.arcgisruntime.internal.jni.MosaicMethod.VIEWPOINT;
      case ATTRIBUTE: return com.esri.arcgisruntime.internal.jni.MosaicMethod.ATTRIBUTE;
      case LOCK_RASTER: return com.esri.arcgisruntime.internal.jni.MosaicMethod.LOCKRASTER;
      case NORTHWEST: return com.esri.arcgisruntime.internal.jni.MosaicMethod.NORTHWEST;
      case SEAMLINE: return com.esri.arcgisruntime.internal.jni.MosaicMethod.SEAMLINE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.MosaicOperation toCore(com.esri.arcgisruntime.raster.MosaicOperation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FIRST: return com.esri.arcgisruntime.internal.jni.MosaicOperation.FIRST;
      case LAST: return com.esri.arcgisruntime.internal.jni.MosaicOperation.LAST;
      case MIN: return com.esri.arcgisruntime.internal.jni.MosaicOperation.MIN;
      case MAX: return com.esri.arcgisruntime.internal.jni.MosaicOperation.MAX;
      case MEAN: return com.esri.arcgisruntime.internal.jni.MosaicOperation.MEAN;
      case BLEND: return com.esri.arcgisruntime.internal.jni.MosaicOperation.BLEND;
      case SUM: return com.esri.arcgisruntime.internal.jni.MosaicOperation.SUM;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAssociationType toCore(com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator toCore(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.internal.jni.AtmosphereEffect2 toCoreAtmosphereEffect(com.esri.arcgisruntime.mapping.view.AtmosphereEffect value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.AtmosphereEffect2.NONE;
      case HORIZON_ONLY: return com.esri.arcgisruntime.internal.jni.AtmosphereEffect2.HORIZONONLY;
      case REALISTIC: return com.esri.arcgisruntime.internal.jni.AtmosphereEffect2.REALISTIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 toCoreDisplayType(com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LIST: return com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.LIST;
      case PREVIEW: return com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.PREVIEW;
      case AUTO: return com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.AUTO;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreDistanceUnits(com.esri.arcgisruntime.UnitSystem value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case IMPERIAL: return com.esri.arcgisruntime.internal.jni.UnitSystem2.IMPERIAL;
      case METRIC: return com.esri.arcgisruntime.internal.jni.UnitSystem2.METRIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption toCoreEsriVectorTilesDownloadOption(com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case USE_ORIGINAL_SERVICE: return com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption.USEORIGINALSERVICE;
      case USE_REDUCED_FONTS_SERVICE: return com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeodeticCurveType2 toCoreGeodeticCurveType(com.esri.arcgisruntime.geometry.GeodeticCurveType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEODESIC: return com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.GEODESIC;
      case LOXODROME: return com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.LOXODROME;
      case GREAT_ELLIPTIC: return com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.GREATELLIPTIC;
      case NORMAL_SECTION: return com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.NORMALSECTION;
      case SHAPE_PRESERVING: return com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.SHAPEPRESERVING;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeometryType2 toCoreGeometryType(com.esri.arcgisruntime.geometry.GeometryType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.GeometryType2.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.internal.jni.GeometryType2.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.internal.jni.GeometryType2.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.internal.jni.GeometryType2.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.internal.jni.GeometryType2.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.internal.jni.GeometryType2.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 toCoreKmlViewRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NEVER: return com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2.NEVER;
      case ON_REQUEST: return com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2.ONREQUEST;
      case ON_STOP: return com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2.ONSTOP;
      case ON_REGION: return com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2.ONREGION;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LightingMode toCoreLightingMode(com.esri.arcgisruntime.mapping.view.LightingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NO_LIGHT: return com.esri.arcgisruntime.internal.jni.LightingMode.NOLIGHT;
      case LIGHT: return com.esri.arcgisruntime.internal.jni.LightingMode.LIGHT;
      case LIGHT_AND_SHADOWS: return com.esri.arcgisruntime.internal.jni.LightingMode.LIGHTANDSHADOWS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.RotationType2 toCoreRotationType(com.esri.arcgisruntime.symbology.RotationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ARITHMETIC: return com.esri.arcgisruntime.internal.jni.RotationType2.ARITHMETIC;
      case GEOGRAPHIC: return com.esri.arcgisruntime.internal.jni.RotationType2.GEOGRAPHIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SlopeType toCoreSlopeType(com.esri.arcgisruntime.raster.SlopeType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.SlopeType.NONE;
      case DEGREE: return com.esri.arcgisruntime.internal.jni.SlopeType.DEGREE;
      case PERCENT_RISE: return com.esri.arcgisruntime.internal.jni.SlopeType.PERCENTRISE;
      case SCALED: return com.esri.arcgisruntime.internal.jni.SlopeType.SCALED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SpaceEffect toCoreSpaceEffect(com.esri.arcgisruntime.mapping.view.SpaceEffect value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STARS: return com.esri.arcgisruntime.internal.jni.SpaceEffect.STARS;
      case TRANSPARENT: return com.esri.arcgisruntime.internal.jni.SpaceEffect.TRANSPARENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SyncModel2 toCoreSyncModel(com.esri.arcgisruntime.data.SyncModel value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.SyncModel2.NONE;
      case GEODATABASE: return com.esri.arcgisruntime.internal.jni.SyncModel2.GEODATABASE;
      case LAYER: return com.esri.arcgisruntime.internal.jni.SyncModel2.LAYER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreUnitSystem(com.esri.arcgisruntime.UnitSystem value) {
    return toCoreDistanceUnits(value);
  }

  public static com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 toCoreViewRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode value) {
    return toCoreKmlViewRefreshMode(value);
  }

  public static com.esri.arcgisruntime.internal.jni.WrapAroundMode toCoreWrapAroundMode(com.esri.arcgisruntime.mapping.view.WrapAroundMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENABLED_WHEN_SUPPORTED: return com.esri.arcgisruntime.internal.jni.WrapAroundMode.ENABLEDWHENSUPPORTED;
      case DISABLED: return com.esri.arcgisruntime.internal.jni.WrapAroundMode.DISABLED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.DisplayFilter> T toDisplayFilter(CoreDisplayFilter value) {
    return value == null ? null : (T) com.esri.arcgisruntime.layers.DisplayFilter.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType toDisplayType(com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LIST: return com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.LIST;
      case PREVIEW: return com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.PREVIEW;
      case AUTO: return com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.AUTO;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.DrawStatus toDrawStatus(com.esri.arcgisruntime.internal.jni.CoreDrawStatus value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INPROGRESS: return com.esri.arcgisruntime.mapping.view.DrawStatus.IN_PROGRESS;
      case COMPLETED: return com.esri.arcgisruntime.mapping.view.DrawStatus.COMPLETED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption toEsriVectorTilesDownloadOption(com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption value) {
    return fromEsriVectorTilesDownloadOption(value);
  }

  public static com.esri.arcgisruntime.mapping.ExpirationType toExpirationType(com.esri.arcgisruntime.internal.jni.ExpirationType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ALLOWEXPIREDACCESS: return com.esri.arcgisruntime.mapping.ExpirationType.ALLOW_EXPIRED_ACCESS;
      case PREVENTEXPIREDACCESS: return com.esri.arcgisruntime.mapping.ExpirationType.PREVENT_EXPIRED_ACCESS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.FeatureTilingMode toFeatureTilingMode(com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode value) {
    return convertToFeatureTilingMode(value);
  }

  public static com.esri.arcgisruntime.geometry.GeometryDimension toGeometryDimension(com.esri.arcgisruntime.internal.jni.Dimension value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case POINT: return com.esri.arcgisruntime.geometry.GeometryDimension.POINT;
      case CURVE: return com.esri.arcgisruntime.geometry.GeometryDimension.CURVE;
      case AREA: return com.esri.arcgisruntime.geometry.GeometryDimension.AREA;
      case VOLUME: return com.esri.arcgisruntime.geometry.GeometryDimension.VOLUME;
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryDimension.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType toGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convert(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter> T toGeoprocessingParameter(CoreGeoprocessingParameter value) {
    return value == null ? null : (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.arcgisservices.IdInfo> T toIdInfo(CoreIdInfo value) {
    return value == null ? null : (T) com.esri.arcgisruntime.arcgisservices.IdInfo.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlRefreshMode toKmlRefreshMode(com.esri.arcgisruntime.internal.jni.KMLRefreshMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ONCHANGE: return com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.ON_CHANGE;
      case ONINTERVAL: return com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.ON_INTERVAL;
      case ONEXPIRE: return com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.ON_EXPIRE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlTourStatus toKmlTourStatus(com.esri.arcgisruntime.internal.jni.KmlTourStatus2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOTINITIALIZED: return com.esri.arcgisruntime.ogc.kml.KmlTourStatus.NOT_INITIALIZED;
      case INITIALIZING: return com.esri.arcgisruntime.ogc.kml.KmlTourStatus.INITIALIZING;
      case INITIALIZED: return com.esri.arcgisruntime.ogc.kml.KmlTourStatus.INITIALIZED;
      case PLAYING: return com.esri.arcgisruntime.ogc.kml.KmlTourStatus.PLAYING;
      case PAUSED: return com.esri.arcgisruntime.ogc.kml.KmlTourStatus.PAUSED;
      case COMPLETED: return com.esri.arcgisruntime.ogc.kml.KmlTourStatus.COMPLETED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode toKmlViewRefreshMode(com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NEVER: return com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode.NEVER;
      case ONREQUEST: return com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode.ON_REQUEST;
      case ONSTOP: return com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode.ON_STOP;
      case ONREGION: return com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode.ON_REGION;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight toLabelBarrierWeight(com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.NONE;
      case LOW: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.LOW;
      case MEDIUM: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.MEDIUM;
      case HIGH: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.HIGH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.loadable.LoadStatus toLoadStatus(com.esri.arcgisruntime.internal.jni.LoadStatus2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LOADED: return com.esri.arcgisruntime.loadable.LoadStatus.LOADED;
      case LOADING: return com.esri.arcgisruntime.loadable.LoadStatus.LOADING;
      case FAILEDTOLOAD: return com.esri.arcgisruntime.loadable.LoadStatus.FAILED_TO_LOAD;
      case NOTLOADED: return com.esri.arcgisruntime.loadable.LoadStatus.NOT_LOADED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo> T toNotificationInfo(CoreRaldetorNotificationInfo value) {
    return value == null ? null : (T) com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability toOfflineUpdateAvailability(com.esri.arcgisruntime.internal.jni.OfflineUpdateAvailability2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INDETERMINATE: return com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.INDETERMINATE;
      case AVAILABLE: return com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.AVAILABLE;
      case NONE: return com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.NONE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.RelationshipCardinality toRelationshipCardinality(com.esri.arcgisruntime.internal.jni.RelationshipCardinality2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MANYTOMANY: return com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.MANY_TO_MANY;
      case ONETOMANY: return com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.ONE_TO_MANY;
      case ONETOONE: return com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.ONE_TO_ONE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.RelationshipRole toRelationshipRole(com.esri.arcgisruntime.internal.jni.RelationshipRole2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DESTINATION: return com.esri.arcgisruntime.arcgisservices.RelationshipRole.DESTINATION;
      case ORIGIN: return com.esri.arcgisruntime.arcgisservices.RelationshipRole.ORIGIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.RotationType toRotationType(com.esri.arcgisruntime.internal.jni.RendererRotationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ARITHMETIC: return com.esri.arcgisruntime.symbology.RotationType.ARITHMETIC;
      case GEOGRAPHIC: return com.esri.arcgisruntime.symbology.RotationType.GEOGRAPHIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.RotationType toRotationType(com.esri.arcgisruntime.internal.jni.RotationType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ARITHMETIC: return com.esri.arcgisruntime.symbology.RotationType.ARITHMETIC;
      case GEOGRAPHIC: return com.esri.arcgisruntime.symbology.RotationType.GEOGRAPHIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.raster.SlopeType toSlopeType(com.esri.arcgisruntime.internal.jni.SlopeType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.raster.SlopeType.NONE;
      case DEGREE: return com.esri.arcgisruntime.raster.SlopeType.DEGREE;
      case PERCENTRISE: return com.esri.arcgisruntime.raster.SlopeType.PERCENT_RISE;
      case SCALED: return com.esri.arcgisruntime.raster.SlopeType.SCALED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode toSoldaNiaSyncMode(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode.NONE;
      case SYNCSYSTEMTABLES: return com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode.SYNC_SYSTEM_TABLES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.SyncModel toSyncModel(com.esri.arcgisruntime.internal.jni.SyncModel2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.data.SyncModel.NONE;
      case GEODATABASE: return com.esri.arcgisruntime.data.SyncModel.GEODATABASE;
      case LAYER: return com.esri.arcgisruntime.data.SyncModel.LAYER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode toTextAntiAliasingMode(com.esri.arcgisruntime.internal.jni.TextAntialiasingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.NONE;
      case NORMAL: return com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.NORMAL;
      case FORCE: return com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.FORCE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TimeUnit toTimeUnit(com.esri.arcgisruntime.internal.jni.CoreTimeUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.TimeUnit.UNKNOWN;
      case CENTURIES: return com.esri.arcgisruntime.arcgisservices.TimeUnit.CENTURIES;
      case DAYS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.DAYS;
      case DECADES: return com.esri.arcgisruntime.arcgisservices.TimeUnit.DECADES;
      case HOURS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.HOURS;
      case MILLISECONDS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.MILLISECONDS;
      case MINUTES: return com.esri.arcgisruntime.arcgisservices.TimeUnit.MINUTES;
      case MONTHS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.MONTHS;
      case SECONDS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.SECONDS;
      case WEEKS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.WEEKS;
      case YEARS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.YEARS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.UnitSystem toUnitSystem(com.esri.arcgisruntime.internal.jni.UnitSystem2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case IMPERIAL: return com.esri.arcgisruntime.UnitSystem.IMPERIAL;
      case METRIC: return com.esri.arcgisruntime.UnitSystem.METRIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode toViewRefreshMode(com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 value) {
    return toKmlViewRefreshMode(value);
  }

  public static java.util.Calendar toCalendar(CoreDateTime value) {
    if (value == null) {
      return null;
    }
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.setTimeInMillis(value.toUnixMilliseconds());
    return calendar;
  }

  public static CoreDateTime toCoreDateTime(java.util.Calendar value) {
    return value == null ? null : CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
  }

  public static CoreDateTime calendarToCore(java.util.Calendar value) {
    return value == null ? null : CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
  }

  public static CoreGUID toCore(java.util.UUID value) {
    return value == null ? null : new CoreGUID(value.toString());
  }

  public static java.util.UUID toUUID(CoreGUID value) {
    return value == null ? null : java.util.UUID.fromString(value.toString());
  }

  public static CoreRGBColor toCoreColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static CoreRGBColor colorToCore(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static CoreRGBColor fromColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static CoreRGBColor convertColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static int toColorInt(CoreColor color) {
    if (!(color instanceof CoreRGBColor)) {
      return 0;
    }
    long rgba = ((CoreRGBColor) color).getRgba();
    return (int) (((rgba & 0xff) << 24) | (((rgba >> 24) & 0xff) << 16) | (((rgba >> 16) & 0xff) << 8) | ((rgba >> 8) & 0xff));
  }

  public static int colorFromCore(CoreColor color) {
    return toColorInt(color);
  }

  public static int fromCoreColor(CoreColor color) {
    return toColorInt(color);
  }

  public static int toArgbColor(CoreColor color) {
    return toColorInt(color);
  }

  public static int toColor(CoreColor color) {
    return toColorInt(color);
  }

  public static int convertColor(CoreColor color) {
    return toColorInt(color);
  }

  public static CoreRGBColor convert(int color) {
    return toCoreColor(color);
  }

  public static com.esri.arcgisruntime.internal.jni.EasingFunction toCoreAnimationCurve(com.esri.arcgisruntime.mapping.view.AnimationCurve value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static java.util.Calendar fromCoreDateTime(CoreDateTime value) {
    return toCalendar(value);
  }

  public static com.esri.arcgisruntime.geometry.LinearUnit coreToLinearUnit(CoreLinearUnit value) {
    return com.esri.arcgisruntime.geometry.LinearUnit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Unit toUnit(CoreUnit value) {
    return com.esri.arcgisruntime.geometry.Unit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.internal.jni.JoinStyle toCoreGeometryOffsetType(com.esri.arcgisruntime.geometry.GeometryOffsetType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MITERED: return com.esri.arcgisruntime.internal.jni.JoinStyle.MITERED;
      case BEVELLED: return com.esri.arcgisruntime.internal.jni.JoinStyle.BEVELLED;
      case ROUNDED: return com.esri.arcgisruntime.internal.jni.JoinStyle.ROUNDED;
      case SQUARED: return com.esri.arcgisruntime.internal.jni.JoinStyle.SQUARED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  /**
   * The extend options as the core's bit flags: DEFAULT is 0, each later option one bit in declaration order.
   */
  public static int toCoreExtendOptions(java.util.Set<com.esri.arcgisruntime.geometry.ExtendOptions> value) {
    int flags = 0;
    for (com.esri.arcgisruntime.geometry.ExtendOptions option : value) {
      if (option != com.esri.arcgisruntime.geometry.ExtendOptions.DEFAULT) {
        flags |= 1 << (option.ordinal() - 1);
      }
    }
    return flags;
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlColorMode convertColorMode(com.esri.arcgisruntime.internal.jni.KMLColorMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NORMAL: return com.esri.arcgisruntime.ogc.kml.KmlColorMode.NORMAL;
      case RANDOM: return com.esri.arcgisruntime.ogc.kml.KmlColorMode.RANDOM;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KMLColorMode convertColorMode(com.esri.arcgisruntime.ogc.kml.KmlColorMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NORMAL: return com.esri.arcgisruntime.internal.jni.KMLColorMode.NORMAL;
      case RANDOM: return com.esri.arcgisruntime.internal.jni.KMLColorMode.RANDOM;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType convertToCoreFeatureServiceSessionType(com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TRANSIENT: return com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.TRANSIENT;
      case PERSISTENT: return com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.PERSISTENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode convertToCoreFeatureTilingMode(com.esri.arcgisruntime.layers.FeatureTilingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENABLED_WHEN_SUPPORTED: return com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
      case DISABLED: return com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.DISABLED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode toCoreFeatureTilingMode(com.esri.arcgisruntime.layers.FeatureTilingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENABLED_WHEN_SUPPORTED: return com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
      case DISABLED: return com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.DISABLED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode fromCoreAltitudeMode(com.esri.arcgisruntime.internal.jni.KMLAltitudeMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.UNKNOWN;
      case CLAMPTOGROUND: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.CLAMP_TO_GROUND;
      case RELATIVETOGROUND: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.RELATIVE_TO_GROUND;
      case ABSOLUTE: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.ABSOLUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode toKmlAltitudeMode(com.esri.arcgisruntime.internal.jni.KMLAltitudeMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.UNKNOWN;
      case CLAMPTOGROUND: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.CLAMP_TO_GROUND;
      case RELATIVETOGROUND: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.RELATIVE_TO_GROUND;
      case ABSOLUTE: return com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.ABSOLUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KMLAltitudeMode toCoreAltitudeMode(com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CLAMP_TO_GROUND: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.CLAMPTOGROUND;
      case RELATIVE_TO_GROUND: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.RELATIVETOGROUND;
      case ABSOLUTE: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.ABSOLUTE;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KMLAltitudeMode toCoreKmlAltitudeMode(com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CLAMP_TO_GROUND: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.CLAMPTOGROUND;
      case RELATIVE_TO_GROUND: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.RELATIVETOGROUND;
      case ABSOLUTE: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.ABSOLUTE;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder fromCoreAxisOrder(com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTO: return com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder.AUTO;
      case SWAP: return com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder.SWAP;
      case NOSWAP: return com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder.NO_SWAP;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder toCoreAxisOrder(com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTO: return com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder.AUTO;
      case SWAP: return com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder.SWAP;
      case NO_SWAP: return com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder.NOSWAP;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KMLRefreshMode toCoreKmlRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlRefreshMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ON_CHANGE: return com.esri.arcgisruntime.internal.jni.KMLRefreshMode.ONCHANGE;
      case ON_INTERVAL: return com.esri.arcgisruntime.internal.jni.KMLRefreshMode.ONINTERVAL;
      case ON_EXPIRE: return com.esri.arcgisruntime.internal.jni.KMLRefreshMode.ONEXPIRE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KMLRefreshMode toCoreRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlRefreshMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ON_CHANGE: return com.esri.arcgisruntime.internal.jni.KMLRefreshMode.ONCHANGE;
      case ON_INTERVAL: return com.esri.arcgisruntime.internal.jni.KMLRefreshMode.ONINTERVAL;
      case ON_EXPIRE: return com.esri.arcgisruntime.internal.jni.KMLRefreshMode.ONEXPIRE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlRefreshMode toRefreshMode(com.esri.arcgisruntime.internal.jni.KMLRefreshMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ONCHANGE: return com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.ON_CHANGE;
      case ONINTERVAL: return com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.ON_INTERVAL;
      case ONEXPIRE: return com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.ON_EXPIRE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.BasemapStyle toCoreStyle(com.esri.arcgisruntime.mapping.BasemapStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreTimeUnit toCoreTimeUnit(com.esri.arcgisruntime.arcgisservices.TimeUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.UNKNOWN;
      case CENTURIES: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.CENTURIES;
      case DAYS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.DAYS;
      case DECADES: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.DECADES;
      case HOURS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.HOURS;
      case MILLISECONDS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.MILLISECONDS;
      case MINUTES: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.MINUTES;
      case MONTHS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.MONTHS;
      case SECONDS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.SECONDS;
      case WEEKS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.WEEKS;
      case YEARS: return com.esri.arcgisruntime.internal.jni.CoreTimeUnit.YEARS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoordinateUnits toCoreUnitsType(com.esri.arcgisruntime.ogc.kml.KmlUnitsType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FRACTION: return com.esri.arcgisruntime.internal.jni.CoordinateUnits.FRACTION;
      case PIXELS: return com.esri.arcgisruntime.internal.jni.CoordinateUnits.PIXELS;
      case INSET_PIXELS: return com.esri.arcgisruntime.internal.jni.CoordinateUnits.INSETPIXELS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlUnitsType toUnitsType(com.esri.arcgisruntime.internal.jni.CoordinateUnits value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FRACTION: return com.esri.arcgisruntime.ogc.kml.KmlUnitsType.FRACTION;
      case PIXELS: return com.esri.arcgisruntime.ogc.kml.KmlUnitsType.PIXELS;
      case INSETPIXELS: return com.esri.arcgisruntime.ogc.kml.KmlUnitsType.INSET_PIXELS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus toMonitorStatus(com.esri.arcgisruntime.internal.jni.CoreRaldetorMonitorStatus value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STOPPED: return com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus.STOPPED;
      case STARTING: return com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus.STARTING;
      case STARTED: return com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus.STARTED;
      case FAILEDTOSTART: return com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus.FAILED_TO_START;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.wms.WmsVersion toVersion(com.esri.arcgisruntime.internal.jni.ServiceVersion value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case V110: return com.esri.arcgisruntime.ogc.wms.WmsVersion.V110;
      case V111: return com.esri.arcgisruntime.ogc.wms.WmsVersion.V111;
      case V130: return com.esri.arcgisruntime.ogc.wms.WmsVersion.V130;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.DisplayFilterDefinition> T toDisplayFilterDefinition(CoreDisplayFilterDefinition value) {
    if (value instanceof CoreManualDisplayFilterDefinition) {
      return (T) com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition.createFromInternal((CoreManualDisplayFilterDefinition) value);
    }
    if (value instanceof CoreScaleDisplayFilterDefinition) {
      return (T) com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition.createFromInternal((CoreScaleDisplayFilterDefinition) value);
    }
    return null;
  }

  public static java.util.Calendar convertToCalendar(CoreDateTime value) {
    return toCalendar(value);
  }

  public static com.esri.arcgisruntime.ogc.wms.WmsVersion convert(com.esri.arcgisruntime.internal.jni.ServiceVersion value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case V110: return com.esri.arcgisruntime.ogc.wms.WmsVersion.V110;
      case V111: return com.esri.arcgisruntime.ogc.wms.WmsVersion.V111;
      case V130: return com.esri.arcgisruntime.ogc.wms.WmsVersion.V130;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship convert(com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENTERINTERSECTSANDEXITDOESNOTINTERSECT: return com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship.ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
      case ENTERCONTAINSANDEXITDOESNOTCONTAIN: return com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
      case ENTERCONTAINSANDEXITDOESNOTINTERSECT: return com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship convert(com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT: return com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
      case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN: return com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN;
      case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT: return com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode convert(com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case USEGEOMETRY: return com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode.USE_GEOMETRY;
      case USEGEOMETRYWITHACCURACY: return com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode convert(com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case USE_GEOMETRY: return com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode.USEGEOMETRY;
      case USE_GEOMETRY_WITH_ACCURACY: return com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode.USEGEOMETRYWITHACCURACY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType convert(com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BITWISE_AND: return com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType.BITWISEAND;
      case MAX: return com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType.MAX;
      case MIN: return com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType.MIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType convert(com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BITWISEAND: return com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType.BITWISE_AND;
      case MAX: return com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType.MAX;
      case MIN: return com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType.MIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.TraversabilityScope convertToCoreUtilityTraversabilityScope(com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case JUNCTIONS_AND_EDGES: return com.esri.arcgisruntime.internal.jni.TraversabilityScope.JUNCTIONSANDEDGES;
      case JUNCTIONS: return com.esri.arcgisruntime.internal.jni.TraversabilityScope.JUNCTIONS;
      case EDGES: return com.esri.arcgisruntime.internal.jni.TraversabilityScope.EDGES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality convert(com.esri.arcgisruntime.internal.jni.TerminalDirectionality value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNIDIRECTIONAL: return com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality.UNIDIRECTIONAL;
      case BIDIRECTIONAL: return com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality.BIDIRECTIONAL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode toCoreSoldaNiaSyncMode(com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode.NONE;
      case SYNC_SYSTEM_TABLES: return com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode.SYNCSYSTEMTABLES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType toCore(com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TRANSIENT: return com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.TRANSIENT;
      case PERSISTENT: return com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.PERSISTENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStatisticType toCore(com.esri.arcgisruntime.data.StatisticType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AVERAGE: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.AVERAGE;
      case COUNT: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.COUNT;
      case MAXIMUM: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.MAXIMUM;
      case MINIMUM: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.MINIMUM;
      case STANDARD_DEVIATION: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.STANDARDDEVIATION;
      case SUM: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.SUM;
      case VARIANCE: return com.esri.arcgisruntime.internal.jni.CoreStatisticType.VARIANCE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.StatisticType fromCore(com.esri.arcgisruntime.internal.jni.CoreStatisticType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AVERAGE: return com.esri.arcgisruntime.data.StatisticType.AVERAGE;
      case COUNT: return com.esri.arcgisruntime.data.StatisticType.COUNT;
      case MAXIMUM: return com.esri.arcgisruntime.data.StatisticType.MAXIMUM;
      case MINIMUM: return com.esri.arcgisruntime.data.StatisticType.MINIMUM;
      case STANDARDDEVIATION: return com.esri.arcgisruntime.data.StatisticType.STANDARD_DEVIATION;
      case SUM: return com.esri.arcgisruntime.data.StatisticType.SUM;
      case VARIANCE: return com.esri.arcgisruntime.data.StatisticType.VARIANCE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceSourceType toServiceSourceType(com.esri.arcgisruntime.internal.jni.ServiceType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.ServiceSourceType.UNKNOWN;
      case FEATURESERVICE: return com.esri.arcgisruntime.arcgisservices.ServiceSourceType.FEATURE_SERVICE;
      case IMAGESERVICE: return com.esri.arcgisruntime.arcgisservices.ServiceSourceType.IMAGE_SERVICE;
      case MAPSERVICE: return com.esri.arcgisruntime.arcgisservices.ServiceSourceType.MAP_SERVICE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType parameterTypeToCore(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEOPROCESSING_BOOLEAN: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
      case GEOPROCESSING_DATA_FILE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
      case GEOPROCESSING_DATE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
      case GEOPROCESSING_DOUBLE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
      case GEOPROCESSING_LINEAR_UNIT: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
      case GEOPROCESSING_LONG: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
      case GEOPROCESSING_MULTI_VALUE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
      case GEOPROCESSING_RASTER: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
      case GEOPROCESSING_STRING: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
      case GEOPROCESSING_FEATURES: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
      case GEOPROCESSING_UNKNOWN_PARAMETER: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type coreToParameterType(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEOPROCESSINGBOOLEAN: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
      case GEOPROCESSINGDATAFILE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
      case GEOPROCESSINGDATE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_DATE;
      case GEOPROCESSINGDOUBLE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
      case GEOPROCESSINGFEATURES: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
      case GEOPROCESSINGLINEARUNIT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
      case GEOPROCESSINGLONG: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_LONG;
      case GEOPROCESSINGMULTIVALUE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
      case GEOPROCESSINGRASTER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
      case GEOPROCESSINGSTRING: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_STRING;
      case GEOPROCESSINGUNKNOWNPARAMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TimeUnit convert(CoreTimeUnit value) {
    return toTimeUnit(value);
  }

  public static com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType fromCore(CoreFeatureServiceSessionType value) {
    return convertToFeatureServiceSessionType(value);
  }

  public static java.util.UUID convert(CoreGUID value) {
    return toUUID(value);
  }

  public static java.util.Calendar convert(CoreDateTime value) {
    return toCalendar(value);
  }

  public static java.util.Calendar coreToCalendar(CoreDateTime value) {
    return toCalendar(value);
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type toDataType(CoreGeoprocessingParameterType value) {
    return coreToParameterType(value);
  }

  public static com.esri.arcgisruntime.data.RelationshipConstraintViolation convert(RelationshipConstraintViolationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.data.RelationshipConstraintViolation.NONE;
      case CARDINALITY: return com.esri.arcgisruntime.data.RelationshipConstraintViolation.CARDINALITY;
      case ORPHANED: return com.esri.arcgisruntime.data.RelationshipConstraintViolation.ORPHANED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.LabelingPlacement convert(com.esri.arcgisruntime.internal.jni.LabelingPlacement value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.AUTOMATIC;
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.UNKNOWN;
      case LINEABOVEAFTER: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_ABOVE_AFTER;
      case LINEABOVEALONG: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_ABOVE_ALONG;
      case LINEABOVEBEFORE: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_ABOVE_BEFORE;
      case LINEABOVEEND: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_ABOVE_END;
      case LINEABOVESTART: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_ABOVE_START;
      case LINEBELOWAFTER: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_BELOW_AFTER;
      case LINEBELOWALONG: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_BELOW_ALONG;
      case LINEBELOWBEFORE: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_BELOW_BEFORE;
      case LINEBELOWEND: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_BELOW_END;
      case LINEBELOWSTART: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_BELOW_START;
      case LINECENTERAFTER: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_CENTER_AFTER;
      case LINECENTERALONG: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_CENTER_ALONG;
      case LINECENTERBEFORE: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_CENTER_BEFORE;
      case LINECENTEREND: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_CENTER_END;
      case LINECENTERSTART: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.LINE_CENTER_START;
      case POINTABOVECENTER: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_ABOVE_CENTER;
      case POINTABOVELEFT: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_ABOVE_LEFT;
      case POINTABOVERIGHT: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_ABOVE_RIGHT;
      case POINTBELOWCENTER: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_BELOW_CENTER;
      case POINTBELOWLEFT: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_BELOW_LEFT;
      case POINTBELOWRIGHT: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_BELOW_RIGHT;
      case POINTCENTERCENTER: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_CENTER_CENTER;
      case POINTCENTERLEFT: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_CENTER_LEFT;
      case POINTCENTERRIGHT: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POINT_CENTER_RIGHT;
      case POLYGONALWAYSHORIZONTAL: return com.esri.arcgisruntime.arcgisservices.LabelingPlacement.POLYGON_ALWAYS_HORIZONTAL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelingPlacement convert(com.esri.arcgisruntime.arcgisservices.LabelingPlacement value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.UNKNOWN;
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.AUTOMATIC;
      case LINE_ABOVE_AFTER: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEABOVEAFTER;
      case LINE_ABOVE_ALONG: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEABOVEALONG;
      case LINE_ABOVE_BEFORE: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEABOVEBEFORE;
      case LINE_ABOVE_END: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEABOVEEND;
      case LINE_ABOVE_START: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEABOVESTART;
      case LINE_BELOW_AFTER: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEBELOWAFTER;
      case LINE_BELOW_ALONG: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEBELOWALONG;
      case LINE_BELOW_BEFORE: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEBELOWBEFORE;
      case LINE_BELOW_END: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEBELOWEND;
      case LINE_BELOW_START: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINEBELOWSTART;
      case LINE_CENTER_AFTER: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINECENTERAFTER;
      case LINE_CENTER_ALONG: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINECENTERALONG;
      case LINE_CENTER_BEFORE: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINECENTERBEFORE;
      case LINE_CENTER_END: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINECENTEREND;
      case LINE_CENTER_START: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.LINECENTERSTART;
      case POINT_ABOVE_CENTER: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTABOVECENTER;
      case POINT_ABOVE_LEFT: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTABOVELEFT;
      case POINT_ABOVE_RIGHT: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTABOVERIGHT;
      case POINT_BELOW_CENTER: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTBELOWCENTER;
      case POINT_BELOW_LEFT: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTBELOWLEFT;
      case POINT_BELOW_RIGHT: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTBELOWRIGHT;
      case POINT_CENTER_CENTER: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTCENTERCENTER;
      case POINT_CENTER_LEFT: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTCENTERLEFT;
      case POINT_CENTER_RIGHT: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POINTCENTERRIGHT;
      case POLYGON_ALWAYS_HORIZONTAL: return com.esri.arcgisruntime.internal.jni.LabelingPlacement.POLYGONALWAYSHORIZONTAL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceSourceType convert(com.esri.arcgisruntime.internal.jni.ServiceSourceType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelLineConnection convert(com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelLineConnection.AUTOMATIC;
      case MINIMIZELABELS: return com.esri.arcgisruntime.mapping.labeling.LabelLineConnection.MINIMIZE_LABELS;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelLineConnection.NONE;
      case UNAMBIGUOUSLABELS: return com.esri.arcgisruntime.mapping.labeling.LabelLineConnection.UNAMBIGUOUS_LABELS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection convert(com.esri.arcgisruntime.mapping.labeling.LabelLineConnection value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection.AUTOMATIC;
      case MINIMIZE_LABELS: return com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection.MINIMIZELABELS;
      case NONE: return com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection.NONE;
      case UNAMBIGUOUS_LABELS: return com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection.UNAMBIGUOUSLABELS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy.AUTOMATIC;
      case LABELLARGEST: return com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy.LABEL_LARGEST;
      case LABELPERFEATURE: return com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy.LABEL_PER_FEATURE;
      case LABELPERPART: return com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy.LABEL_PER_PART;
      case LABELPERSEGMENT: return com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy.LABEL_PER_SEGMENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy.AUTOMATIC;
      case LABEL_LARGEST: return com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy.LABELLARGEST;
      case LABEL_PER_FEATURE: return com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy.LABELPERFEATURE;
      case LABEL_PER_PART: return com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy.LABELPERPART;
      case LABEL_PER_SEGMENT: return com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy.LABELPERSEGMENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy.AUTOMATIC;
      case ALLOW: return com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy.ALLOW;
      case AVOID: return com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy.AVOID;
      case EXCLUDE: return com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy.EXCLUDE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy.AUTOMATIC;
      case ALLOW: return com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy.ALLOW;
      case AVOID: return com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy.AVOID;
      case EXCLUDE: return com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy.EXCLUDE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy.NONE;
      case ALLOW: return com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy.ALLOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy.NONE;
      case ALLOW: return com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy.ALLOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy.AUTOMATIC;
      case ALL: return com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy.ALL;
      case FEATURETYPE: return com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
      case LABELCLASS: return com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy.LABEL_CLASS;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy.NONE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
      case ALL: return com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy.ALL;
      case FEATURE_TYPE: return com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
      case LABEL_CLASS: return com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
      case NONE: return com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy.NONE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode toGenerateOfflineMapUpdateMode(com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case SYNCWITHFEATURESERVICES: return com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      case NOUPDATES: return com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode.NO_UPDATES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode fromGenerateOfflineMapUpdateMode(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case SYNC_WITH_FEATURE_SERVICES: return com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
      case NO_UPDATES: return com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode.NOUPDATES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus toPreplannedPackagingStatus(com.esri.arcgisruntime.internal.jni.PreplannedPackagingStatus value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus.UNKNOWN;
      case PROCESSING: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus.PROCESSING;
      case FAILED: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus.FAILED;
      case COMPLETE: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus.COMPLETE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption toPreplannedScheduledUpdatesOption(com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOUPDATES: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption.NO_UPDATES;
      case DOWNLOADALLUPDATES: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption.DOWNLOAD_ALL_UPDATES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption toCorePreplannedScheduledUpdatesOption(com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NO_UPDATES: return com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption.NOUPDATES;
      case DOWNLOAD_ALL_UPDATES: return com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.VersionAccess toVersionAccess(com.esri.arcgisruntime.internal.jni.VersionAccess value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case PUBLIC: return com.esri.arcgisruntime.arcgisservices.VersionAccess.PUBLIC;
      case PROTECTED: return com.esri.arcgisruntime.arcgisservices.VersionAccess.PROTECTED;
      case PRIVATE: return com.esri.arcgisruntime.arcgisservices.VersionAccess.PRIVATE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.VersionAccess toCoreVersionAccess(com.esri.arcgisruntime.arcgisservices.VersionAccess value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case PUBLIC: return com.esri.arcgisruntime.internal.jni.VersionAccess.PUBLIC;
      case PROTECTED: return com.esri.arcgisruntime.internal.jni.VersionAccess.PROTECTED;
      case PRIVATE: return com.esri.arcgisruntime.internal.jni.VersionAccess.PRIVATE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode toUpdateMode(com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOUPDATES: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      case DOWNLOADSCHEDULEDUPDATES: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES;
      case DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES: return com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2 toCoreUpdateMode(com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NO_UPDATES: return com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES: return com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2.SYNCWITHFEATURESERVICES;
      case DOWNLOAD_SCHEDULED_UPDATES: return com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2.DOWNLOADSCHEDULEDUPDATES;
      case DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES: return com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType convert(com.esri.arcgisruntime.internal.jni.UtilityTierTopologyType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RADIAL: return com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType.RADIAL;
      case MESH: return com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType.MESH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType convert(com.esri.arcgisruntime.internal.jni.UtilitySubnetworkControllerType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType.NONE;
      case SOURCE: return com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType.SOURCE;
      case SINK: return com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType.SINK;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTierType convert(com.esri.arcgisruntime.internal.jni.UtilityTierType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case HIERARCHICAL: return com.esri.arcgisruntime.utilitynetworks.UtilityTierType.HIERARCHICAL;
      case PARTITIONED: return com.esri.arcgisruntime.utilitynetworks.UtilityTierType.PARTITIONED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType convertToUtilityTraceFunctionType(com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ADD: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.ADD;
      case AVERAGE: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.AVERAGE;
      case COUNT: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.COUNT;
      case MAX: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.MAX;
      case MIN: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.MIN;
      case SUBTRACT: return com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.SUBTRACT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType convertToCoreUtilityTraceFunctionType(com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ADD: return com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.ADD;
      case AVERAGE: return com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.AVERAGE;
      case COUNT: return com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.COUNT;
      case MAX: return com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.MAX;
      case MIN: return com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.MIN;
      case SUBTRACT: return com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.SUBTRACT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.PixelType convert(com.esri.arcgisruntime.internal.jni.PixelType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.PixelType.UNKNOWN;
      case UINT1: return com.esri.arcgisruntime.arcgisservices.PixelType.UINT1;
      case UINT2: return com.esri.arcgisruntime.arcgisservices.PixelType.UINT2;
      case UINT4: return com.esri.arcgisruntime.arcgisservices.PixelType.UINT4;
      case UINT8: return com.esri.arcgisruntime.arcgisservices.PixelType.UINT8;
      case INT8: return com.esri.arcgisruntime.arcgisservices.PixelType.INT8;
      case UINT16: return com.esri.arcgisruntime.arcgisservices.PixelType.UINT16;
      case INT16: return com.esri.arcgisruntime.arcgisservices.PixelType.INT16;
      case UINT32: return com.esri.arcgisruntime.arcgisservices.PixelType.UINT32;
      case INT32: return com.esri.arcgisruntime.arcgisservices.PixelType.INT32;
      case FLOAT32: return com.esri.arcgisruntime.arcgisservices.PixelType.FLOAT32;
      case FLOAT64: return com.esri.arcgisruntime.arcgisservices.PixelType.FLOAT64;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage toStartTimeUsage(com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DEPARTURETIME: return com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage.DEPARTURE_TIME;
      case ARRIVALTIME: return com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage.ARRIVAL_TIME;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage toCoreStartTimeUsage(com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DEPARTURE_TIME: return com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage.DEPARTURETIME;
      case ARRIVAL_TIME: return com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage.ARRIVALTIME;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType toDirectionManeuverType(com.esri.arcgisruntime.internal.jni.DirectionManeuverType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.UNKNOWN;
      case STOP: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.STOP;
      case STRAIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.STRAIGHT;
      case BEARLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.BEAR_LEFT;
      case BEARRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.BEAR_RIGHT;
      case TURNLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TURN_LEFT;
      case TURNRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TURN_RIGHT;
      case SHARPLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.SHARP_LEFT;
      case SHARPRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.SHARP_RIGHT;
      case UTURN: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.U_TURN;
      case FERRY: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.FERRY;
      case ROUNDABOUT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.ROUNDABOUT;
      case HIGHWAYMERGE: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.HIGHWAY_MERGE;
      case HIGHWAYEXIT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.HIGHWAY_EXIT;
      case HIGHWAYCHANGE: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.HIGHWAY_CHANGE;
      case FORKCENTER: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.FORK_CENTER;
      case FORKLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.FORK_LEFT;
      case FORKRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.FORK_RIGHT;
      case DEPART: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.DEPART;
      case TRIPITEM: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TRIP_ITEM;
      case ENDOFFERRY: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.END_OF_FERRY;
      case RAMPRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.RAMP_RIGHT;
      case RAMPLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.RAMP_LEFT;
      case TURNLEFTRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TURN_LEFT_RIGHT;
      case TURNRIGHTLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TURN_RIGHT_LEFT;
      case TURNRIGHTRIGHT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TURN_RIGHT_RIGHT;
      case TURNLEFTLEFT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.TURN_LEFT_LEFT;
      case PEDESTRIANRAMP: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.PEDESTRIAN_RAMP;
      case ELEVATOR: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.ELEVATOR;
      case ESCALATOR: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.ESCALATOR;
      case STAIRS: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.STAIRS;
      case DOORPASSAGE: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.DOOR_PASSAGE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType toDirectionMessageType(com.esri.arcgisruntime.internal.jni.DirectionMessageType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LENGTH: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.LENGTH;
      case TIME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.TIME;
      case SUMMARY: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.SUMMARY;
      case TIMEWINDOW: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.TIME_WINDOW;
      case VIOLATIONTIME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.VIOLATION_TIME;
      case WAITTIME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.WAIT_TIME;
      case SERVICETIME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.SERVICE_TIME;
      case ESTIMATEDARRIVALTIME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.ESTIMATED_ARRIVAL_TIME;
      case CUMULATIVELENGTH: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.CUMULATIVE_LENGTH;
      case STREETNAME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.STREET_NAME;
      case ALTERNATIVENAME: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.ALTERNATIVE_NAME;
      case BRANCH: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.BRANCH;
      case TOWARD: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.TOWARD;
      case CROSSSTREET: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.CROSS_STREET;
      case EXIT: return com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.EXIT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry toServiceAreaPolygonCutoffGeometry(com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RINGS: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry.DISKS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry toCorePolygonCutoffGeometry(com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RINGS: return com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS: return com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry.DISKS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry toServiceAreaOverlapGeometry(com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case OVERLAP: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry.SPLIT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry toCoreOverlapGeometry(com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case OVERLAP: return com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE: return com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT: return com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry.SPLIT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail toServiceAreaPolygonDetail(com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GENERALIZED: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail.STANDARD;
      case HIGH: return com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail.HIGH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail toCorePolygonDetail(com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GENERALIZED: return com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD: return com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail.STANDARD;
      case HIGH: return com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail.HIGH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy toUTurnPolicy(com.esri.arcgisruntime.internal.jni.UTurnPolicy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOTALLOWED: return com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy.NOT_ALLOWED;
      case ALLOWEDATDEADENDS: return com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
      case ALLOWEDATINTERSECTIONS: return com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
      case ALLOWEDATDEADENDSANDINTERSECTIONS: return com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UTurnPolicy fromUTurnPolicy(com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NOT_ALLOWED: return com.esri.arcgisruntime.internal.jni.UTurnPolicy.NOTALLOWED;
      case ALLOWED_AT_DEAD_ENDS: return com.esri.arcgisruntime.internal.jni.UTurnPolicy.ALLOWEDATDEADENDS;
      case ALLOWED_AT_INTERSECTIONS: return com.esri.arcgisruntime.internal.jni.UTurnPolicy.ALLOWEDATINTERSECTIONS;
      case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS: return com.esri.arcgisruntime.internal.jni.UTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport toNetworkDirectionsSupport(com.esri.arcgisruntime.internal.jni.NetworkDirectionsSupport value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport.UNKNOWN;
      case UNSUPPORTED: return com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport.UNSUPPORTED;
      case SUPPORTED: return com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport.SUPPORTED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics convert(com.esri.arcgisruntime.internal.jni.AssociationDeletionSemantic value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CASCADE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics.CASCADE;
      case RESTRICTED: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics.RESTRICTED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole convert(com.esri.arcgisruntime.internal.jni.AssociationRole value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole.NONE;
      case CONTAINER: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole.CONTAINER;
      case STRUCTURE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole.STRUCTURE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T toGeometry(CoreGeometry value) {
    return (T) com.esri.arcgisruntime.geometry.Geometry.createFromInternal(value);
  }

  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T geometryFromCore(CoreGeometry value) {
    return toGeometry(value);
  }

  public static com.esri.arcgisruntime.mapping.view.Camera toCamera(CoreCamera value) {
    return com.esri.arcgisruntime.mapping.view.Camera.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.location.LocationDataSource.Location toLocation(CoreLocation value) {
    return com.esri.arcgisruntime.location.LocationDataSource.Location.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Point toPoint(CorePoint value) {
    return com.esri.arcgisruntime.geometry.Point.createFromInternal(value);
  }

  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T fromCoreGeometry(CoreGeometry value) {
    return toGeometry(value);
  }

  public static com.esri.arcgisruntime.geometry.Polygon toPolygon(CorePolygon value) {
    return com.esri.arcgisruntime.geometry.Polygon.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Polyline toPolyline(MultipartWrapper value) {
    return com.esri.arcgisruntime.geometry.Polyline.createFromInternal(value);
  }

  /**
   * The constant of the given enum type whose name matches, ignoring case and underscores (a public enum for a core
   * enum or the other way round); a constant with no counterpart is refused.
   */
  public static <E extends Enum<E>> E convertEnum(Enum<?> value, Class<E> type) {
    if (value == null) {
      return null;
    }
    String name = value.name().replace("_", "");
    for (E constant : type.getEnumConstants()) {
      if (constant.name().replace("_", "").equalsIgnoreCase(name)) {
        return constant;
      }
    }
    throw new IllegalArgumentException("No counterpart for " + value);
  }

  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T convert(CoreGeometry value) {
    return toGeometry(value);
  }

  public static com.esri.arcgisruntime.internal.jni.ViewpointType toCoreViewpointType(com.esri.arcgisruntime.mapping.Viewpoint.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTER_AND_SCALE: return com.esri.arcgisruntime.internal.jni.ViewpointType.CENTERANDSCALE;
      case BOUNDING_GEOMETRY: return com.esri.arcgisruntime.internal.jni.ViewpointType.BOUNDINGGEOMETRY;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.ViewpointType.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool convert(com.esri.arcgisruntime.internal.jni.CoreDrawingTool value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.UNKNOWN;
      case AUTOCOMPLETEPOLYGON: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;
      case CIRCLE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.CIRCLE;
      case DOWNARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.DOWN_ARROW;
      case ELLIPSE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.ELLIPSE;
      case FREEHAND: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.FREEHAND;
      case LEFTARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.LEFT_ARROW;
      case LINE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.LINE;
      case NONE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.NONE;
      case POINT: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.POINT;
      case POLYGON: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.POLYGON;
      case RECTANGLE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.RECTANGLE;
      case RIGHTARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.RIGHT_ARROW;
      case TEXT: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.TEXT;
      case TRIANGLE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.TRIANGLE;
      case UPARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.UP_ARROW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.Field.Type convert(com.esri.arcgisruntime.internal.jni.FieldType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.data.Field.Type.UNKNOWN;
      case INT16: return com.esri.arcgisruntime.data.Field.Type.SHORT;
      case INT32: return com.esri.arcgisruntime.data.Field.Type.INTEGER;
      case GUID: return com.esri.arcgisruntime.data.Field.Type.GUID;
      case FLOAT32: return com.esri.arcgisruntime.data.Field.Type.FLOAT;
      case FLOAT64: return com.esri.arcgisruntime.data.Field.Type.DOUBLE;
      case DATE: return com.esri.arcgisruntime.data.Field.Type.DATE;
      case TEXT: return com.esri.arcgisruntime.data.Field.Type.TEXT;
      case OID: return com.esri.arcgisruntime.data.Field.Type.OID;
      case GLOBALID: return com.esri.arcgisruntime.data.Field.Type.GLOBALID;
      case BLOB: return com.esri.arcgisruntime.data.Field.Type.BLOB;
      case GEOMETRY: return com.esri.arcgisruntime.data.Field.Type.GEOMETRY;
      case RASTER: return com.esri.arcgisruntime.data.Field.Type.RASTER;
      case XML: return com.esri.arcgisruntime.data.Field.Type.XML;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FieldType convert(com.esri.arcgisruntime.data.Field.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.FieldType.UNKNOWN;
      case SHORT: return com.esri.arcgisruntime.internal.jni.FieldType.INT16;
      case INTEGER: return com.esri.arcgisruntime.internal.jni.FieldType.INT32;
      case GUID: return com.esri.arcgisruntime.internal.jni.FieldType.GUID;
      case FLOAT: return com.esri.arcgisruntime.internal.jni.FieldType.FLOAT32;
      case DOUBLE: return com.esri.arcgisruntime.internal.jni.FieldType.FLOAT64;
      case DATE: return com.esri.arcgisruntime.internal.jni.FieldType.DATE;
      case TEXT: return com.esri.arcgisruntime.internal.jni.FieldType.TEXT;
      case OID: return com.esri.arcgisruntime.internal.jni.FieldType.OID;
      case GLOBALID: return com.esri.arcgisruntime.internal.jni.FieldType.GLOBALID;
      case BLOB: return com.esri.arcgisruntime.internal.jni.FieldType.BLOB;
      case GEOMETRY: return com.esri.arcgisruntime.internal.jni.FieldType.GEOMETRY;
      case RASTER: return com.esri.arcgisruntime.internal.jni.FieldType.RASTER;
      case XML: return com.esri.arcgisruntime.internal.jni.FieldType.XML;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType fromCore(com.esri.arcgisruntime.internal.jni.SoldaNiaAttributeDataType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INTEGER: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.INTEGER;
      case FLOAT: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.FLOAT;
      case DOUBLE: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.DOUBLE;
      case BOOLEAN: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.BOOLEAN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.TileImageFormat toCoreImageFormat(com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case PNG: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG;
      case PNG8: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG8;
      case PNG24: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG24;
      case PNG32: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG32;
      case JPG: return com.esri.arcgisruntime.internal.jni.TileImageFormat.JPG;
      case MIXED: return com.esri.arcgisruntime.internal.jni.TileImageFormat.MIXED;
      case LERC: return com.esri.arcgisruntime.internal.jni.TileImageFormat.LERC;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.TileImageFormat.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat toImageFormat(com.esri.arcgisruntime.internal.jni.TileImageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.UNKNOWN;
      case PNG: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG;
      case PNG8: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG8;
      case PNG24: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG24;
      case PNG32: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG32;
      case JPG: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.JPG;
      case MIXED: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.MIXED;
      case LERC: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.LERC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.TileCache.StorageFormat toStorageFormat(com.esri.arcgisruntime.internal.jni.CacheStorageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case COMPACT: return com.esri.arcgisruntime.data.TileCache.StorageFormat.COMPACT;
      case COMPACTV2: return com.esri.arcgisruntime.data.TileCache.StorageFormat.COMPACT_V2;
      case EXPLODED: return com.esri.arcgisruntime.data.TileCache.StorageFormat.EXPLODED;
      case UNKNOWN: return com.esri.arcgisruntime.data.TileCache.StorageFormat.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType toExecutionType(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ASYNCHRONOUS_SUBMIT: return com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
      case SYNCHRONOUS_EXECUTE: return com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType toExecutionType(com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ASYNCHRONOUSSUBMIT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
      case SYNCHRONOUSEXECUTE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits unitToCore(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTIMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.CENTIMETER;
      case DECIMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.DECIMETER;
      case KILOMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.KILOMETER;
      case METER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.METER;
      case MILLIMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.MILLIMETER;
      case POINT: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.POINT;
      case US_NAUTICAL_MILE: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USNAUTICALMILE;
      case US_SURVEY_FOOT: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYFOOT;
      case US_SURVEY_INCH: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYINCH;
      case US_SURVEY_MILE: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYMILE;
      case US_SURVEY_YARD: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYYARD;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit coreToUnit(com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTIMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.CENTIMETER;
      case DECIMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.DECIMETER;
      case KILOMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.KILOMETER;
      case METER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.METER;
      case MILLIMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.MILLIMETER;
      case POINT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.POINT;
      case USNAUTICALMILE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
      case USSURVEYFOOT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
      case USSURVEYINCH: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
      case USSURVEYMILE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
      case USSURVEYYARD: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction toDirection(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INPUT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction.INPUT;
      case OUTPUT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction.OUTPUT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static FieldType toCoreFieldType(com.esri.arcgisruntime.data.Field.Type value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.data.Domain convert(CoreDomain value) {
    if (value instanceof CoreCodedValueDomain) {
      return com.esri.arcgisruntime.data.CodedValueDomain.createFromInternal((CoreCodedValueDomain) value);
    }
    if (value instanceof CoreRangeDomain) {
      return com.esri.arcgisruntime.data.RangeDomain.createFromInternal((CoreRangeDomain) value);
    }
    if (value instanceof InheritedDomain) {
      return com.esri.arcgisruntime.data.InheritedDomain.createFromInternal((InheritedDomain) value);
    }
    return null;
  }

  public static com.esri.arcgisruntime.data.Domain fromCore(CoreDomain value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition convertToUtilityTraceCondition(CoreUtilityTraceCondition value) {
    if (value instanceof CoreUtilityTraceAndCondition) {
      return com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition.createFromInternal((CoreUtilityTraceAndCondition) value);
    }
    if (value instanceof CoreUtilityTraceOrCondition) {
      return com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition.createFromInternal((CoreUtilityTraceOrCondition) value);
    }
    if (value instanceof CoreUtilityCategoryComparison) {
      return com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison.createFromInternal((CoreUtilityCategoryComparison) value);
    }
    if (value instanceof CoreSoldaNiaAttributeComparison) {
      return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttributeComparison.createFromInternal((CoreSoldaNiaAttributeComparison) value);
    }
    return null;
  }

}
