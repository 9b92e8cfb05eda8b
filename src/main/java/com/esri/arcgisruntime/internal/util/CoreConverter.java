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

}
