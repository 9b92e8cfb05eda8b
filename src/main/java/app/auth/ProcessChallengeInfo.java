/*
 * Holds one layer's authentication challenge together with the layer's display name and an
 * optional username to prefill. Equality checks all three fields with null-tolerant comparisons,
 * and hashCode folds them with the usual 31 multiplier.
 */
package app.auth;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

import java.util.Objects;

public final class ProcessChallengeInfo {
  public final AuthenticationChallenge challenge;
  public final String layerName;
  /**
   * May be null or empty; the prompt treats either case as absent and focuses the username field
   * instead of prefilling it.
   */
  public final String initialUsername;

  public ProcessChallengeInfo(AuthenticationChallenge challenge, String layerName, String initialUsername) {
    this.challenge = challenge;
    this.layerName = layerName;
    this.initialUsername = initialUsername;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ProcessChallengeInfo)) {
      return false;
    } else {
      ProcessChallengeInfo that = (ProcessChallengeInfo) other;
      if (!Objects.equals(this.challenge, that.challenge)) {
        return false;
      } else if (!Objects.equals(this.layerName, that.layerName)) {
        return false;
      } else {
        return Objects.equals(this.initialUsername, that.initialUsername);
      }
    }
  }

  public int hashCode() {
    // Only initialUsername may be null here; challenge and layerName are dereferenced directly.
    int result = this.challenge.hashCode() * 31;
    result = (result + this.layerName.hashCode()) * 31;
    String username = this.initialUsername;
    int usernameHash = 0;
    if (username != null) {
      usernameHash = username.hashCode();
    }

    return result + usernameHash;
  }

  public String toString() {
    return "ProcessChallengeInfo(challenge=" + this.challenge + ", layerName=" + this.layerName + ", initialUsername=" + this.initialUsername + ")";
  }
}
