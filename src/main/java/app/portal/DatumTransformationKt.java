/*
 * Builds a readable description of a datum transformation from the metadata text in each of its
 * steps. A geographic transformation's steps are each passed through `TransformationStepMetadata`,
 * and the results are joined with " + ". Any other kind of transformation, or one with no step
 * list, gives an empty string.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DatumTransformationKt {
   public static final String getDescribeTransformation(DatumTransformation transformation) {
      GeographicTransformation geographicTransformation;
      // A null transformation also fails this check and so ends with the empty string.
      if (transformation instanceof GeographicTransformation) {
         geographicTransformation = (GeographicTransformation) transformation;
      } else {
         geographicTransformation = null;
      }

      if (geographicTransformation != null) {
         List<GeographicTransformationStep> steps = geographicTransformation.getSteps();
         if (steps != null) {
            // With a limit of -1 every step is included and the "..." marker is never added. For
            // example, steps whose metadata reads A and B give "A + B".
            return CollectionsKt.joinToString((Iterable) steps, " + ", "", "", -1, "...", TransformationStepMetadata.INSTANCE);
         }
      }

      // An empty string means no description is available.
      return "";
   }

   // Reads the quoted METADATA entry from a step's well-known text.
   public static final class TransformationStepMetadata extends Lambda implements Function1 {
      public static final TransformationStepMetadata INSTANCE = new TransformationStepMetadata();

      public TransformationStepMetadata() {
         super(1);
      }

      @Override
      public final Object invoke(Object value) {
         GeographicTransformationStep step = (GeographicTransformationStep) value;
         String wkText = step.getWkText();
         String metadata;
         // Both the check and the extraction ignore case and look for METADATA[" ; the value
         // runs up to the next quote.
         int start = StringsKt.indexOf(wkText, "METADATA".concat("[\""), 0, true);
         if (start >= 0) {
            // The skip of 8 + 2 covers METADATA plus the `["` pair. For example,
            // `METADATA["abc",1]` leaves `abc",1]`, and the next line cuts that down to `abc`.
            String afterMetadata = wkText.substring(start + "METADATA".length() + 2);
            // If no closing quote follows, the whole remainder is returned.
            metadata = StringsKt.substringBefore(afterMetadata, '"', afterMetadata);
         } else {
            // A step with no METADATA entry adds an empty piece to the joined description.
            metadata = "";
         }
         return metadata;
      }
   }
}
