/*
 * Maps relationship roles to integer codes, with UNKNOWN at -1, DESTINATION at 0 and ORIGIN at 1,
 * and fromValue converts codes back to constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RelationshipRole2
{
  UNKNOWN(-1),
  DESTINATION(0),
  ORIGIN(1);
  
  private final int mValue;

  private RelationshipRole2(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Scans the constants comparing mValue, so fromValue(-1) returns UNKNOWN rather than throwing.
   * Only codes outside -1 to 1 raise UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.RelationshipRole2 fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.RelationshipRole2[] arrayOfRelationshipRole = values();
    int i = arrayOfRelationshipRole.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.RelationshipRole2 localObject = arrayOfRelationshipRole[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreRelationshipRole.values()");
  }
}
