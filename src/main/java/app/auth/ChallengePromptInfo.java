/*
 * Bundles what a password prompt needs: the challenge details, whether the layer is a basemap, an
 * integer token and the callbacks that receive the answer. Equality and hashing cover all four
 * fields, so two prompts are equal only when they share the same token and the same callbacks.
 */
package app.auth;

import java.util.Objects;

public final class ChallengePromptInfo {
  public final ProcessChallengeInfo processChallengeInfo;
  public final boolean isBasemap;
  /**
   * Copied into each response the dialog listeners build, so an answer can be paired with the
   * prompt that asked for it.
   */
  public final int token;
  public final ChallengePromptInfo.ChallengeCallbacks callbacks;

  public interface ChallengeCallbacks {
    void submitResponse(ChallengePromptResponse response);
  }

  public ChallengePromptInfo(
      ProcessChallengeInfo processChallengeInfo,
      boolean isBasemap,
      int token,
      ChallengePromptInfo.ChallengeCallbacks callbacks) {
    this.processChallengeInfo = processChallengeInfo;
    this.isBasemap = isBasemap;
    this.token = token;
    this.callbacks = callbacks;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChallengePromptInfo)) {
      return false;
    } else {
      ChallengePromptInfo that = (ChallengePromptInfo) other;
      if (!Objects.equals(this.processChallengeInfo, that.processChallengeInfo)) {
        return false;
      } else if (this.isBasemap != that.isBasemap) {
        return false;
      } else if (this.token != that.token) {
        return false;
      } else {
        return Objects.equals(this.callbacks, that.callbacks);
      }
    }
  }

  public int hashCode() {
    // Fields are combined in declaration order with the usual 31 multiplier; processChallengeInfo
    // and callbacks are dereferenced directly, so unlike equals this requires both to be non-null.
    int result = this.processChallengeInfo.hashCode() * 31;
    int basemapHash = this.isBasemap ? 1 : 0;
    return ((((result + basemapHash) * 31) + Integer.hashCode(this.token)) * 31) + this.callbacks.hashCode();
  }

  public String toString() {
    return "ChallengePromptInfo(processChallengeInfo=" + this.processChallengeInfo + ", isBasemap=" + this.isBasemap + ", token=" + this.token + ", callbacks=" + this.callbacks + ')';
  }
}
