/*
 * Failure callback for one datum transformation's download. Whatever the error, it tells
 * ProjectionEngineFilesDownloadManager to remove that transformation.
 */
package app.locationprofile;

import com.esri.arcgisruntime.geometry.DatumTransformation;

public final class TransformationErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public TransformationErrorHandler(DatumTransformation transformation) {
    super(1);
    this.transformation = transformation;
  }

  public final DatumTransformation transformation;

  @Override
  public final Object invoke(Object var1) {
    Throwable throwable = (Throwable) var1;

    ProjectionEngineFilesDownloadManager.INSTANCE.removeTransformation(transformation);

    return kotlin.Unit.INSTANCE;
  }

}
