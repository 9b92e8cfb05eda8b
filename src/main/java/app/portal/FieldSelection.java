/*
 * Describes which fields to take. `Excluding` drops the named fields, `Unspecified` makes no
 * choice, and `Related` names the fields to read through one relationship.
 */
package app.portal;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class FieldSelection {

   public static final class Excluding extends FieldSelection {

      public final List<String> excludeFields;

      public Excluding(List<String> excludeFields) {
         super();
         this.excludeFields = excludeFields;
      }

      // Falls back to an empty exclusion list.
      public Excluding(int defaultsMask) {
         // The mask argument is not read, so both the int and the no-argument constructors produce
         // an empty exclusion list.
         this((List) EmptyList.INSTANCE);
      }

      public Excluding() {
         this(0);
      }
   }

   public static final class Unspecified extends FieldSelection {
   }

   public static final class Related extends FieldSelection {

      /**
       * `fields` holds whatever `ArrayList` the caller passes in.
       */
      public final List<String> fields;
      public final RelationshipInfo relationship;

      public Related(ArrayList fields, RelationshipInfo relationship) {
         super();
         this.fields = fields;
         this.relationship = relationship;
      }
   }
}
