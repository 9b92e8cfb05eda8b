package com.esri.arcgisruntime.utilitynetworks;

/**
 * What happens to the content of a container or structure when it is deleted.
 */
public enum UtilityAssociationDeletionSemantics {
  /** The content is deleted too. */
  CASCADE,
  /** The container may not be deleted while it has content. */
  RESTRICTED
}
