/*
 * Immutable pair of log text and time with value equality, a field-based hash and a readable
 * toString.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {

   public final String logData;
   public final String time;

   public LogEntry(String logData, String time) {
      Intrinsics.checkNotNullParameter(logData, "logData");
      this.logData = logData;
      this.time = time;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof LogEntry)) {
         return false;
      } else {
         LogEntry obj2 = (LogEntry) obj;
         // Both fields must match, compared by string content rather than identity.
         if (!Intrinsics.areEqual(this.logData, obj2.logData)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.time, obj2.time)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines as 31 times the logData hash plus the time hash, so entries equal in both fields
      // hash alike.
      return (this.time.hashCode()) + (((this.logData.hashCode())) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      // Produces text such as LogEntry(logData=started, time=10:02).
      StringBuilder sb2 = sb.append("LogEntry(logData=").append(this.logData).append(", time=");
      String str = sb2.append(this.time).append(")").toString();
      return str;
   }
}
