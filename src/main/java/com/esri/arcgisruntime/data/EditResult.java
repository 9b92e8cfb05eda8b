package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Contains information about the object ID of a row that was updated, deleted, or added, as well as the type of operation.
 *
 */
public class EditResult {

  private final CoreEditResult mCoreEditResult;
  private ArcGISRuntimeException mEditError;

  public EditResult(CoreEditResult coreEditResult) {
    mCoreEditResult = coreEditResult;
  }

  /**
   * Null yields null rather than a wrapper around a missing handle.
   */
  public static EditResult createFromInternal(CoreEditResult coreEditResult) {
    return coreEditResult != null ? new EditResult(coreEditResult) : null;
  }

  /**
   * Gets the result of the edit operation, specifying what type of operation was performed.
   */
  public EditOperation getEditOperation() {
    return CoreConverter.convert(mCoreEditResult.getOperation());
  }

  /**
   * Gets an {@link ArcGISRuntimeException} containing information about why the editing operation failed.
   *
   */
  public ArcGISRuntimeException getError() {
    // Converted once and cached. If the core reports no error, the result stays null and the
    // conversion is retried on every call.
    if (mEditError == null) {
      mEditError = ArcGISRuntimeException.createFromInternal(mCoreEditResult.getError());
    }
    return mEditError;
  }

  /**
   * Gets the global ID of the edited row
   *
   */
  public String getGlobalId() {
    return mCoreEditResult.getGlobalId();
  }

  public CoreEditResult getInternal() {
    return mCoreEditResult;
  }

  /**
   * Gets the object ID of the edited row
   *
   */
  public long getObjectId() {
    return mCoreEditResult.getObjectId();
  }

  /**
   * Gets whether the operation completed with any errors.
   *
   */
  public boolean hasCompletedWithErrors() {
    // Check this before relying on getError, which may return null when the edit succeeded.
    return mCoreEditResult.hasCompletedWithErrors();
  }

  /**
   * Defines the type of edit operation.
   *
   */
  public enum EditOperation {
    /**
     * Specifies the results of adding a row to the {@link FeatureTable}.
     *
     * @see #getEditOperation()
     */
    ADD,
    /**
     * Specifies the results of updating a row in the {@link FeatureTable}.
     *
     * @see #getEditOperation()
     */
    UPDATE,
    /**
     * Specifies the results of deleting a row from the {@link FeatureTable}.
     *
     * @see #getEditOperation()
     */
    DELETE,
    /**
     * Specifies the results of an unknown edit operation on the {@link FeatureTable}.
     *
     * @see #getEditOperation()
     */
    UNKNOWN,
  }
}
