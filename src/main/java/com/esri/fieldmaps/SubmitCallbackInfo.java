/*
 * An immutable pair of a URL and an optional prompt, with equality, hashing and text form based on
 * the two values.
 */
package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitCallbackInfo {
   public final String url;
   public final String prompt;

   public SubmitCallbackInfo(String url, String prompt) {
      this.url = url;
      this.prompt = prompt;
   }

   @Override
   public final String toString() {
      return "SubmitCallbackInfo(url=" + this.url + ", prompt=" + this.prompt + ")";
   }

   @Override
   public final int hashCode() {
      // url is dereferenced and so must not be null; a null prompt hashes as 0, so a url hash of 2
      // and a null prompt give 62.
      int urlHash = this.url.hashCode() * 31;
      String promptValue = this.prompt;
      return urlHash + (promptValue == null ? 0 : promptValue.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SubmitCallbackInfo)) {
         return false;
      }
      SubmitCallbackInfo info = (SubmitCallbackInfo) other;
      // Each field is compared null-safely in turn, so two null prompts count as equal.
      if (!Intrinsics.areEqual(this.url, info.url)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.prompt, info.prompt)) {
         return false;
      }
      return true;
   }
}
