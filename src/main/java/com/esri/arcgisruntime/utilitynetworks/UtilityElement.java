package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSource;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.UUID;

/**
 * A UtilityElement represents a real world feature. Features can be built using ArcGIS Editing
 * capabilities, or imported from other back end systems or software.
 */
public final class UtilityElement {

  /**
   * This caches the terminal from the core on first read, and setTerminal keeps it in step.
   */
  private UtilityTerminal mUtilityTerminal;

  private final CoreUtilityElement mCoreUtilityElement;

  /**
   * Creates a wrapper instance around a core utility element instance. Not subclassable.
   * 
   * @param coreUtilityElement the core utility element to wrap
   */
  private UtilityElement(CoreUtilityElement coreUtilityElement) {

    mCoreUtilityElement = coreUtilityElement;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility element instance.
   * 
   * @param coreUtilityElement the core utility element instance to wrap
   * @return the wrapper instance corresponding to the given core utility element instance.
   */
  public static UtilityElement createFromInternal(CoreUtilityElement coreUtilityElement) {

    if (coreUtilityElement != null) {
      // Elements are not cached, so each call gives a fresh wrapper with its own terminal cache.
      return new UtilityElement(coreUtilityElement);
    } else {
      return null;
    }
  }

  /**
   * Gets the asset group associated with the utility element.
   * 
   * @return the asset group for the utility element
   */
  public UtilityAssetGroup getAssetGroup() {

    CoreUtilityAssetGroup coreRet = mCoreUtilityElement.getAssetGroup();
    return UtilityAssetGroup.createFromInternal(coreRet);
  }

  /**
   * Gets the asset type associated with the utility element.
   * 
   * @return the asset type for the utility element
   */
  public UtilityAssetType getAssetType() {

    CoreUtilityAssetType coreRet = mCoreUtilityElement.getAssetType();
    return UtilityAssetType.createFromInternal(coreRet);
  }

  /**
   * Returns the fraction along the edge element. This value will range from 0 to 1.
   * 
   * @return the fraction along the edge
   */
  public double getFractionAlongEdge() {

    return mCoreUtilityElement.getFractionAlongEdge();
  }

  /**
   * Returns the unique identifier in GUID format.
   * 
   * @return the unique identifier in GUID format
   */
  public UUID getGlobalId() {

    return CoreConverter.convert(mCoreUtilityElement.getGlobalId());
  }

  /**
   * Gets the underlying core utility element instance wrapped by this instance.
   */
  public CoreUtilityElement getInternal() {

    return mCoreUtilityElement;
  }

  /**
   * Returns the network source that this feature originates from.
   * 
   * @return the network source where this feature is defined
   */
  public SoldaNiaSource getNetworkSource() {

    CoreSoldaNiaSource coreRet = mCoreUtilityElement.getNetworkSource();
    return SoldaNiaSource.createFromInternal(coreRet);
  }

  /**
   * Returns the unique identifier of the feature. This will be unique with respect to its network
   * source identifier.
   * 
   * @return the unique identifier of the feature
   */
  public long getObjectId() {

    return mCoreUtilityElement.getObjectId();
  }

  /**
   * Gets the terminal associated with the element.
   * 
   * @return the terminal for the utility element
   */
  public UtilityTerminal getTerminal() {

    // A null terminal from the core is not remembered, so the core is asked again on the next
    // call.
    if (mUtilityTerminal == null) {
      CoreUtilityTerminal coreRet = mCoreUtilityElement.getTerminal();
      mUtilityTerminal = UtilityTerminal.createFromInternal(coreRet);
    }
    return mUtilityTerminal;
  }

  /**
   * Returns whether the utility element is valid.
   * 
   * @return whether the utility element is valid
   */
  public boolean isValid() {

    return mCoreUtilityElement.isValid();
  }

  /**
   * Sets the fraction along the edge of the edge element type. This value ranges from 0 to 1.
   * 
   * @param fractionAlongEdge The fraction along the edge to set, in the range of 0 to 1
   */
  public void setFractionAlongEdge(double fractionAlongEdge) {
    // Values outside 0 to 1 inclusive are rejected, so 0.0 and 1.0, the edge ends, are allowed.
    ArgumentChecks.checkInRange(fractionAlongEdge, "fractionAlongEdge", 0.0, 1.0);

    mCoreUtilityElement.setFractionAlongEdge(fractionAlongEdge);
  }

  /**
   * Sets the terminal on the element.
   * 
   * @param terminal The terminal to set on this element
   */
  public void setTerminal(UtilityTerminal terminal) {
    // The cache is updated before the core call so getTerminal returns exactly what was set,
    // including null.
    mUtilityTerminal = terminal;
    // A null terminal clears it on the core element too.
    mCoreUtilityElement.setTerminal(terminal != null ? terminal.getInternal() : null);
  }
}
