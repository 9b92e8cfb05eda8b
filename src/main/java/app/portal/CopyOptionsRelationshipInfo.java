/*
 * Pairs a relationship with an optional record count and gives the pair value equality, a matching
 * hash and a readable `toString`. A null count means no count is known.
 */
package app.portal;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CopyOptionsRelationshipInfo {
   public final RelationshipInfo relationshipInfo;
   public final Long recordCount;

   public CopyOptionsRelationshipInfo(RelationshipInfo relationshipInfo, Long recordCount) {
      this.relationshipInfo = relationshipInfo;
      this.recordCount = recordCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CopyOptionsRelationshipInfo)) {
         return false;
      } else {
         CopyOptionsRelationshipInfo info = (CopyOptionsRelationshipInfo) other;
         // Both comparisons are null-safe, so two instances whose counts are both null count as
         // equal.
         if (!Intrinsics.areEqual(this.relationshipInfo, info.relationshipInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.recordCount, info.recordCount)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // `relationshipInfo` is dereferenced directly, so hashing expects a non-null relationship.
      int relationshipHash = this.relationshipInfo.hashCode();
      int recordCountHash;
      // A null count adds 0. For example, relationship hash r with count 5 gives r*31 +
      // Long.hashCode(5), which is r*31 + 5.
      if (this.recordCount == null) {
         recordCountHash = 0;
      } else {
         recordCountHash = this.recordCount.hashCode();
      }

      return relationshipHash * 31 + recordCountHash;
   }

   @Override
   public final String toString() {
      RelationshipInfo relationshipInfo = this.relationshipInfo;
      Long recordCount = this.recordCount;
      StringBuilder builder = new StringBuilder();
      builder.append("CopyOptionsRelationshipInfo(relationshipInfo=");
      builder.append(relationshipInfo);
      builder.append(", recordCount=");
      builder.append(recordCount);
      builder.append(")");
      return builder.toString();
   }
}
