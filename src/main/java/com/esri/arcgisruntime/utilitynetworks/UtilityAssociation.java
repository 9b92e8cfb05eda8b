package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.UUID;

/**
 * A connection between two elements of a utility network that is not made by their geometry: connectivity,
 * containment or structural attachment.
 */
public final class UtilityAssociation {

  private final CoreUtilityAssociation mCoreUtilityAssociation;

  private UtilityElement mFromElement;

  private UtilityElement mToElement;

  private UtilityAssociation(CoreUtilityAssociation coreUtilityAssociation) {
    mCoreUtilityAssociation = coreUtilityAssociation;
  }

  public static UtilityAssociation createFromInternal(CoreUtilityAssociation coreUtilityAssociation) {
    return coreUtilityAssociation == null ? null : new UtilityAssociation(coreUtilityAssociation);
  }

  public UtilityAssociationType getAssociationType() {
    return CoreConverter.convert(mCoreUtilityAssociation.getAssociationType());
  }

  /**
   * Gets where along the edge the junction lies, for an association between a junction and an edge.
   *
   * @return the fraction of the edge's length, from 0 to 1
   */
  public double getFractionAlongEdge() {
    return mCoreUtilityAssociation.getFractionAlongEdge();
  }

  public UtilityElement getFromElement() {
    if (mFromElement == null) {
      mFromElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getFromElement());
    }
    return mFromElement;
  }

  public UtilityElement getToElement() {
    if (mToElement == null) {
      mToElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getToElement());
    }
    return mToElement;
  }

  public Geometry getGeometry() {
    return CoreConverter.toGeometry(mCoreUtilityAssociation.getGeometry());
  }

  public UUID getGlobalId() {
    return CoreConverter.convert(mCoreUtilityAssociation.getGlobalId());
  }

  /**
   * Tells whether the content of a containment association is shown on the map.
   *
   * @return true if it is shown
   */
  public boolean isContainmentVisible() {
    return mCoreUtilityAssociation.isContainmentVisible();
  }

  public CoreUtilityAssociation getInternal() {
    return mCoreUtilityAssociation;
  }
}
