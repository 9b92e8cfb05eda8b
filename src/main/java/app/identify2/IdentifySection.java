/*
 * Pairs a display title and content type with one identify result so that sections can be ordered
 * and shown. All three fields are required non-null and are compared by value in equality and
 * hashing.
 */
package app.identify2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class to interpret [IdentifyResult]s and prepare them for display.
 */
public final class IdentifySection {

  public final String title;
  public final ContentType contentType;
  public final IdentifyResult identifyResult;

  /**
   * Each argument is null-checked, and a null throws before any field is set.
   */
  public IdentifySection(String title, ContentType contentType, IdentifyResult identifyResult){
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    Intrinsics.checkNotNullParameter(identifyResult, "identifyResult");
    this.title = title;
    this.contentType = contentType;
    this.identifyResult = identifyResult;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof IdentifySection)) {
        return false;
      } else {
        IdentifySection that = (IdentifySection)other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
          return false;
        } else if (!Intrinsics.areEqual(this.contentType, that.contentType)) {
          return false;
        } else if (!Intrinsics.areEqual(this.identifyResult, that.identifyResult)) {
          return false;
        }
      }
    }

    return true;
  }

  public int hashCode() {
    // Combines the three field hashes in declaration order with multiplier 31, matching the fields
    // that equals compares.
    return ((this.title.hashCode() * 31 + this.contentType.hashCode()) * 31 + this.identifyResult.hashCode());
  }

  public String toString() {
    return "IdentifySection(title=" + this.title + ", contentType=" + this.contentType + ", identifyResult=" + this.identifyResult + ")";
  }
}
