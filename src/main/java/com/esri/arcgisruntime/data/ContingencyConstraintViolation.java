package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;

/**
 * A field group whose values in a feature match none of its contingencies.
 */
public final class ContingencyConstraintViolation {

  private final CoreContingencyConstraintViolation mCoreViolation;

  private ContingencyConstraintViolation(CoreContingencyConstraintViolation coreViolation) {
    mCoreViolation = coreViolation;
  }

  public static ContingencyConstraintViolation createFromInternal(CoreContingencyConstraintViolation coreViolation) {
    return coreViolation == null ? null : new ContingencyConstraintViolation(coreViolation);
  }

  public FieldGroup getFieldGroup() {
    return FieldGroup.createFromInternal(mCoreViolation.getFieldGroup());
  }

  /**
   * Tells whether the violation blocks the edit (error) or only warns.
   *
   * @return the type
   */
  public ContingencyConstraintViolationType getType() {
    return ContingencyConstraintViolationType.valueOf(mCoreViolation.getType().name());
  }

  public CoreContingencyConstraintViolation getInternal() {
    return mCoreViolation;
  }
}
